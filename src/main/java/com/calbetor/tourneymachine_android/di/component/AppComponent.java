/*
 * Declares the application-wide object graph, built from TmmModule, RepositoryModule and
 * SingletonInteractorModule. Callers obtain the repositories, the tournament interactor, remote
 * config and the billing wrapper through these accessors. In DaggerAppComponent every accessor is
 * backed by a memoizing provider, so each returns one shared instance per component.
 */
package com.calbetor.tourneymachine_android.di.component;

import com.calbetor.tourneymachine_android.data.RemoteConfigManager;
import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.data.repository.LiveScoringRepository;
import com.calbetor.tourneymachine_android.data.repository.SeasonRepository;
import com.calbetor.tourneymachine_android.di.RepositoryModule;
import com.calbetor.tourneymachine_android.di.SingletonInteractorModule;
import com.calbetor.tourneymachine_android.di.TmmModule;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;
import com.calbetor.tourneymachine_android.followingteams.TeamRepository;
import com.calbetor.tourneymachine_android.subscriptions.BillingClientWrapper;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The Singleton scope ties scoped bindings to this component, so a second component instance holds
 * its own separate set of objects.
 */
@Singleton
@Component(modules = {TmmModule.class, RepositoryModule.class, SingletonInteractorModule.class})
public interface AppComponent {
    CacheRepository provideCacheRepository();

    TeamRepository provideTeamRepository();

    SeasonRepository provideSeasonRepository();

    TournamentInteractor provideTournamentInteractor();

    RemoteConfigManager provideRemoteConfigManager();

    BillingClientWrapper provideBillingClientWrapper();

    LiveScoringRepository provideLiveScoringRepository();

}
