/*
 * Sets a MainPresenterImpl's two fields, the TournamentInteractor and the BillingClientWrapper,
 * from two Providers kept since construction. injectMembers gets one value from each provider and
 * passes it to the matching static setter. Each setter assigns its package-visible field directly
 * and can also be called alone to set a single field.
 */
package com.calbetor.tourneymachine_android.ui.presenter;

import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;
import com.calbetor.tourneymachine_android.util.billing.BillingClientWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainPresenterImpl_MembersInjector implements MembersInjector<MainPresenterImpl> {
  private final Provider<TournamentInteractor> mTournamentInteractorProvider;

  private final Provider<BillingClientWrapper> billingClientWrapperProvider;

  public MainPresenterImpl_MembersInjector(
      Provider<TournamentInteractor> mTournamentInteractorProvider,
      Provider<BillingClientWrapper> billingClientWrapperProvider) {
    this.mTournamentInteractorProvider = mTournamentInteractorProvider;
    this.billingClientWrapperProvider = billingClientWrapperProvider;
  }

  public static MembersInjector<MainPresenterImpl> create(
      Provider<TournamentInteractor> mTournamentInteractorProvider,
      Provider<BillingClientWrapper> billingClientWrapperProvider) {
    return new MainPresenterImpl_MembersInjector(mTournamentInteractorProvider, billingClientWrapperProvider);
  }

  @Override
  public void injectMembers(MainPresenterImpl instance) {
    // The interactor is assigned before the billing wrapper, and each provider is asked once per
    // injected instance.
    injectMTournamentInteractor(instance, mTournamentInteractorProvider.get());
    injectBillingClientWrapper(instance, billingClientWrapperProvider.get());
  }

  public static void injectMTournamentInteractor(MainPresenterImpl instance,
      TournamentInteractor mTournamentInteractor) {
    // Direct assignment works only because the presenter's fields are non-private and in this same
    // package.
    instance.mTournamentInteractor = mTournamentInteractor;
  }

  public static void injectBillingClientWrapper(MainPresenterImpl instance,
      BillingClientWrapper billingClientWrapper) {
    instance.billingClientWrapper = billingClientWrapper;
  }
}
