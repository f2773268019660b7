/*
 * Dagger factory that obtains a LiveUpdatesPresenter from PresenterModule. get delegates to the
 * static method, which calls the module and rejects a null result with an exception. The factory
 * keeps no instance, so each get calls the module again.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.ui.presenter.LiveUpdatesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideLiveUpdatesPresenterFactory implements Factory<LiveUpdatesPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideLiveUpdatesPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public LiveUpdatesPresenter get() {
    return provideLiveUpdatesPresenter(module);
  }

  public static PresenterModule_ProvideLiveUpdatesPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideLiveUpdatesPresenterFactory(module);
  }

  public static LiveUpdatesPresenter provideLiveUpdatesPresenter(PresenterModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideLiveUpdatesPresenter());
  }
}
