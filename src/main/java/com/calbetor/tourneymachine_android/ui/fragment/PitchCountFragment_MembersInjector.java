/*
 * Supplies PitchCountFragment's only injected dependency: each injectMembers call takes a
 * TournamentInteractor from the provider and stores it through TmmBaseFragment's injector.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PitchCountFragment_MembersInjector
    implements MembersInjector<PitchCountFragment> {
  private final Provider<TournamentInteractor> mTournamentInteractorProvider;

  public PitchCountFragment_MembersInjector(
      Provider<TournamentInteractor> mTournamentInteractorProvider) {
    this.mTournamentInteractorProvider = mTournamentInteractorProvider;
  }

  public static MembersInjector<PitchCountFragment> create(
      Provider<TournamentInteractor> mTournamentInteractorProvider) {
    return new PitchCountFragment_MembersInjector(mTournamentInteractorProvider);
  }

  @Override
  public void injectMembers(PitchCountFragment instance) {
    // The provider is asked again on every injection, so whether instances are shared depends on
    // how the provider is scoped.
    TmmBaseFragment_MembersInjector.injectMTournamentInteractor(instance, mTournamentInteractorProvider.get());
  }
}
