/*
 * Fills the injectable fields of a MainPresenterImpl from two Dagger providers. injectMembers
 * pulls one instance from each provider per call, interactor first, and hands each to its matching
 * static setter. The static setters also let other code set one field alone. Fields are written
 * directly, so they must stay visible to this package.
 */
package com.calbetor.tourneymachine_android.launch;

import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;
import com.calbetor.tourneymachine_android.subscriptions.BillingClientWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenterImpl_MembersInjector implements MembersInjector<MainPresenterImpl> {
  private final Provider<TournamentInteractor> interactorProvider;

  private final Provider<BillingClientWrapper> billingClientWrapperProvider;

  public MainPresenterImpl_MembersInjector(Provider<TournamentInteractor> interactorProvider,
      Provider<BillingClientWrapper> billingClientWrapperProvider) {
    this.interactorProvider = interactorProvider;
    this.billingClientWrapperProvider = billingClientWrapperProvider;
  }

  /**
   * Factory that does the same as the constructor.
   */
  public static MembersInjector<MainPresenterImpl> create(
      Provider<TournamentInteractor> interactorProvider,
      Provider<BillingClientWrapper> billingClientWrapperProvider) {
    return new MainPresenterImpl_MembersInjector(interactorProvider, billingClientWrapperProvider);
  }

  @Override
  public void injectMembers(MainPresenterImpl instance) {
    // get() runs on every injection, so whether presenters share instances depends on each
    // provider's scope.
    injectInteractor(instance, interactorProvider.get());
    injectBillingClientWrapper(instance, billingClientWrapperProvider.get());
  }

  public static void injectInteractor(MainPresenterImpl instance,
      TournamentInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectBillingClientWrapper(MainPresenterImpl instance,
      BillingClientWrapper billingClientWrapper) {
    instance.billingClientWrapper = billingClientWrapper;
  }
}
