/*
 * Dagger members injector for the search presenter's interactor field. create wraps a provider.
 * Each injectMembers call asks it for a value and passes it to the static setter, which writes the
 * package-visible field directly.
 */
package com.calbetor.tourneymachine_android.ui.presenter;

import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultsPresenterImpl_MembersInjector
    implements MembersInjector<SearchResultsPresenterImpl> {
  private final Provider<TournamentInteractor> mTournamentInteractorProvider;

  public SearchResultsPresenterImpl_MembersInjector(
      Provider<TournamentInteractor> mTournamentInteractorProvider) {
    this.mTournamentInteractorProvider = mTournamentInteractorProvider;
  }

  public static MembersInjector<SearchResultsPresenterImpl> create(
      Provider<TournamentInteractor> mTournamentInteractorProvider) {
    return new SearchResultsPresenterImpl_MembersInjector(mTournamentInteractorProvider);
  }

  @Override
  public void injectMembers(SearchResultsPresenterImpl instance) {
    // The provider is queried on each injection, not when the injector is built.
    injectMTournamentInteractor(instance, mTournamentInteractorProvider.get());
  }

  public static void injectMTournamentInteractor(SearchResultsPresenterImpl instance,
      TournamentInteractor mTournamentInteractor) {
    instance.mTournamentInteractor = mTournamentInteractor;
  }
}
