/*
 * Sets FindEventActivity's interactor and cache repository fields from two providers.
 * injectMembers takes one instance from each provider per call, interactor first, and passes them
 * to static setters. Those setters write the fields directly, so the fields must be visible to
 * this package. The setters can also be called one at a time.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindEventActivity_MembersInjector implements MembersInjector<FindEventActivity> {
  private final Provider<TournamentInteractor> mTournamentInteractorProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  public FindEventActivity_MembersInjector(
      Provider<TournamentInteractor> mTournamentInteractorProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    this.mTournamentInteractorProvider = mTournamentInteractorProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  public static MembersInjector<FindEventActivity> create(
      Provider<TournamentInteractor> mTournamentInteractorProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    // Factory that does the same as the constructor.
    return new FindEventActivity_MembersInjector(mTournamentInteractorProvider, cacheRepositoryProvider);
  }

  @Override
  public void injectMembers(FindEventActivity instance) {
    // Each injection asks both providers again, so repeated calls may get new or shared instances
    // depending on provider scope.
    injectMTournamentInteractor(instance, mTournamentInteractorProvider.get());
    injectCacheRepository(instance, cacheRepositoryProvider.get());
  }

  public static void injectMTournamentInteractor(FindEventActivity instance,
      TournamentInteractor mTournamentInteractor) {
    instance.mTournamentInteractor = mTournamentInteractor;
  }

  public static void injectCacheRepository(FindEventActivity instance,
      CacheRepository cacheRepository) {
    instance.cacheRepository = cacheRepository;
  }
}
