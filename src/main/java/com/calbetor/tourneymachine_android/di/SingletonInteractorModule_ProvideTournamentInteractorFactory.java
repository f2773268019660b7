/*
 * Factory that assembles a TournamentInteractor from a TournamentRepository and a CacheRepository,
 * each held behind a provider. On get() it resolves both providers and passes them to
 * SingletonInteractorModule.provideTournamentInteractor, which constructs
 * TournamentInteractorImpl. It keeps no instance between calls, so the application-wide single
 * interactor promised by @Singleton depends on caching applied around this factory.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.data.repository.TournamentRepository;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonInteractorModule_ProvideTournamentInteractorFactory
    implements Factory<TournamentInteractor> {
  private final SingletonInteractorModule module;

  private final Provider<TournamentRepository> tournamentRepositoryProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  public SingletonInteractorModule_ProvideTournamentInteractorFactory(
      SingletonInteractorModule module,
      Provider<TournamentRepository> tournamentRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    this.module = module;
    this.tournamentRepositoryProvider = tournamentRepositoryProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public TournamentInteractor get() {
    // The tournament repository is resolved before the cache repository; if either provider
    // throws, the module method is never called.
    return provideTournamentInteractor(
        module, tournamentRepositoryProvider.get(), cacheRepositoryProvider.get());
  }

  /**
   * Static creator for component wiring; it stores the references and resolves neither provider
   * yet.
   */
  public static SingletonInteractorModule_ProvideTournamentInteractorFactory create(
      SingletonInteractorModule module,
      Provider<TournamentRepository> tournamentRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new SingletonInteractorModule_ProvideTournamentInteractorFactory(
        module, tournamentRepositoryProvider, cacheRepositoryProvider);
  }

  public static TournamentInteractor provideTournamentInteractor(
      SingletonInteractorModule instance,
      TournamentRepository tournamentRepository,
      CacheRepository cacheRepository) {
    // Rejects a null interactor from the module with an exception, because the binding is not
    // nullable.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTournamentInteractor(tournamentRepository, cacheRepository));
  }
}
