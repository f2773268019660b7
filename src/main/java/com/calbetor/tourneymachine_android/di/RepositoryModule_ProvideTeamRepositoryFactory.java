/*
 * Factory for TeamRepository, calling the module's argument-free provider. It keeps no repository
 * between calls, so one shared instance per component comes from the wrapper around it, not from
 * this class.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.followingteams.TeamRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideTeamRepositoryFactory
    implements Factory<TeamRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideTeamRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public TeamRepository get() {
    // Each call creates a new repository via the module.
    return provideTeamRepository(module);
  }

  public static RepositoryModule_ProvideTeamRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideTeamRepositoryFactory(module);
  }

  public static TeamRepository provideTeamRepository(RepositoryModule instance) {
    // A null return is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideTeamRepository());
  }
}
