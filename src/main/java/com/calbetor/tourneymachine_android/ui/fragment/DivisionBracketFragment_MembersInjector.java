/*
 * Fills the injectable fields of a DivisionBracketFragment from three providers. The tournament
 * interactor and the first CacheRepository go to base-class fields through
 * TmmBaseFragment_MembersInjector, and the second CacheRepository goes to the fragment's own
 * cacheRepository field. Each injectMembers call asks every provider for a fresh value, so whether
 * the two repository fields share one instance depends on how the providers are scoped.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DivisionBracketFragment_MembersInjector implements MembersInjector<DivisionBracketFragment> {
  private final Provider<TournamentInteractor> mTournamentInteractorProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  /**
   * Feeds the subclass's own cacheRepository field, kept apart from the provider used for the
   * base-class field.
   */
  private final Provider<CacheRepository> cacheRepositoryProvider2;

  public DivisionBracketFragment_MembersInjector(
      Provider<TournamentInteractor> mTournamentInteractorProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider2) {
    this.mTournamentInteractorProvider = mTournamentInteractorProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.cacheRepositoryProvider2 = cacheRepositoryProvider2;
  }

  public static MembersInjector<DivisionBracketFragment> create(
      Provider<TournamentInteractor> mTournamentInteractorProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider2) {
    // Factory with the same argument order as the constructor; swapping the two repository
    // providers would swap which field each one fills.
    return new DivisionBracketFragment_MembersInjector(mTournamentInteractorProvider, cacheRepositoryProvider, cacheRepositoryProvider2);
  }

  @Override
  public void injectMembers(DivisionBracketFragment instance) {
    // Base-class fields are set first, then the subclass field, matching superclass-to-subclass
    // order.
    TmmBaseFragment_MembersInjector.injectMTournamentInteractor(instance, mTournamentInteractorProvider.get());
    TmmBaseFragment_MembersInjector.injectCacheRepository(instance, cacheRepositoryProvider.get());
    injectCacheRepository(instance, cacheRepositoryProvider2.get());
  }

  /**
   * Static so other injectors can set just this field; it assigns without any null check.
   */
  public static void injectCacheRepository(DivisionBracketFragment instance,
      CacheRepository cacheRepository) {
    instance.cacheRepository = cacheRepository;
  }
}
