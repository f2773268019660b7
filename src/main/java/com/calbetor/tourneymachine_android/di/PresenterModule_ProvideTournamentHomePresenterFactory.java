/*
 * Factory for TournamentHomePresenter that forwards to
 * PresenterModule.provideTournamentHomePresenter. Because nothing is cached here, every get()
 * builds a fresh presenter, and the one-per-scope guarantee rests on the code wrapping this
 * factory.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.ui.presenter.TournamentHomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideTournamentHomePresenterFactory
    implements Factory<TournamentHomePresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideTournamentHomePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public TournamentHomePresenter get() {
    // The only state used is the module reference captured by the constructor.
    return provideTournamentHomePresenter(module);
  }

  public static PresenterModule_ProvideTournamentHomePresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideTournamentHomePresenterFactory(module);
  }

  public static TournamentHomePresenter provideTournamentHomePresenter(PresenterModule instance) {
    // A null return is turned into an exception at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentHomePresenter());
  }
}
