/*
 * Dagger uses this class to fill DataManagement's mCacheRepository field. The class keeps a
 * Provider of CacheRepository, and each injectMembers call asks that provider for a value and
 * assigns it to the field. Only that one field is set. The static injectMCacheRepository can write
 * the field directly because the field is package-private in the same package.
 */
package com.calbetor.tourneymachine_android;

import com.calbetor.tourneymachine_android.data.repository.CacheRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataManagement_MembersInjector implements MembersInjector<DataManagement> {
  private final Provider<CacheRepository> mCacheRepositoryProvider;

  public DataManagement_MembersInjector(Provider<CacheRepository> mCacheRepositoryProvider) {
    this.mCacheRepositoryProvider = mCacheRepositoryProvider;
  }

  public static MembersInjector<DataManagement> create(
      Provider<CacheRepository> mCacheRepositoryProvider) {
    return new DataManagement_MembersInjector(mCacheRepositoryProvider);
  }

  @Override
  public void injectMembers(DataManagement instance) {
    // get() is called on every injection, so whether two DataManagement objects share one
    // CacheRepository depends on the provider's scope.
    injectMCacheRepository(instance, mCacheRepositoryProvider.get());
  }

  public static void injectMCacheRepository(DataManagement instance,
      CacheRepository mCacheRepository) {
    instance.mCacheRepository = mCacheRepository;
  }
}
