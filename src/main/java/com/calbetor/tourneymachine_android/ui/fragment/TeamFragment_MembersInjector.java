/*
 * Fills the injected fields of a TeamFragment. Three providers are held: two for the fields
 * declared in TmmBaseFragment and one for the team interactor. injectMembers sets the base-class
 * fields through the TmmBaseFragment injector and then sets mTeamInteractor.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;
import com.calbetor.tourneymachine_android.team.TeamInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamFragment_MembersInjector implements MembersInjector<TeamFragment> {
  private final Provider<TournamentInteractor> mTournamentInteractorProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<TeamInteractor> mTeamInteractorProvider;

  public TeamFragment_MembersInjector(Provider<TournamentInteractor> mTournamentInteractorProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<TeamInteractor> mTeamInteractorProvider) {
    this.mTournamentInteractorProvider = mTournamentInteractorProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.mTeamInteractorProvider = mTeamInteractorProvider;
  }

  /**
   * Factory that simply forwards the three providers to the constructor.
   */
  public static MembersInjector<TeamFragment> create(
      Provider<TournamentInteractor> mTournamentInteractorProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<TeamInteractor> mTeamInteractorProvider) {
    return new TeamFragment_MembersInjector(
        mTournamentInteractorProvider, cacheRepositoryProvider, mTeamInteractorProvider);
  }

  @Override
  public void injectMembers(TeamFragment instance) {
    TmmBaseFragment_MembersInjector.injectMTournamentInteractor(
        instance, mTournamentInteractorProvider.get());
    TmmBaseFragment_MembersInjector.injectCacheRepository(instance, cacheRepositoryProvider.get());
    injectMTeamInteractor(instance, mTeamInteractorProvider.get());
  }

  /**
   * Writes straight to the package-private field, which works because the injector is in the same
   * package as TeamFragment.
   */
  public static void injectMTeamInteractor(TeamFragment instance,
      TeamInteractor mTeamInteractor) {
    instance.mTeamInteractor = mTeamInteractor;
  }
}
