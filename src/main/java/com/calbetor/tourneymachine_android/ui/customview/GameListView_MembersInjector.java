/*
 * Fills the two @Inject fields of GameListView from Dagger providers, calling each provider's
 * get() once per injectMembers call.
 */
package com.calbetor.tourneymachine_android.ui.customview;

import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameListView_MembersInjector implements MembersInjector<GameListView> {
  private final Provider<TournamentInteractor> mTournamentInteractorProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  public GameListView_MembersInjector(Provider<TournamentInteractor> mTournamentInteractorProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    this.mTournamentInteractorProvider = mTournamentInteractorProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  /**
   * Factory that returns a new injector bound to the two providers.
   */
  public static MembersInjector<GameListView> create(
      Provider<TournamentInteractor> mTournamentInteractorProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new GameListView_MembersInjector(mTournamentInteractorProvider, cacheRepositoryProvider);
  }

  @Override
  public void injectMembers(GameListView instance) {
    // The interactor is assigned before the cache repository; neither assignment depends on the
    // other.
    injectMTournamentInteractor(instance, mTournamentInteractorProvider.get());
    injectCacheRepository(instance, cacheRepositoryProvider.get());
  }

  /**
   * Static setters write the package-private fields directly, which is why this class shares
   * GameListView's package.
   */
  public static void injectMTournamentInteractor(GameListView instance,
      TournamentInteractor mTournamentInteractor) {
    instance.mTournamentInteractor = mTournamentInteractor;
  }

  public static void injectCacheRepository(GameListView instance,
      CacheRepository cacheRepository) {
    instance.cacheRepository = cacheRepository;
  }
}
