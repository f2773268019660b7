/*
 * Sets FindEventAdapter's package-visible mTournamentInteractor field from a Provider, calling
 * get() on each injectMembers call; the static helper lets a caller assign an interactor it
 * already has.
 */
package com.calbetor.tourneymachine_android.ui.adapter;

import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindEventAdapter_MembersInjector implements MembersInjector<FindEventAdapter> {
  private final Provider<TournamentInteractor> mTournamentInteractorProvider;

  public FindEventAdapter_MembersInjector(
      Provider<TournamentInteractor> mTournamentInteractorProvider) {
    this.mTournamentInteractorProvider = mTournamentInteractorProvider;
  }

  public static MembersInjector<FindEventAdapter> create(
      Provider<TournamentInteractor> mTournamentInteractorProvider) {
    return new FindEventAdapter_MembersInjector(mTournamentInteractorProvider);
  }

  @Override
  public void injectMembers(FindEventAdapter instance) {
    // Whether get() returns a shared or a new instance is decided by the provider, not here.
    injectMTournamentInteractor(instance, mTournamentInteractorProvider.get());
  }

  public static void injectMTournamentInteractor(FindEventAdapter instance,
      TournamentInteractor mTournamentInteractor) {
    instance.mTournamentInteractor = mTournamentInteractor;
  }
}
