/*
 * Dagger factory that obtains a ScoreboardEditorPresenter from PresenterModule. get routes through
 * the static method, so calls through the factory and direct static calls behave the same: the
 * module is invoked and a null result throws. Nothing is cached between calls.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.ui.presenter.ScoreboardEditorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideScoreboardEditorPresenterFactory implements Factory<ScoreboardEditorPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideScoreboardEditorPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ScoreboardEditorPresenter get() {
    return provideScoreboardEditorPresenter(module);
  }

  public static PresenterModule_ProvideScoreboardEditorPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideScoreboardEditorPresenterFactory(module);
  }

  public static ScoreboardEditorPresenter provideScoreboardEditorPresenter(PresenterModule module) {
    // A null from the module's provide method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideScoreboardEditorPresenter());
  }
}
