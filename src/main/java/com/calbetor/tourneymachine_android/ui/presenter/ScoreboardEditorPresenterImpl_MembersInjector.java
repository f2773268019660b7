/*
 * Sets the LiveScoringInteractor field of a ScoreboardEditorPresenterImpl from a Provider kept
 * since construction. create and the constructor build the same injector. injectMembers gets one
 * value from the provider and passes it to the static setter, which can also be called alone.
 */
package com.calbetor.tourneymachine_android.ui.presenter;

import com.calbetor.tourneymachine_android.domain.interactor.LiveScoringInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScoreboardEditorPresenterImpl_MembersInjector implements MembersInjector<ScoreboardEditorPresenterImpl> {
  private final Provider<LiveScoringInteractor> mLiveScoringInteractorProvider;

  public ScoreboardEditorPresenterImpl_MembersInjector(
      Provider<LiveScoringInteractor> mLiveScoringInteractorProvider) {
    this.mLiveScoringInteractorProvider = mLiveScoringInteractorProvider;
  }

  public static MembersInjector<ScoreboardEditorPresenterImpl> create(
      Provider<LiveScoringInteractor> mLiveScoringInteractorProvider) {
    return new ScoreboardEditorPresenterImpl_MembersInjector(mLiveScoringInteractorProvider);
  }

  @Override
  public void injectMembers(ScoreboardEditorPresenterImpl instance) {
    // The provider is asked once for each injected presenter.
    injectMLiveScoringInteractor(instance, mLiveScoringInteractorProvider.get());
  }

  public static void injectMLiveScoringInteractor(ScoreboardEditorPresenterImpl instance,
      LiveScoringInteractor mLiveScoringInteractor) {
    // Direct assignment works only because the presenter's field is non-private and in this same
    // package.
    instance.mLiveScoringInteractor = mLiveScoringInteractor;
  }
}
