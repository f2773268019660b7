/*
 * Dagger factory that obtains a LiveScoringRepository from RepositoryModule. get delegates to the
 * static method, which calls the module and rejects a null result with an exception. The factory
 * caches nothing, so each call reaches the module again.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.data.repository.LiveScoringRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideLiveScoringRepositoryFactory implements Factory<LiveScoringRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideLiveScoringRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public LiveScoringRepository get() {
    return provideLiveScoringRepository(module);
  }

  public static RepositoryModule_ProvideLiveScoringRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideLiveScoringRepositoryFactory(module);
  }

  public static LiveScoringRepository provideLiveScoringRepository(RepositoryModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module's provide method returns
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideLiveScoringRepository());
  }
}
