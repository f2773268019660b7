/*
 * Injects a TournamentHomeFragment through Dagger's MembersInjector contract with three providers.
 * The interactor and cache repository go into the fields inherited from TmmBaseFragment, through
 * TmmBaseFragment_MembersInjector's static methods, and the presenter goes into this fragment's
 * own field. The fragment runs this from onCreate through the application component, before any
 * presenter call.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;
import com.calbetor.tourneymachine_android.ui.presenter.TournamentHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TournamentHomeFragment_MembersInjector
    implements MembersInjector<TournamentHomeFragment> {
  private final Provider<TournamentInteractor> mTournamentInteractorProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<TournamentHomePresenter> mTournamentHomePresenterProvider;

  public TournamentHomeFragment_MembersInjector(
      Provider<TournamentInteractor> mTournamentInteractorProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<TournamentHomePresenter> mTournamentHomePresenterProvider) {
    this.mTournamentInteractorProvider = mTournamentInteractorProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.mTournamentHomePresenterProvider = mTournamentHomePresenterProvider;
  }

  public static MembersInjector<TournamentHomeFragment> create(
      Provider<TournamentInteractor> mTournamentInteractorProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<TournamentHomePresenter> mTournamentHomePresenterProvider) {
    return new TournamentHomeFragment_MembersInjector(mTournamentInteractorProvider, cacheRepositoryProvider, mTournamentHomePresenterProvider);
  }

  @Override
  public void injectMembers(TournamentHomeFragment instance) {
    // Inherited fields are set first, using the base class injector's static methods, so the field
    // writes for them are kept in one place.
    TmmBaseFragment_MembersInjector.injectMTournamentInteractor(instance, mTournamentInteractorProvider.get());
    TmmBaseFragment_MembersInjector.injectCacheRepository(instance, cacheRepositoryProvider.get());
    // Each injection gets a presenter from the provider; whether instances are shared depends on
    // that provider's scope.
    injectMTournamentHomePresenter(instance, mTournamentHomePresenterProvider.get());
  }

  /**
   * Writes the package-visible presenter field directly.
   */
  public static void injectMTournamentHomePresenter(TournamentHomeFragment instance,
      TournamentHomePresenter mTournamentHomePresenter) {
    instance.mTournamentHomePresenter = mTournamentHomePresenter;
  }
}
