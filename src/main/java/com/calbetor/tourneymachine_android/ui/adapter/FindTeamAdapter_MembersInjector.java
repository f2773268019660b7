/*
 * Sets the TournamentInteractor field on a FindTeamAdapter from a Provider. injectMembers asks the
 * provider for a value on each call and passes it to the static injectMTournamentInteractor, which
 * writes the package-visible field directly. FindTeamAdapter reads that field right after
 * requesting injection in its constructor.
 */
package com.calbetor.tourneymachine_android.ui.adapter;

import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindTeamAdapter_MembersInjector implements MembersInjector<FindTeamAdapter> {
  private final Provider<TournamentInteractor> mTournamentInteractorProvider;

  public FindTeamAdapter_MembersInjector(
      Provider<TournamentInteractor> mTournamentInteractorProvider) {
    this.mTournamentInteractorProvider = mTournamentInteractorProvider;
  }

  public static MembersInjector<FindTeamAdapter> create(
      Provider<TournamentInteractor> mTournamentInteractorProvider) {
    return new FindTeamAdapter_MembersInjector(mTournamentInteractorProvider);
  }

  @Override
  public void injectMembers(FindTeamAdapter instance) {
    injectMTournamentInteractor(instance, mTournamentInteractorProvider.get());
  }

  public static void injectMTournamentInteractor(FindTeamAdapter instance,
      TournamentInteractor mTournamentInteractor) {
    instance.mTournamentInteractor = mTournamentInteractor;
  }
}
