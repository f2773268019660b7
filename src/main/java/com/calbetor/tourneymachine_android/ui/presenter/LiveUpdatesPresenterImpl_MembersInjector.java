/*
 * Sets the LiveScoringInteractor field of a LiveUpdatesPresenterImpl from a Provider kept since
 * construction. create and the constructor build the same injector. injectMembers asks the
 * provider for a value and passes it to the static setter, which can also be called on its own.
 */
package com.calbetor.tourneymachine_android.ui.presenter;

import com.calbetor.tourneymachine_android.domain.interactor.LiveScoringInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveUpdatesPresenterImpl_MembersInjector implements MembersInjector<LiveUpdatesPresenterImpl> {
  private final Provider<LiveScoringInteractor> mLiveScoringInteractorProvider;

  public LiveUpdatesPresenterImpl_MembersInjector(
      Provider<LiveScoringInteractor> mLiveScoringInteractorProvider) {
    this.mLiveScoringInteractorProvider = mLiveScoringInteractorProvider;
  }

  public static MembersInjector<LiveUpdatesPresenterImpl> create(
      Provider<LiveScoringInteractor> mLiveScoringInteractorProvider) {
    return new LiveUpdatesPresenterImpl_MembersInjector(mLiveScoringInteractorProvider);
  }

  @Override
  public void injectMembers(LiveUpdatesPresenterImpl instance) {
    // The provider is asked once for each injected presenter, so each one receives whatever the
    // provider returns at that moment.
    injectMLiveScoringInteractor(instance, mLiveScoringInteractorProvider.get());
  }

  public static void injectMLiveScoringInteractor(LiveUpdatesPresenterImpl instance,
      LiveScoringInteractor mLiveScoringInteractor) {
    // Direct assignment works only because the presenter's field is non-private and in this same
    // package.
    instance.mLiveScoringInteractor = mLiveScoringInteractor;
  }
}
