/*
 * Supplies PotentialBracketGamesFragment's injected fields from three providers. The tournament
 * interactor and cache repository are base-class fields set through
 * TmmBaseFragment_MembersInjector, and the presenter is set directly. The fragment's onCreate runs
 * this through the application component, before onViewCreated uses the presenter.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;
import com.calbetor.tourneymachine_android.ui.presenter.PotentialBracketGamesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PotentialBracketGamesFragment_MembersInjector implements MembersInjector<PotentialBracketGamesFragment> {

    private final Provider<TournamentInteractor> mTournamentInteractorProvider;

    private final Provider<CacheRepository> cacheRepositoryProvider;

    private final Provider<PotentialBracketGamesPresenter> mPresenterProvider;

    public PotentialBracketGamesFragment_MembersInjector(
            Provider<TournamentInteractor> mTournamentInteractorProvider,
            Provider<CacheRepository> cacheRepositoryProvider,
            Provider<PotentialBracketGamesPresenter> mPresenterProvider) {
        this.mTournamentInteractorProvider = mTournamentInteractorProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PotentialBracketGamesFragment> create(
            Provider<TournamentInteractor> mTournamentInteractorProvider,
            Provider<CacheRepository> cacheRepositoryProvider,
            Provider<PotentialBracketGamesPresenter> mPresenterProvider) {
        return new PotentialBracketGamesFragment_MembersInjector(
                mTournamentInteractorProvider, cacheRepositoryProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(PotentialBracketGamesFragment instance) {
        // Base-class fields are set first, then the presenter. Each call takes a fresh get() from
        // every provider, so scoping decides whether a presenter is shared.
        TmmBaseFragment_MembersInjector.injectMTournamentInteractor(
                instance, mTournamentInteractorProvider.get());
        TmmBaseFragment_MembersInjector.injectCacheRepository(
                instance, cacheRepositoryProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Assigns the package-private field directly, so this class must share the fragment's package.
     */
    public static void injectMPresenter(PotentialBracketGamesFragment instance,
            PotentialBracketGamesPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
