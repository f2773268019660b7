/*
 * Sets the billingClientWrapper field of a SubscriptionPurchaseActivity from one provider.
 * injectMembers asks the provider once per call and passes the result to the static setter. That
 * setter can also be used alone, and it writes the field directly, so the field must be visible to
 * this package.
 */
package com.calbetor.tourneymachine_android.subscriptions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionPurchaseActivity_MembersInjector implements MembersInjector<SubscriptionPurchaseActivity> {
  private final Provider<BillingClientWrapper> billingClientWrapperProvider;

  public SubscriptionPurchaseActivity_MembersInjector(
      Provider<BillingClientWrapper> billingClientWrapperProvider) {
    this.billingClientWrapperProvider = billingClientWrapperProvider;
  }

  public static MembersInjector<SubscriptionPurchaseActivity> create(
      Provider<BillingClientWrapper> billingClientWrapperProvider) {
    return new SubscriptionPurchaseActivity_MembersInjector(billingClientWrapperProvider);
  }

  @Override
  public void injectMembers(SubscriptionPurchaseActivity instance) {
    // A fresh get() runs on each injection, so whether activities share one wrapper depends on the
    // provider's scope.
    injectBillingClientWrapper(instance, billingClientWrapperProvider.get());
  }

  public static void injectBillingClientWrapper(SubscriptionPurchaseActivity instance,
      BillingClientWrapper billingClientWrapper) {
    instance.billingClientWrapper = billingClientWrapper;
  }
}
