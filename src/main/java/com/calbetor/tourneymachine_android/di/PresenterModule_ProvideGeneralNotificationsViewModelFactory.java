/*
 * Dagger factory that obtains a GeneralNotificationsViewModel from PresenterModule. get delegates
 * to the static method, which calls the module with no arguments and throws if the module returns
 * null. The factory caches nothing, so each get calls the module again.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.morepage.generalnotifications.GeneralNotificationsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideGeneralNotificationsViewModelFactory implements Factory<GeneralNotificationsViewModel> {
  private final PresenterModule module;

  public PresenterModule_ProvideGeneralNotificationsViewModelFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public GeneralNotificationsViewModel get() {
    return provideGeneralNotificationsViewModel(module);
  }

  public static PresenterModule_ProvideGeneralNotificationsViewModelFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideGeneralNotificationsViewModelFactory(module);
  }

  public static GeneralNotificationsViewModel provideGeneralNotificationsViewModel(
      PresenterModule module) {
    // checkNotNullFromProvides throws NullPointerException when the module's provide method
    // returns null.
    return Preconditions.checkNotNullFromProvides(module.provideGeneralNotificationsViewModel());
  }
}
