/*
 * Supplies MultiTeamScheduleFragment's injected fields from three providers. The tournament
 * interactor and cache repository are base-class fields, so they are set through
 * TmmBaseFragment_MembersInjector, while mTeamInteractor is set directly. The fragment's onCreate
 * triggers this through the application component.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;
import com.calbetor.tourneymachine_android.team.TeamInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiTeamScheduleFragment_MembersInjector implements MembersInjector<MultiTeamScheduleFragment> {

    private final Provider<TournamentInteractor> mTournamentInteractorProvider;

    private final Provider<CacheRepository> cacheRepositoryProvider;

    private final Provider<TeamInteractor> mTeamInteractorProvider;

    public MultiTeamScheduleFragment_MembersInjector(
            Provider<TournamentInteractor> mTournamentInteractorProvider,
            Provider<CacheRepository> cacheRepositoryProvider,
            Provider<TeamInteractor> mTeamInteractorProvider) {
        this.mTournamentInteractorProvider = mTournamentInteractorProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
        this.mTeamInteractorProvider = mTeamInteractorProvider;
    }

    public static MembersInjector<MultiTeamScheduleFragment> create(
            Provider<TournamentInteractor> mTournamentInteractorProvider,
            Provider<CacheRepository> cacheRepositoryProvider,
            Provider<TeamInteractor> mTeamInteractorProvider) {
        return new MultiTeamScheduleFragment_MembersInjector(
                mTournamentInteractorProvider, cacheRepositoryProvider, mTeamInteractorProvider);
    }

    @Override
    public void injectMembers(MultiTeamScheduleFragment instance) {
        // Base-class fields are set first, then this class's own field. Each call takes a fresh
        // get() from every provider, so provider scoping decides whether instances are shared.
        TmmBaseFragment_MembersInjector.injectMTournamentInteractor(
                instance, mTournamentInteractorProvider.get());
        TmmBaseFragment_MembersInjector.injectCacheRepository(
                instance, cacheRepositoryProvider.get());
        injectMTeamInteractor(instance, mTeamInteractorProvider.get());
    }

    /**
     * Writes the package-private field directly, so this class must stay in the fragment's
     * package.
     */
    public static void injectMTeamInteractor(
            MultiTeamScheduleFragment instance, TeamInteractor mTeamInteractor) {
        instance.mTeamInteractor = mTeamInteractor;
    }
}
