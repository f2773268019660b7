/*
 * Fills a `LiveGamesFragment`'s injected fields from three providers. The two fields declared on
 * the base fragment are set through `TmmBaseFragment_MembersInjector`'s static helpers, and then
 * the presenter is set. Each provider's `get` is called on every `injectMembers` call, so whether
 * instances are shared depends on the providers passed to `create`.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;
import com.calbetor.tourneymachine_android.ui.presenter.LiveGamesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveGamesFragment_MembersInjector implements MembersInjector<LiveGamesFragment> {
  /**
   * Providers for the base fragment's fields, kept so that each injection can draw from them.
   */
  private final Provider<TournamentInteractor> mTournamentInteractorProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<LiveGamesPresenter> mLiveGamesPresenterProvider;

  public LiveGamesFragment_MembersInjector(
      Provider<TournamentInteractor> mTournamentInteractorProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<LiveGamesPresenter> mLiveGamesPresenterProvider) {
    this.mTournamentInteractorProvider = mTournamentInteractorProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.mLiveGamesPresenterProvider = mLiveGamesPresenterProvider;
  }

  public static MembersInjector<LiveGamesFragment> create(
      Provider<TournamentInteractor> mTournamentInteractorProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<LiveGamesPresenter> mLiveGamesPresenterProvider) {
    return new LiveGamesFragment_MembersInjector(mTournamentInteractorProvider, cacheRepositoryProvider, mLiveGamesPresenterProvider);
  }

  @Override
  public void injectMembers(LiveGamesFragment instance) {
    // Base fragment fields are injected before the subclass's own field.
    TmmBaseFragment_MembersInjector.injectMTournamentInteractor(instance, mTournamentInteractorProvider.get());
    TmmBaseFragment_MembersInjector.injectCacheRepository(instance, cacheRepositoryProvider.get());
    injectMLiveGamesPresenter(instance, mLiveGamesPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which requires it to be package-visible and this class to share
   * the fragment's package.
   */
  public static void injectMLiveGamesPresenter(LiveGamesFragment instance,
      LiveGamesPresenter mLiveGamesPresenter) {
    instance.mLiveGamesPresenter = mLiveGamesPresenter;
  }
}
