/*
 * Injects a MoreFragment in two layers. The two fields declared on its base fragment type are set
 * through TmmBaseFragment_MembersInjector, then the fragment's own cacheRepository field is set
 * here. Each layer has its own CacheRepository provider, so the base field and the subclass field
 * can receive different instances.
 */
package com.calbetor.tourneymachine_android.morepage;

import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;
import com.calbetor.tourneymachine_android.ui.fragment.TmmBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<TournamentInteractor> mTournamentInteractorProvider;

  /**
   * Feeds the base class's cache repository field, separate from cacheRepositoryProvider below.
   */
  private final Provider<CacheRepository> baseCacheRepositoryProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  public MoreFragment_MembersInjector(Provider<TournamentInteractor> mTournamentInteractorProvider,
      Provider<CacheRepository> baseCacheRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    this.mTournamentInteractorProvider = mTournamentInteractorProvider;
    this.baseCacheRepositoryProvider = baseCacheRepositoryProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  public static MembersInjector<MoreFragment> create(
      Provider<TournamentInteractor> mTournamentInteractorProvider,
      Provider<CacheRepository> baseCacheRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new MoreFragment_MembersInjector(mTournamentInteractorProvider, baseCacheRepositoryProvider, cacheRepositoryProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // Base fields are set first, then the subclass field; each provider is asked once per
    // injectMembers call.
    TmmBaseFragment_MembersInjector.injectMTournamentInteractor(instance, mTournamentInteractorProvider.get());
    TmmBaseFragment_MembersInjector.injectCacheRepository(instance, baseCacheRepositoryProvider.get());
    injectCacheRepository(instance, cacheRepositoryProvider.get());
  }

  /**
   * Sets only the subclass field; the base fields need the base injector's static methods.
   */
  public static void injectCacheRepository(MoreFragment instance, CacheRepository cacheRepository) {
    instance.cacheRepository = cacheRepository;
  }
}
