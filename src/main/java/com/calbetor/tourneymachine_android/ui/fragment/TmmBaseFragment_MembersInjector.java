/*
 * Injects a TmmBaseFragment's tournament interactor and cache repository through Dagger's
 * MembersInjector contract, taking each value from its Provider at injection time. The static
 * inject methods do the field writes, so injectors for subclasses can call them directly to fill
 * these inherited fields.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TmmBaseFragment_MembersInjector
    implements MembersInjector<TmmBaseFragment> {
  private final Provider<TournamentInteractor> mTournamentInteractorProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  public TmmBaseFragment_MembersInjector(
      Provider<TournamentInteractor> mTournamentInteractorProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    this.mTournamentInteractorProvider = mTournamentInteractorProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  public static MembersInjector<TmmBaseFragment> create(
      Provider<TournamentInteractor> mTournamentInteractorProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new TmmBaseFragment_MembersInjector(mTournamentInteractorProvider, cacheRepositoryProvider);
  }

  @Override
  public void injectMembers(TmmBaseFragment instance) {
    // Each call asks the providers afresh, so whether the fragment shares an instance with others
    // depends on each provider's scope.
    injectMTournamentInteractor(instance, mTournamentInteractorProvider.get());
    injectCacheRepository(instance, cacheRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so it must stay accessible from this package;
   * TournamentHomeFragment_MembersInjector also calls this.
   */
  public static void injectMTournamentInteractor(TmmBaseFragment instance,
      TournamentInteractor mTournamentInteractor) {
    instance.mTournamentInteractor = mTournamentInteractor;
  }

  public static void injectCacheRepository(TmmBaseFragment instance,
      CacheRepository cacheRepository) {
    instance.cacheRepository = cacheRepository;
  }
}
