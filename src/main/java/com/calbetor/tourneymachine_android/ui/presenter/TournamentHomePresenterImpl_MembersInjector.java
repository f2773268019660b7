/*
 * Built from three providers through create. injectMembers then pulls one instance from each
 * provider and assigns it through the static helpers. No value is checked, so a provider that
 * returns null leaves its field null.
 */
package com.calbetor.tourneymachine_android.ui.presenter;

import com.calbetor.tourneymachine_android.domain.interactor.AdsInteractor;
import com.calbetor.tourneymachine_android.domain.interactor.SeasonInteractor;
import com.calbetor.tourneymachine_android.team.TeamInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets TournamentHomePresenterImpl's three interactor fields. Each injectMembers call asks every
 * provider again, so whether instances are shared depends on their bindings.
 */
public final class TournamentHomePresenterImpl_MembersInjector implements MembersInjector<TournamentHomePresenterImpl> {
  private final Provider<TeamInteractor> mTeamInteractorProvider;

  private final Provider<SeasonInteractor> mSeasonInteractorProvider;

  private final Provider<AdsInteractor> mAdsInteractorProvider;

  /**
   * Only stores the providers, so no interactor is created until injectMembers runs.
   */
  public TournamentHomePresenterImpl_MembersInjector(Provider<TeamInteractor> mTeamInteractorProvider,
      Provider<SeasonInteractor> mSeasonInteractorProvider,
      Provider<AdsInteractor> mAdsInteractorProvider) {
    this.mTeamInteractorProvider = mTeamInteractorProvider;
    this.mSeasonInteractorProvider = mSeasonInteractorProvider;
    this.mAdsInteractorProvider = mAdsInteractorProvider;
  }

  /**
   * Does the same as the constructor, but returns the result as the MembersInjector interface
   * type.
   */
  public static MembersInjector<TournamentHomePresenterImpl> create(
      Provider<TeamInteractor> mTeamInteractorProvider,
      Provider<SeasonInteractor> mSeasonInteractorProvider,
      Provider<AdsInteractor> mAdsInteractorProvider) {
    return new TournamentHomePresenterImpl_MembersInjector(mTeamInteractorProvider, mSeasonInteractorProvider, mAdsInteractorProvider);
  }

  /**
   * Overwrites all three fields on each call, so injecting the same presenter twice replaces any
   * earlier instances.
   */
  @Override
  public void injectMembers(TournamentHomePresenterImpl instance) {
    // The fields are set one by one in this order: if a provider's get throws, the fields before
    // it are already set and the fields after it keep their old values.
    injectMTeamInteractor(instance, mTeamInteractorProvider.get());
    injectMSeasonInteractor(instance, mSeasonInteractorProvider.get());
    injectMAdsInteractor(instance, mAdsInteractorProvider.get());
  }

  /**
   * Static so other code can set one field directly. The fields must be visible from this package
   * for these assignments to compile.
   */
  public static void injectMTeamInteractor(TournamentHomePresenterImpl instance,
      TeamInteractor mTeamInteractor) {
    instance.mTeamInteractor = mTeamInteractor;
  }

  public static void injectMSeasonInteractor(TournamentHomePresenterImpl instance,
      SeasonInteractor mSeasonInteractor) {
    instance.mSeasonInteractor = mSeasonInteractor;
  }

  public static void injectMAdsInteractor(TournamentHomePresenterImpl instance,
      AdsInteractor mAdsInteractor) {
    instance.mAdsInteractor = mAdsInteractor;
  }
}
