/*
 * Dagger module that builds the four domain interactors from repository interfaces bound elsewhere
 * in the graph. Every binding carries @ActivityScope, so a component with that scope hands out one
 * instance of each interactor for its lifetime instead of a new one per injection. The team and
 * ads interactors both receive a CacheRepository; because RepositoryModule binds that repository
 * as @Singleton, they end up holding the same cache object.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.data.repository.LiveScoringRepository;
import com.calbetor.tourneymachine_android.data.repository.SeasonRepository;
import com.calbetor.tourneymachine_android.domain.interactor.AdsInteractor;
import com.calbetor.tourneymachine_android.domain.interactor.AdsInteractorImpl;
import com.calbetor.tourneymachine_android.domain.interactor.LiveScoringInteractor;
import com.calbetor.tourneymachine_android.domain.interactor.LiveScoringInteractorImpl;
import com.calbetor.tourneymachine_android.domain.interactor.SeasonInteractor;
import com.calbetor.tourneymachine_android.domain.interactor.SeasonInteractorImpl;
import com.calbetor.tourneymachine_android.team.TeamInteractor;
import com.calbetor.tourneymachine_android.followingteams.TeamInteractorImpl;
import com.calbetor.tourneymachine_android.followingteams.TeamRepository;

import dagger.Provides;

@dagger.Module
public class InteractorModule {
    @ActivityScope
    @Provides
    TeamInteractor provideTeamInteractor(TeamRepository teamRepository, CacheRepository cacheRepository) {
        // Returns the team package's TeamInteractor interface, but the implementation and its
        // repository come from the followingteams package.
        return new TeamInteractorImpl(teamRepository, cacheRepository);
    }

    @ActivityScope
    @Provides
    AdsInteractor provideAdsInteractor(CacheRepository cacheRepository) {
        return new AdsInteractorImpl(cacheRepository);
    }

    @ActivityScope
    @Provides
    SeasonInteractor provideSeasonInteractor(SeasonRepository seasonRepository) {
        return new SeasonInteractorImpl(seasonRepository);
    }

    @ActivityScope
    @Provides
    LiveScoringInteractor provideLiveScoringInteractor(LiveScoringRepository liveScoringRepository) {
        // Each provider here calls a constructor directly, so the interactors themselves never
        // look up their own repositories.
        return new LiveScoringInteractorImpl(liveScoringRepository);
    }
}
