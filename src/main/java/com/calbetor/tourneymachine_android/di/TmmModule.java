/*
 * Dagger module exposing the application object, both as SETourneyApplication and as Context, to
 * the singleton graph.
 */
package com.calbetor.tourneymachine_android.di;

import android.content.Context;

import com.calbetor.tourneymachine_android.SETourneyApplication;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public final class TmmModule {
    SETourneyApplication app;

    {
        // Read once when the module is constructed; both providers return this captured value, so
        // the instance must be available before the module is created.
        app = SETourneyApplication.Companion.getAppInstance();
    }

    /**
     * Provide application-level dependencies.
     */
    @Provides @Singleton Context provideAppContext() {
        return app;
    }

    @Provides @Singleton SETourneyApplication provideTmmApp() { return app; }
}
