/*
 * Dagger members injector that fills LiveGamesPresenterImpl's two @Inject fields from providers.
 * injectMembers asks each provider for a value on every call, so whether instances are shared
 * depends on how those providers are scoped. The static inject methods assign the fields directly,
 * which requires them to be visible from this package.
 */
package com.calbetor.tourneymachine_android.ui.presenter;

import com.calbetor.tourneymachine_android.domain.interactor.LiveScoringInteractor;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveGamesPresenterImpl_MembersInjector implements MembersInjector<LiveGamesPresenterImpl> {
  private final Provider<LiveScoringInteractor> mLiveScoringInteractorProvider;

  private final Provider<TournamentInteractor> mTournamentInteractorProvider;

  /**
   * Keeps the providers; no value is requested until injectMembers runs.
   */
  public LiveGamesPresenterImpl_MembersInjector(
      Provider<LiveScoringInteractor> mLiveScoringInteractorProvider,
      Provider<TournamentInteractor> mTournamentInteractorProvider) {
    this.mLiveScoringInteractorProvider = mLiveScoringInteractorProvider;
    this.mTournamentInteractorProvider = mTournamentInteractorProvider;
  }

  public static MembersInjector<LiveGamesPresenterImpl> create(
      Provider<LiveScoringInteractor> mLiveScoringInteractorProvider,
      Provider<TournamentInteractor> mTournamentInteractorProvider) {
    return new LiveGamesPresenterImpl_MembersInjector(
        mLiveScoringInteractorProvider, mTournamentInteractorProvider);
  }

  /**
   * Fills the live scoring interactor first, then the tournament interactor, from fresh provider
   * calls.
   */
  @Override
  public void injectMembers(LiveGamesPresenterImpl instance) {
    injectMLiveScoringInteractor(instance, mLiveScoringInteractorProvider.get());
    injectMTournamentInteractor(instance, mTournamentInteractorProvider.get());
  }

  /**
   * Direct field assignment, usable without a provider when a value is already in hand.
   */
  public static void injectMLiveScoringInteractor(
      LiveGamesPresenterImpl instance, LiveScoringInteractor mLiveScoringInteractor) {
    instance.mLiveScoringInteractor = mLiveScoringInteractor;
  }

  public static void injectMTournamentInteractor(
      LiveGamesPresenterImpl instance, TournamentInteractor mTournamentInteractor) {
    instance.mTournamentInteractor = mTournamentInteractor;
  }
}
