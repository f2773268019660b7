/*
 * Dagger factory that obtains a SubscriptionPurchasePresenter from PresenterModule. get delegates
 * to the static method, which calls the module's provide method with no arguments and throws when
 * that returns null. The factory holds no instance, so each get calls the module again.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.ui.presenter.SubscriptionPurchasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideSubscriptionPurchasePresenterFactory implements Factory<SubscriptionPurchasePresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideSubscriptionPurchasePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionPurchasePresenter get() {
    return provideSubscriptionPurchasePresenter(module);
  }

  public static PresenterModule_ProvideSubscriptionPurchasePresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideSubscriptionPurchasePresenterFactory(module);
  }

  public static SubscriptionPurchasePresenter provideSubscriptionPurchasePresenter(
      PresenterModule module) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideSubscriptionPurchasePresenter());
  }
}
