/*
 * Dagger factory that builds a LiveScoringInteractor from InteractorModule. Each get call first
 * asks the repository provider for a LiveScoringRepository, then passes it to the module's provide
 * method. The result is checked for null, so a module that returns null makes the call throw
 * instead of injecting null.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.data.repository.LiveScoringRepository;
import com.calbetor.tourneymachine_android.domain.interactor.LiveScoringInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideLiveScoringInteractorFactory implements Factory<LiveScoringInteractor> {
  private final InteractorModule module;

  private final Provider<LiveScoringRepository> liveScoringRepositoryProvider;

  public InteractorModule_ProvideLiveScoringInteractorFactory(InteractorModule module,
      Provider<LiveScoringRepository> liveScoringRepositoryProvider) {
    this.module = module;
    this.liveScoringRepositoryProvider = liveScoringRepositoryProvider;
  }

  @Override
  public LiveScoringInteractor get() {
    // The repository provider is asked again on every call, so whether instances are shared is
    // decided by that provider and the module, not by this factory, which caches nothing.
    return provideLiveScoringInteractor(module, liveScoringRepositoryProvider.get());
  }

  public static InteractorModule_ProvideLiveScoringInteractorFactory create(InteractorModule module,
      Provider<LiveScoringRepository> liveScoringRepositoryProvider) {
    return new InteractorModule_ProvideLiveScoringInteractorFactory(module, liveScoringRepositoryProvider);
  }

  public static LiveScoringInteractor provideLiveScoringInteractor(InteractorModule module,
      LiveScoringRepository liveScoringRepository) {
    // Static, so a component can call the module directly without creating a factory. A null from
    // the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideLiveScoringInteractor(liveScoringRepository));
  }
}
