/*
 * Factory that assembles a TeamInteractor from two dependencies, a TeamRepository and a
 * CacheRepository, each held as a provider. On get() it resolves both providers and hands them to
 * InteractorModule.provideTeamInteractor, which constructs TeamInteractorImpl. No instance is kept
 * between calls, so reuse within an activity scope comes from the wrapper that holds this factory,
 * not from the factory.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.team.TeamInteractor;
import com.calbetor.tourneymachine_android.followingteams.TeamRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideTeamInteractorFactory implements Factory<TeamInteractor> {
  private final InteractorModule module;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  public InteractorModule_ProvideTeamInteractorFactory(
      InteractorModule module,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    this.module = module;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public TeamInteractor get() {
    // Both providers are resolved before the module call, team repository first; if either
    // provider throws, no interactor is created.
    return provideTeamInteractor(
        module, teamRepositoryProvider.get(), cacheRepositoryProvider.get());
  }

  /**
   * Static creator used to wire this factory into a component; it only stores the three references
   * and resolves nothing yet.
   */
  public static InteractorModule_ProvideTeamInteractorFactory create(
      InteractorModule module,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new InteractorModule_ProvideTeamInteractorFactory(
        module, teamRepositoryProvider, cacheRepositoryProvider);
  }

  public static TeamInteractor provideTeamInteractor(
      InteractorModule instance,
      TeamRepository teamRepository,
      CacheRepository cacheRepository) {
    // The non-null check runs on the module's result, so a module returning null throws here with
    // a message naming the provides method.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTeamInteractor(teamRepository, cacheRepository));
  }
}
