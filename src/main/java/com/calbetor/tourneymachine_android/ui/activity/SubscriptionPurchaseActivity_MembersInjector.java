/*
 * Dagger members injector for SubscriptionPurchaseActivity that fills two fields, the purchase
 * presenter and the billing client wrapper. Each field has its own Provider, given to the
 * constructor or to create in the same order. injectMembers fetches from both providers and hands
 * each value to its static setter. The setters write the fields directly, so both fields must be
 * visible within this package.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import com.calbetor.tourneymachine_android.ui.presenter.SubscriptionPurchasePresenter;
import com.calbetor.tourneymachine_android.util.billing.BillingClientWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionPurchaseActivity_MembersInjector implements MembersInjector<SubscriptionPurchaseActivity> {
  private final Provider<SubscriptionPurchasePresenter> mSubscriptionPurchasePresenterProvider;

  /**
   * Second constructor argument. Swapping the two providers would not compile, because their
   * generic types differ.
   */
  private final Provider<BillingClientWrapper> billingClientWrapperProvider;

  public SubscriptionPurchaseActivity_MembersInjector(
      Provider<SubscriptionPurchasePresenter> mSubscriptionPurchasePresenterProvider,
      Provider<BillingClientWrapper> billingClientWrapperProvider) {
    this.mSubscriptionPurchasePresenterProvider = mSubscriptionPurchasePresenterProvider;
    this.billingClientWrapperProvider = billingClientWrapperProvider;
  }

  public static MembersInjector<SubscriptionPurchaseActivity> create(
      Provider<SubscriptionPurchasePresenter> mSubscriptionPurchasePresenterProvider,
      Provider<BillingClientWrapper> billingClientWrapperProvider) {
    return new SubscriptionPurchaseActivity_MembersInjector(mSubscriptionPurchasePresenterProvider, 
        billingClientWrapperProvider);
  }

  @Override
  public void injectMembers(SubscriptionPurchaseActivity instance) {
    // The presenter is set before the billing wrapper. The activity is meant to use the fields
    // only after both assignments.
    injectMSubscriptionPurchasePresenter(instance, mSubscriptionPurchasePresenterProvider.get());
    injectBillingClientWrapper(instance, billingClientWrapperProvider.get());
  }

  /**
   * Assigns a presenter that has already been obtained. Its provider is not consulted.
   */
  public static void injectMSubscriptionPurchasePresenter(SubscriptionPurchaseActivity instance,
      SubscriptionPurchasePresenter mSubscriptionPurchasePresenter) {
    instance.mSubscriptionPurchasePresenter = mSubscriptionPurchasePresenter;
  }

  /**
   * Assigns a billing wrapper directly, for example when the caller already holds one.
   */
  public static void injectBillingClientWrapper(SubscriptionPurchaseActivity instance,
      BillingClientWrapper billingClientWrapper) {
    instance.billingClientWrapper = billingClientWrapper;
  }
}
