/*
 * Dagger factory that obtains a RemoteConfigProvider from RepositoryModule. get delegates to the
 * static method, which calls the module with no arguments and throws on a null result. Because the
 * factory keeps no instance, each get calls the module again.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.data.local.RemoteConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideRemoteConfigProviderFactory implements Factory<RemoteConfigProvider> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideRemoteConfigProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigProvider get() {
    return provideRemoteConfigProvider(module);
  }

  public static RepositoryModule_ProvideRemoteConfigProviderFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideRemoteConfigProviderFactory(module);
  }

  public static RemoteConfigProvider provideRemoteConfigProvider(RepositoryModule module) {
    // A null from the module throws NullPointerException here instead of reaching the code that
    // receives it.
    return Preconditions.checkNotNullFromProvides(module.provideRemoteConfigProvider());
  }
}
