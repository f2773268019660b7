/*
 * Factory that builds a BillingClientWrapper from a Context supplied by its provider, through
 * RepositoryModule.providesBillingClientWrapper. The context is requested on every get(), and each
 * call constructs a new wrapper; keeping one wrapper for the whole application lifetime relies on
 * the singleton caching around this factory.
 */
package com.calbetor.tourneymachine_android.di;

import android.content.Context;

import com.calbetor.tourneymachine_android.subscriptions.BillingClientWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesBillingClientWrapperFactory
    implements Factory<BillingClientWrapper> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesBillingClientWrapperFactory(
      RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingClientWrapper get() {
    // Resolving the context here, not in the constructor, lets the factory exist before the
    // context binding is ready.
    return providesBillingClientWrapper(module, contextProvider.get());
  }

  public static RepositoryModule_ProvidesBillingClientWrapperFactory create(
      RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidesBillingClientWrapperFactory(module, contextProvider);
  }

  public static BillingClientWrapper providesBillingClientWrapper(
      RepositoryModule instance, Context context) {
    // A null wrapper from the module is turned into an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesBillingClientWrapper(context));
  }
}
