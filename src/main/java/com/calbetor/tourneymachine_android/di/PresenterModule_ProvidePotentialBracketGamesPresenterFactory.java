/*
 * Factory for PotentialBracketGamesPresenter that calls the module's no-argument provider. It
 * holds only the module reference, so get() returns a new presenter on every call; the
 * activity-scoped sharing declared on the module method is applied outside this class.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.ui.presenter.PotentialBracketGamesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidePotentialBracketGamesPresenterFactory
    implements Factory<PotentialBracketGamesPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidePotentialBracketGamesPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PotentialBracketGamesPresenter get() {
    // Delegates to the static method so direct callers and the factory path share the same null
    // check.
    return providePotentialBracketGamesPresenter(module);
  }

  public static PresenterModule_ProvidePotentialBracketGamesPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvidePotentialBracketGamesPresenterFactory(module);
  }

  public static PotentialBracketGamesPresenter providePotentialBracketGamesPresenter(
      PresenterModule instance) {
    // A null result from the module is rejected with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(
        instance.providePotentialBracketGamesPresenter());
  }
}
