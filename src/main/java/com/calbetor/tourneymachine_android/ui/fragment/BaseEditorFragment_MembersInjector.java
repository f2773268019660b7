/*
 * Supplies the fragment's presenter field: injectMembers takes one instance from the provider per
 * call and assigns it straight to mScoreboardEditorPresenter, which is why that field cannot be
 * private. The constructor and create only keep the provider for those later calls.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import com.calbetor.tourneymachine_android.ui.presenter.ScoreboardEditorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class BaseEditorFragment_MembersInjector implements MembersInjector<BaseEditorFragment> {
  private final Provider<ScoreboardEditorPresenter> mScoreboardEditorPresenterProvider;

  public BaseEditorFragment_MembersInjector(Provider<ScoreboardEditorPresenter> mScoreboardEditorPresenterProvider) {
    this.mScoreboardEditorPresenterProvider = mScoreboardEditorPresenterProvider;
  }

  public static MembersInjector<BaseEditorFragment> create(Provider<ScoreboardEditorPresenter> mScoreboardEditorPresenterProvider) {
    return new BaseEditorFragment_MembersInjector(mScoreboardEditorPresenterProvider);}

  @Override
  public void injectMembers(BaseEditorFragment instance) {
    // get() is called on every injection, so whether fragments share a presenter depends on how
    // the provider is bound.
    injectMScoreboardEditorPresenter(instance, mScoreboardEditorPresenterProvider.get());
  }

  public static void injectMScoreboardEditorPresenter(BaseEditorFragment instance, ScoreboardEditorPresenter mScoreboardEditorPresenter) {
    instance.mScoreboardEditorPresenter = mScoreboardEditorPresenter;
  }
}
