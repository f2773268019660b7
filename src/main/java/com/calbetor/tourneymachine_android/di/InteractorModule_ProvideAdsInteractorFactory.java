/*
 * Factory that builds an AdsInteractor by taking a CacheRepository from its provider and passing
 * it to InteractorModule.provideAdsInteractor. It keeps no instance of its own: each get() asks
 * the provider again and creates a new interactor, so one-per-scope sharing depends on whatever
 * wraps this factory.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.domain.interactor.AdsInteractor;
import com.calbetor.tourneymachine_android.data.repository.CacheRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideAdsInteractorFactory implements Factory<AdsInteractor> {
  private final InteractorModule module;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  public InteractorModule_ProvideAdsInteractorFactory(
      InteractorModule module, Provider<CacheRepository> cacheRepositoryProvider) {
    this.module = module;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public AdsInteractor get() {
    // The cache repository is resolved at call time, not at construction, so the provider may be
    // swapped or lazily built before the first get().
    return provideAdsInteractor(module, cacheRepositoryProvider.get());
  }

  public static InteractorModule_ProvideAdsInteractorFactory create(
      InteractorModule module, Provider<CacheRepository> cacheRepositoryProvider) {
    return new InteractorModule_ProvideAdsInteractorFactory(module, cacheRepositoryProvider);
  }

  public static AdsInteractor provideAdsInteractor(
      InteractorModule instance, CacheRepository cacheRepository) {
    // checkNotNullFromProvides throws if the module method returns null, because the binding is
    // not declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideAdsInteractor(cacheRepository));
  }
}
