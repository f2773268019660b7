/*
 * Fills the injected fields of a DivisionStandingsFragment from three providers. The constructor
 * and create only store the providers, and each injectMembers call asks every provider for a value
 * at that moment. The two fields the fragment inherits are set through the base fragment
 * injector's static helpers, and only the team interactor is assigned in this class.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;
import com.calbetor.tourneymachine_android.team.TeamInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DivisionStandingsFragment_MembersInjector implements MembersInjector<DivisionStandingsFragment> {
  private final Provider<TournamentInteractor> mTournamentInteractorProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<TeamInteractor> mTeamInteractorProvider;

  public DivisionStandingsFragment_MembersInjector(
      Provider<TournamentInteractor> mTournamentInteractorProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<TeamInteractor> mTeamInteractorProvider) {
    this.mTournamentInteractorProvider = mTournamentInteractorProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.mTeamInteractorProvider = mTeamInteractorProvider;
  }

  public static MembersInjector<DivisionStandingsFragment> create(
      Provider<TournamentInteractor> mTournamentInteractorProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<TeamInteractor> mTeamInteractorProvider) {
    return new DivisionStandingsFragment_MembersInjector(mTournamentInteractorProvider, cacheRepositoryProvider, mTeamInteractorProvider);
  }

  @Override
  public void injectMembers(DivisionStandingsFragment instance) {
    // Base-class fields go through the base injector's static helpers; only the team interactor is
    // assigned by this class.
    TmmBaseFragment_MembersInjector.injectMTournamentInteractor(instance, mTournamentInteractorProvider.get());
    TmmBaseFragment_MembersInjector.injectCacheRepository(instance, cacheRepositoryProvider.get());
    injectMTeamInteractor(instance, mTeamInteractorProvider.get());
  }

  /**
   * Assigns the field directly, so mTeamInteractor has to stay visible within this package and
   * must not be made private.
   */
  public static void injectMTeamInteractor(DivisionStandingsFragment instance,
      TeamInteractor mTeamInteractor) {
    instance.mTeamInteractor = mTeamInteractor;
  }
}
