/*
 * Supplies PlacesFragment's injected fields from three providers. The tournament interactor and
 * cache repository go through TmmBaseFragment_MembersInjector for the base class, and a
 * RemoteConfigManager goes into the field named remoteConfigProvider, which holds the manager
 * itself rather than a provider.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import com.calbetor.tourneymachine_android.data.RemoteConfigManager;
import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlacesFragment_MembersInjector implements MembersInjector<PlacesFragment> {

    private final Provider<TournamentInteractor> mTournamentInteractorProvider;

    private final Provider<CacheRepository> cacheRepositoryProvider;

    private final Provider<RemoteConfigManager> remoteConfigProvider;

    public PlacesFragment_MembersInjector(
            Provider<TournamentInteractor> mTournamentInteractorProvider,
            Provider<CacheRepository> cacheRepositoryProvider,
            Provider<RemoteConfigManager> remoteConfigProvider) {
        this.mTournamentInteractorProvider = mTournamentInteractorProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    public static MembersInjector<PlacesFragment> create(
            Provider<TournamentInteractor> mTournamentInteractorProvider,
            Provider<CacheRepository> cacheRepositoryProvider,
            Provider<RemoteConfigManager> remoteConfigProvider) {
        return new PlacesFragment_MembersInjector(
                mTournamentInteractorProvider,
                cacheRepositoryProvider,
                remoteConfigProvider);
    }

    @Override
    public void injectMembers(PlacesFragment instance) {
        // Base-class fields are set first. Each injectMembers call takes a fresh get() from every
        // provider, so shared instances depend on how those providers are scoped.
        TmmBaseFragment_MembersInjector.injectMTournamentInteractor(
                instance, mTournamentInteractorProvider.get());
        TmmBaseFragment_MembersInjector.injectCacheRepository(
                instance, cacheRepositoryProvider.get());
        injectRemoteConfigProvider(instance, remoteConfigProvider.get());
    }

    /**
     * Assigns the package-private field directly, so this class must stay in PlacesFragment's
     * package.
     */
    public static void injectRemoteConfigProvider(PlacesFragment instance,
            RemoteConfigManager remoteConfigProvider) {
        instance.remoteConfigProvider = remoteConfigProvider;
    }
}
