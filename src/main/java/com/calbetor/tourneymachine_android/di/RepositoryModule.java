/*
 * Dagger module binding the data-layer repositories, the remote-config manager and provider, and
 * the billing client wrapper, each marked @Singleton so the component holding it builds every one
 * once. Only two bindings take inputs: CacheRepository needs a RemoteConfigManager, resolved from
 * this same module, and BillingClientWrapper needs a Context, which TmmModule supplies as the
 * application object. All the other bindings are constructed with no arguments.
 */
package com.calbetor.tourneymachine_android.di;

import android.content.Context;

import com.calbetor.tourneymachine_android.data.FBRemoteConfigManager;
import com.calbetor.tourneymachine_android.data.RemoteConfigManager;
import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.data.local.RemoteConfigProvider;
import com.calbetor.tourneymachine_android.data.local.RemoteConfigProviderFirebase;
import com.calbetor.tourneymachine_android.data.repository.CacheRepositoryImpl;
import com.calbetor.tourneymachine_android.data.repository.LiveScoringRepository;
import com.calbetor.tourneymachine_android.data.repository.LiveScoringRepositoryImpl;
import com.calbetor.tourneymachine_android.data.repository.SeasonRepository;
import com.calbetor.tourneymachine_android.data.repository.SeasonRepositoryImpl;
import com.calbetor.tourneymachine_android.data.repository.TournamentRepository;
import com.calbetor.tourneymachine_android.data.repository.TournamentRepositoryImpl;
import com.calbetor.tourneymachine_android.followingteams.TeamRepository;
import com.calbetor.tourneymachine_android.followingteams.TeamRepositoryImpl;
import com.calbetor.tourneymachine_android.subscriptions.BillingClientWrapper;

import dagger.Provides;

import javax.inject.Singleton;

// Make module accessible whole application lifespan.
@dagger.Module
public class RepositoryModule {

    @Provides
    @Singleton
    CacheRepository provideCacheRepository(RemoteConfigManager remoteConfig) {
        // Since the RemoteConfigManager binding is singleton too, the cache repository shares its
        // config manager with every other consumer in the same component.
        return new CacheRepositoryImpl(remoteConfig);
    }

    @Provides
    @Singleton
    TournamentRepository provideTournamentRepository() {
        return new TournamentRepositoryImpl();
    }

    @Provides
    @Singleton
    TeamRepository provideTeamRepository() {
        return new TeamRepositoryImpl();
    }

    @Provides
    @Singleton
    SeasonRepository provideSeasonRepository() {
        return new SeasonRepositoryImpl();
    }

    @Provides
    @Singleton
    RemoteConfigManager provideRemoteConfigManager() {
        // The interface is bound to FBRemoteConfigManager; changing the class here changes it for
        // the cache repository as well.
        return new FBRemoteConfigManager();
    }

    @Provides
    @Singleton
    LiveScoringRepository provideLiveScoringRepository() {
        return new LiveScoringRepositoryImpl();
    }

    @Provides
    @Singleton
    RemoteConfigProvider provideRemoteConfigProvider() {
        // RemoteConfigProvider is a binding separate from RemoteConfigManager, so the two are
        // distinct objects with independent lifetimes.
        return new RemoteConfigProviderFirebase();
    }

    @Provides
    @Singleton
    BillingClientWrapper providesBillingClientWrapper(Context context) {
        // Built once, the wrapper keeps whatever Context it received on first request for as long
        // as the component lives.
        return new BillingClientWrapper(context);
    }
}
