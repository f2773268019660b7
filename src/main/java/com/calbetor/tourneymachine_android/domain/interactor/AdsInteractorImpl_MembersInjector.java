/*
 * Dagger members injector that sets AdsInteractorImpl's package-visible mCacheRepository field
 * from a provider. injectMembers asks the provider for a repository on each call and passes it to
 * the static setter, which callers can also use directly.
 */
package com.calbetor.tourneymachine_android.domain.interactor;

import com.calbetor.tourneymachine_android.data.repository.CacheRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdsInteractorImpl_MembersInjector implements MembersInjector<AdsInteractorImpl> {
  private final Provider<CacheRepository> mCacheRepositoryProvider;

  public AdsInteractorImpl_MembersInjector(Provider<CacheRepository> mCacheRepositoryProvider) {
    this.mCacheRepositoryProvider = mCacheRepositoryProvider;
  }

  public static MembersInjector<AdsInteractorImpl> create(
      Provider<CacheRepository> mCacheRepositoryProvider) {
    return new AdsInteractorImpl_MembersInjector(mCacheRepositoryProvider);
  }

  @Override
  public void injectMembers(AdsInteractorImpl instance) {
    injectMCacheRepository(instance, mCacheRepositoryProvider.get());
  }

  public static void injectMCacheRepository(AdsInteractorImpl instance,
      CacheRepository mCacheRepository) {
    instance.mCacheRepository = mCacheRepository;
  }
}
