/*
 * Fills the injectable fields of a GeneralNotificationsFragment from three providers. On each
 * call, injectMembers asks each provider for a value. It hands the interactor and the cache
 * repository to the base-fragment injector, then sets viewModel itself. create is a static factory
 * that does the same as the constructor, and injectViewModel can set the view model on its own
 * when given a value.
 */
package com.calbetor.tourneymachine_android.morepage.generalnotifications;

import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;
import com.calbetor.tourneymachine_android.ui.fragment.TmmBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralNotificationsFragment_MembersInjector implements MembersInjector<GeneralNotificationsFragment> {
    private final Provider<TournamentInteractor> mTournamentInteractorProvider;
    private final Provider<CacheRepository> cacheRepositoryProvider;
    private final Provider<GeneralNotificationsViewModel> viewModelProvider;

    public GeneralNotificationsFragment_MembersInjector(
            Provider<TournamentInteractor> mTournamentInteractorProvider,
            Provider<CacheRepository> cacheRepositoryProvider,
            Provider<GeneralNotificationsViewModel> viewModelProvider) {
        this.mTournamentInteractorProvider = mTournamentInteractorProvider;
        this.cacheRepositoryProvider = cacheRepositoryProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<GeneralNotificationsFragment> create(
            Provider<TournamentInteractor> mTournamentInteractorProvider,
            Provider<CacheRepository> cacheRepositoryProvider,
            Provider<GeneralNotificationsViewModel> viewModelProvider) {
        return new GeneralNotificationsFragment_MembersInjector(mTournamentInteractorProvider, cacheRepositoryProvider, viewModelProvider);
    }

    @Override
    public void injectMembers(GeneralNotificationsFragment instance) {
        // Base-class fields are filled first through TmmBaseFragment_MembersInjector, and the
        // fragment's own viewModel field is set after them.
        TmmBaseFragment_MembersInjector.injectMTournamentInteractor(instance, mTournamentInteractorProvider.get());
        TmmBaseFragment_MembersInjector.injectCacheRepository(instance, cacheRepositoryProvider.get());
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(
            GeneralNotificationsFragment instance, GeneralNotificationsViewModel viewModel) {
        // A plain field write, so viewModel must be reachable from this package; whatever value is
        // given, including null, is stored as is.
        instance.viewModel = viewModel;
    }
}
