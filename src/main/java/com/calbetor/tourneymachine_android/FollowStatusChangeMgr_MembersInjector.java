/*
 * Dagger uses this class to fill FollowStatusChangeMgr's teamInteractor field. It holds a Provider
 * of TeamInteractor, and injectMembers takes a value from it and writes that value into the
 * instance. The static injectTeamInteractor assigns the field directly, so the field must stay
 * visible within this package.
 */
package com.calbetor.tourneymachine_android;

import com.calbetor.tourneymachine_android.domain.interactor.TeamInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowStatusChangeMgr_MembersInjector implements MembersInjector<FollowStatusChangeMgr> {
  private final Provider<TeamInteractor> teamInteractorProvider;

  public FollowStatusChangeMgr_MembersInjector(Provider<TeamInteractor> teamInteractorProvider) {
    this.teamInteractorProvider = teamInteractorProvider;
  }

  public static MembersInjector<FollowStatusChangeMgr> create(
      Provider<TeamInteractor> teamInteractorProvider) {
    return new FollowStatusChangeMgr_MembersInjector(teamInteractorProvider);
  }

  @Override
  public void injectMembers(FollowStatusChangeMgr instance) {
    // The provider is asked again on each call, so injecting twice may replace the interactor with
    // a different instance, depending on its scope.
    injectTeamInteractor(instance, teamInteractorProvider.get());
  }

  public static void injectTeamInteractor(FollowStatusChangeMgr instance,
      TeamInteractor teamInteractor) {
    instance.teamInteractor = teamInteractor;
  }
}
