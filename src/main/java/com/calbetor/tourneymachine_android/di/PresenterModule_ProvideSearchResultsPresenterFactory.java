/*
 * Factory for SearchResultsPresenter. It keeps the module and calls provideSearchResultsPresenter
 * on each get(), producing a new presenter every time; any single-instance behaviour comes from
 * the scoping around the factory.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.ui.presenter.SearchResultsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideSearchResultsPresenterFactory
    implements Factory<SearchResultsPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideSearchResultsPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SearchResultsPresenter get() {
    // There are no providers to resolve because the module method takes no arguments.
    return provideSearchResultsPresenter(module);
  }

  public static PresenterModule_ProvideSearchResultsPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideSearchResultsPresenterFactory(module);
  }

  public static SearchResultsPresenter provideSearchResultsPresenter(PresenterModule instance) {
    // Rejects a null presenter from the module with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchResultsPresenter());
  }
}
