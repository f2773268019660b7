/*
 * Factory for the RemoteConfigManager binding, calling the module's no-argument provider on each
 * get(). Since this class holds no instance, the single shared manager declared by @Singleton is
 * produced by whatever caches the factory.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.data.RemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideRemoteConfigManagerFactory
    implements Factory<RemoteConfigManager> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideRemoteConfigManagerFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigManager get() {
    // Every call constructs a new manager through the module.
    return provideRemoteConfigManager(module);
  }

  public static RepositoryModule_ProvideRemoteConfigManagerFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideRemoteConfigManagerFactory(module);
  }

  public static RemoteConfigManager provideRemoteConfigManager(RepositoryModule instance) {
    // Rejects a null manager with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigManager());
  }
}
