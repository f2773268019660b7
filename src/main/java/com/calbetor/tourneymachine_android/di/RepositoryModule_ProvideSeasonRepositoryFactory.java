/*
 * Factory for SeasonRepository that forwards to RepositoryModule.provideSeasonRepository, which
 * takes no arguments. Each get() yields a new repository, so the application-wide single instance
 * depends on the caching applied around this factory.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.data.repository.SeasonRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideSeasonRepositoryFactory
    implements Factory<SeasonRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideSeasonRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public SeasonRepository get() {
    // The module reference is the only state consulted.
    return provideSeasonRepository(module);
  }

  public static RepositoryModule_ProvideSeasonRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideSeasonRepositoryFactory(module);
  }

  public static SeasonRepository provideSeasonRepository(RepositoryModule instance) {
    // A null repository from the module results in an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideSeasonRepository());
  }
}
