/*
 * Factory that creates a CacheRepository from a RemoteConfigManager supplied by its provider, via
 * RepositoryModule.provideCacheRepository. It caches nothing: the @Singleton guarantee relies on
 * the component wrapping this factory, and every direct get() would build a new repository around
 * the manager returned by the provider.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.data.RemoteConfigManager;
import com.calbetor.tourneymachine_android.data.repository.CacheRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCacheRepositoryFactory
    implements Factory<CacheRepository> {
  private final RepositoryModule module;

  private final Provider<RemoteConfigManager> remoteConfigProvider;

  public RepositoryModule_ProvideCacheRepositoryFactory(
      RepositoryModule module, Provider<RemoteConfigManager> remoteConfigProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public CacheRepository get() {
    // The config manager is requested at call time, so the manager binding is not resolved until a
    // cache repository is first needed.
    return provideCacheRepository(module, remoteConfigProvider.get());
  }

  public static RepositoryModule_ProvideCacheRepositoryFactory create(
      RepositoryModule module, Provider<RemoteConfigManager> remoteConfigProvider) {
    return new RepositoryModule_ProvideCacheRepositoryFactory(module, remoteConfigProvider);
  }

  public static CacheRepository provideCacheRepository(
      RepositoryModule instance, RemoteConfigManager remoteConfig) {
    // Throws if the module yields null, because the binding is non-nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheRepository(remoteConfig));
  }
}
