/*
 * Dagger module for the one interactor bound @Singleton rather than @ActivityScope:
 * TournamentInteractor, built from the tournament and cache repositories, so a single instance
 * serves the whole application-level component.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.data.repository.TournamentRepository;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractorImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class SingletonInteractorModule {

    @Provides @Singleton TournamentInteractor provideTournamentInteractor(TournamentRepository repository,
            CacheRepository cacheRepository) {
        // Both repositories are singletons from RepositoryModule, so this interactor shares them
        // with every other consumer.
        return new TournamentInteractorImpl(repository, cacheRepository);
    }
}
