/*
 * Sets ScoreboardFragment's injected presenter field from a Provider, fulfilling Dagger's
 * MembersInjector contract for that class.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import com.calbetor.tourneymachine_android.ui.presenter.ScoreboardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScoreboardFragment_MembersInjector implements MembersInjector<ScoreboardFragment> {
  private final Provider<ScoreboardPresenter> mScoreboardPresenterProvider;

  public ScoreboardFragment_MembersInjector(
      Provider<ScoreboardPresenter> mScoreboardPresenterProvider) {
    this.mScoreboardPresenterProvider = mScoreboardPresenterProvider;
  }

  public static MembersInjector<ScoreboardFragment> create(
      Provider<ScoreboardPresenter> mScoreboardPresenterProvider) {
    return new ScoreboardFragment_MembersInjector(mScoreboardPresenterProvider);
  }

  @Override
  public void injectMembers(ScoreboardFragment instance) {
    // Asks the provider for a presenter on each call; whether that is a new instance depends on
    // how it is bound.
    injectMScoreboardPresenter(instance, mScoreboardPresenterProvider.get());
  }

  public static void injectMScoreboardPresenter(
      ScoreboardFragment instance, ScoreboardPresenter mScoreboardPresenter) {
    // Writes the package-private field directly, which requires this class to share the fragment's
    // package.
    instance.mScoreboardPresenter = mScoreboardPresenter;
  }
}
