/*
 * Factory for TournamentRepository that delegates to RepositoryModule.provideTournamentRepository.
 * Every get() builds a new repository, so the @Singleton sharing declared on the module method has
 * to be applied by the holder of this factory.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.data.repository.TournamentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideTournamentRepositoryFactory
    implements Factory<TournamentRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideTournamentRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public TournamentRepository get() {
    // The factory consults only the module reference, so it has no providers to resolve first.
    return provideTournamentRepository(module);
  }

  public static RepositoryModule_ProvideTournamentRepositoryFactory create(
      RepositoryModule module) {
    return new RepositoryModule_ProvideTournamentRepositoryFactory(module);
  }

  public static TournamentRepository provideTournamentRepository(RepositoryModule instance) {
    // Throws when the module produces null rather than passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentRepository());
  }
}
