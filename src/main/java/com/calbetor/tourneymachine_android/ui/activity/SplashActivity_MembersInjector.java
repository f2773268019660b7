/*
 * Dagger members injector that sets the RemoteConfigProvider field of a SplashActivity.
 * injectMembers takes a value from the stored Provider and passes it to the static setter, which
 * writes the field directly. That field must therefore be visible within this package.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import com.calbetor.tourneymachine_android.data.local.RemoteConfigProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<RemoteConfigProvider> remoteConfigProvider;

  public SplashActivity_MembersInjector(Provider<RemoteConfigProvider> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<RemoteConfigProvider> remoteConfigProvider) {
    return new SplashActivity_MembersInjector(remoteConfigProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The provider is queried on each injection, so its scoping decides whether instances are
    // shared.
    injectRemoteConfigProvider(instance, remoteConfigProvider.get());
  }

  /**
   * Lets a caller place an existing RemoteConfigProvider without going through the provider.
   */
  public static void injectRemoteConfigProvider(SplashActivity instance,
      RemoteConfigProvider remoteConfigProvider) {
    instance.remoteConfigProvider = remoteConfigProvider;
  }
}
