/*
 * Sets a LoadTournamentActivity's mTournamentInteractor field to a TournamentInteractor taken from
 * a Provider. The provider is stored once, through the constructor or create, and each
 * injectMembers call asks it for a value.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadTournamentActivity_MembersInjector implements MembersInjector<LoadTournamentActivity> {
  private final Provider<TournamentInteractor> mTournamentInteractorProvider;

  public LoadTournamentActivity_MembersInjector(
      Provider<TournamentInteractor> mTournamentInteractorProvider) {
    this.mTournamentInteractorProvider = mTournamentInteractorProvider;
  }

  public static MembersInjector<LoadTournamentActivity> create(
      Provider<TournamentInteractor> mTournamentInteractorProvider) {
    return new LoadTournamentActivity_MembersInjector(mTournamentInteractorProvider);
  }

  @Override
  public void injectMembers(LoadTournamentActivity instance) {
    // The provider is asked again on every call, so whether two activities share one interactor
    // depends on how that provider was bound.
    injectMTournamentInteractor(instance, mTournamentInteractorProvider.get());
  }

  /**
   * Static so a caller that already has an interactor can assign it directly, without going
   * through a provider.
   */
  public static void injectMTournamentInteractor(LoadTournamentActivity instance,
      TournamentInteractor mTournamentInteractor) {
    instance.mTournamentInteractor = mTournamentInteractor;
  }
}
