/*
 * Dagger members injector that fills the presenter field of a LiveUpdatesActivity. injectMembers
 * asks the stored Provider for a presenter and passes it to the static setter. Because the setter
 * writes the field directly, that field must be visible within this package.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import com.calbetor.tourneymachine_android.ui.presenter.LiveUpdatesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveUpdatesActivity_MembersInjector implements MembersInjector<LiveUpdatesActivity> {
  /**
   * Source of the presenter. It is queried once per injectMembers call, so whether each activity
   * gets a new presenter depends on how the provider is scoped.
   */
  private final Provider<LiveUpdatesPresenter> mLiveUpdatesPresenterProvider;

  public LiveUpdatesActivity_MembersInjector(
      Provider<LiveUpdatesPresenter> mLiveUpdatesPresenterProvider) {
    this.mLiveUpdatesPresenterProvider = mLiveUpdatesPresenterProvider;
  }

  public static MembersInjector<LiveUpdatesActivity> create(
      Provider<LiveUpdatesPresenter> mLiveUpdatesPresenterProvider) {
    return new LiveUpdatesActivity_MembersInjector(mLiveUpdatesPresenterProvider);
  }

  @Override
  public void injectMembers(LiveUpdatesActivity instance) {
    injectMLiveUpdatesPresenter(instance, mLiveUpdatesPresenterProvider.get());
  }

  /**
   * Assigns a presenter that has already been obtained, without going through the provider.
   */
  public static void injectMLiveUpdatesPresenter(LiveUpdatesActivity instance,
      LiveUpdatesPresenter mLiveUpdatesPresenter) {
    instance.mLiveUpdatesPresenter = mLiveUpdatesPresenter;
  }
}
