/*
 * Sets a SearchResultsActivity's presenter field to a SearchResultsPresenter taken from a stored
 * Provider. onCreate calls the presenter right after injectActivity, so the field has to be set by
 * then.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import com.calbetor.tourneymachine_android.ui.presenter.SearchResultsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultsActivity_MembersInjector implements MembersInjector<SearchResultsActivity> {
  private final Provider<SearchResultsPresenter> presenterProvider;

  public SearchResultsActivity_MembersInjector(
      Provider<SearchResultsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchResultsActivity> create(
      Provider<SearchResultsPresenter> presenterProvider) {
    return new SearchResultsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchResultsActivity instance) {
    // The provider is asked for a value on every injection, so whether a presenter is shared
    // depends on its binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SearchResultsActivity instance,
      SearchResultsPresenter presenter) {
    instance.presenter = presenter;
  }
}
