/*
 * Injects a TabFragment through Dagger by reusing the base fragment's static injector, giving it
 * the TournamentInteractor taken from the provider.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabFragment_MembersInjector implements MembersInjector<TabFragment> {
    private final Provider<TournamentInteractor> mTournamentInteractorProvider;

    public TabFragment_MembersInjector(Provider<TournamentInteractor> mTournamentInteractorProvider) {
        this.mTournamentInteractorProvider = mTournamentInteractorProvider;
    }

    public static MembersInjector<TabFragment> create(Provider<TournamentInteractor> mTournamentInteractorProvider) {
        return new TabFragment_MembersInjector(mTournamentInteractorProvider);
    }

    @Override
    public void injectMembers(TabFragment instance) {
        // Only the interactor field declared on TmmBaseFragment is set, with one provider get per
        // injectMembers call.
        TmmBaseFragment_MembersInjector.injectMTournamentInteractor(instance, this.mTournamentInteractorProvider.get());
    }
}
