/*
 * Dagger factory that obtains a LiveGamesPresenter from PresenterModule. Both get and the static
 * method call the module's provide method with no arguments. A null result throws, and nothing is
 * cached, so each get reaches the module again.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.ui.presenter.LiveGamesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideLiveGamesPresenterFactory implements Factory<LiveGamesPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideLiveGamesPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public LiveGamesPresenter get() {
    return provideLiveGamesPresenter(module);
  }

  public static PresenterModule_ProvideLiveGamesPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideLiveGamesPresenterFactory(module);
  }

  public static LiveGamesPresenter provideLiveGamesPresenter(PresenterModule module) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideLiveGamesPresenter());
  }
}
