/*
 * Sets the remoteConfigManager field of a GeneralNotificationsViewModel from a provider.
 * injectMembers calls the provider once per injection and passes the result to the static
 * injectRemoteConfigManager, which can also be called directly with a value.
 */
package com.calbetor.tourneymachine_android.morepage.generalnotifications;

import com.calbetor.tourneymachine_android.data.local.RemoteConfigProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralNotificationsViewModel_MembersInjector implements MembersInjector<GeneralNotificationsViewModel> {
    private final Provider<RemoteConfigProvider> remoteConfigManagerProvider;

    public GeneralNotificationsViewModel_MembersInjector(
            Provider<RemoteConfigProvider> remoteConfigManagerProvider) {
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    }

    public static MembersInjector<GeneralNotificationsViewModel> create(
            Provider<RemoteConfigProvider> remoteConfigManagerProvider) {
        return new GeneralNotificationsViewModel_MembersInjector(remoteConfigManagerProvider);
    }

    @Override
    public void injectMembers(GeneralNotificationsViewModel instance) {
        injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    }

    public static void injectRemoteConfigManager(
            GeneralNotificationsViewModel instance, RemoteConfigProvider remoteConfigManager) {
        // A direct field write that keeps whatever value it is given, with no check.
        instance.remoteConfigManager = remoteConfigManager;
    }
}
