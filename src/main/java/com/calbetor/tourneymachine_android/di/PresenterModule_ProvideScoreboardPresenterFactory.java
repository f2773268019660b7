/*
 * Dagger factory that obtains a ScoreboardPresenter from PresenterModule. get delegates to the
 * static method, which calls the module and throws if it returns null. The factory stores only the
 * module, so each get calls the module again.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.ui.presenter.ScoreboardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideScoreboardPresenterFactory implements Factory<ScoreboardPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideScoreboardPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ScoreboardPresenter get() {
    return provideScoreboardPresenter(module);
  }

  public static PresenterModule_ProvideScoreboardPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideScoreboardPresenterFactory(module);
  }

  public static ScoreboardPresenter provideScoreboardPresenter(PresenterModule module) {
    // checkNotNullFromProvides rejects a null return with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideScoreboardPresenter());
  }
}
