/*
 * Factory that turns a SeasonRepository from its provider into a SeasonInteractor through
 * InteractorModule.provideSeasonInteractor. The static create and provide methods let callers
 * either build a reusable factory or invoke the module method once with a repository they already
 * hold. Calling get() twice yields two distinct interactors, since nothing is cached here.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.data.repository.SeasonRepository;
import com.calbetor.tourneymachine_android.domain.interactor.SeasonInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideSeasonInteractorFactory
    implements Factory<SeasonInteractor> {
  private final InteractorModule module;

  private final Provider<SeasonRepository> seasonRepositoryProvider;

  public InteractorModule_ProvideSeasonInteractorFactory(
      InteractorModule module, Provider<SeasonRepository> seasonRepositoryProvider) {
    this.module = module;
    this.seasonRepositoryProvider = seasonRepositoryProvider;
  }

  @Override
  public SeasonInteractor get() {
    // The repository is pulled from the provider on every call, so a scoped repository binding is
    // shared and an unscoped one would be rebuilt.
    return provideSeasonInteractor(module, seasonRepositoryProvider.get());
  }

  public static InteractorModule_ProvideSeasonInteractorFactory create(
      InteractorModule module, Provider<SeasonRepository> seasonRepositoryProvider) {
    return new InteractorModule_ProvideSeasonInteractorFactory(module, seasonRepositoryProvider);
  }

  public static SeasonInteractor provideSeasonInteractor(
      InteractorModule instance, SeasonRepository seasonRepository) {
    // A null return from the module fails here with an exception, not later at the injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSeasonInteractor(seasonRepository));
  }
}
