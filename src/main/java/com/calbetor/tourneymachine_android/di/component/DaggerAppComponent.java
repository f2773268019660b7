/*
 * Builds the concrete AppComponent. The Builder collects or defaults the three modules, and
 * AppComponentImpl wires one memoizing provider per binding in initialize. Each accessor delegates
 * to its provider's get(), so the first call constructs the object through its module factory and
 * later calls return that same instance. Providers depend on other providers rather than on
 * objects, so nothing is constructed until an accessor first asks for it.
 */
package com.calbetor.tourneymachine_android.di.component;

import android.content.Context;

import com.calbetor.tourneymachine_android.data.RemoteConfigManager;
import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.data.repository.LiveScoringRepository;
import com.calbetor.tourneymachine_android.data.repository.SeasonRepository;
import com.calbetor.tourneymachine_android.data.repository.TournamentRepository;
import com.calbetor.tourneymachine_android.di.RepositoryModule;
import com.calbetor.tourneymachine_android.di.RepositoryModule_ProvideCacheRepositoryFactory;
import com.calbetor.tourneymachine_android.di.RepositoryModule_ProvideLiveScoringRepositoryFactory;
import com.calbetor.tourneymachine_android.di.RepositoryModule_ProvideRemoteConfigManagerFactory;
import com.calbetor.tourneymachine_android.di.RepositoryModule_ProvideSeasonRepositoryFactory;
import com.calbetor.tourneymachine_android.di.RepositoryModule_ProvideTeamRepositoryFactory;
import com.calbetor.tourneymachine_android.di.RepositoryModule_ProvideTournamentRepositoryFactory;
import com.calbetor.tourneymachine_android.di.RepositoryModule_ProvidesBillingClientWrapperFactory;
import com.calbetor.tourneymachine_android.di.SingletonInteractorModule;
import com.calbetor.tourneymachine_android.di.SingletonInteractorModule_ProvideTournamentInteractorFactory;
import com.calbetor.tourneymachine_android.di.TmmModule;
import com.calbetor.tourneymachine_android.di.TmmModule_ProvideAppContextFactory;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;
import com.calbetor.tourneymachine_android.followingteams.TeamRepository;
import com.calbetor.tourneymachine_android.subscriptions.BillingClientWrapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Returns an empty Builder; any module not set before build() is replaced by a default instance.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(), so all three modules are default-constructed.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    /**
     * The module fields stay null until a setter or build() fills them.
     */
    private TmmModule tmmModule;

    private RepositoryModule repositoryModule;

    private SingletonInteractorModule singletonInteractorModule;

    private Builder() {
    }

    /**
     * Rejects null through Preconditions.checkNotNull, so an explicitly passed null fails here
     * instead of being silently replaced in build().
     */
    public Builder tmmModule(TmmModule tmmModule) {
      this.tmmModule = Preconditions.checkNotNull(tmmModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder singletonInteractorModule(SingletonInteractorModule singletonInteractorModule) {
      this.singletonInteractorModule = Preconditions.checkNotNull(singletonInteractorModule);
      return this;
    }

    /**
     * Missing modules get no-argument instances, so building needs no setter calls. Calling
     * build() twice reuses the same module objects but creates two components, each with its own
     * singleton caches.
     */
    public AppComponent build() {
      if (tmmModule == null) {
        this.tmmModule = new TmmModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (singletonInteractorModule == null) {
        this.singletonInteractorModule = new SingletonInteractorModule();
      }
      return new AppComponentImpl(tmmModule, repositoryModule, singletonInteractorModule);
    }
  }

  /**
   * Its only state is one provider per binding, each assigned once by initialize during
   * construction.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    private Provider<CacheRepository> provideCacheRepositoryProvider;

    private Provider<TeamRepository> provideTeamRepositoryProvider;

    private Provider<SeasonRepository> provideSeasonRepositoryProvider;

    /**
     * No accessor exposes this provider; it only feeds the tournament interactor factory.
     */
    private Provider<TournamentRepository> provideTournamentRepositoryProvider;

    private Provider<TournamentInteractor> provideTournamentInteractorProvider;

    private Provider<RemoteConfigManager> provideRemoteConfigManagerProvider;

    /**
     * Only the billing wrapper factory consumes this context provider.
     */
    private Provider<Context> provideAppContextProvider;

    private Provider<BillingClientWrapper> providesBillingClientWrapperProvider;

    private Provider<LiveScoringRepository> provideLiveScoringRepositoryProvider;

    private AppComponentImpl(TmmModule tmmModuleParam, RepositoryModule repositoryModuleParam,
        SingletonInteractorModule singletonInteractorModuleParam) {
      initialize(tmmModuleParam, repositoryModuleParam, singletonInteractorModuleParam);
    }

    /**
     * Order matters: a provider passed to a factory must already be assigned, because the factory
     * receives the field's current reference. Moving a line above the one that assigns its
     * dependency would hand that factory null.
     */
    private void initialize(final TmmModule tmmModuleParam,
        final RepositoryModule repositoryModuleParam,
        final SingletonInteractorModule singletonInteractorModuleParam) {
      // The cache repository shares the singleton remote config provider
      this.provideRemoteConfigManagerProvider = DoubleCheck.provider(RepositoryModule_ProvideRemoteConfigManagerFactory.create(repositoryModuleParam));
      this.provideCacheRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCacheRepositoryFactory.create(repositoryModuleParam, provideRemoteConfigManagerProvider));
      this.provideTeamRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTeamRepositoryFactory.create(repositoryModuleParam));
      this.provideSeasonRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSeasonRepositoryFactory.create(repositoryModuleParam));
      this.provideTournamentRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTournamentRepositoryFactory.create(repositoryModuleParam));
      // The interactor is given the same memoized repository providers that back the accessors.
      // Any cache repository it obtains from them is therefore the instance that
      // provideCacheRepository returns.
      this.provideTournamentInteractorProvider = DoubleCheck.provider(SingletonInteractorModule_ProvideTournamentInteractorFactory.create(singletonInteractorModuleParam, provideTournamentRepositoryProvider, provideCacheRepositoryProvider));
      this.provideAppContextProvider = DoubleCheck.provider(TmmModule_ProvideAppContextFactory.create(tmmModuleParam));
      // The context comes from TmmModule through the provider assigned on the previous line. The
      // wrapper itself is not built until first requested.
      this.providesBillingClientWrapperProvider = DoubleCheck.provider(RepositoryModule_ProvidesBillingClientWrapperFactory.create(repositoryModuleParam, provideAppContextProvider));
      this.provideLiveScoringRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideLiveScoringRepositoryFactory.create(repositoryModuleParam));
    }

    /**
     * The first call builds the cache repository, which can pull in the remote config singleton.
     * Later calls return the cached instance.
     */
    @Override
    public CacheRepository provideCacheRepository() {
      return provideCacheRepositoryProvider.get();
    }

    @Override
    public TeamRepository provideTeamRepository() {
      return provideTeamRepositoryProvider.get();
    }

    @Override
    public SeasonRepository provideSeasonRepository() {
      return provideSeasonRepositoryProvider.get();
    }

    @Override
    public TournamentInteractor provideTournamentInteractor() {
      return provideTournamentInteractorProvider.get();
    }

    @Override
    public RemoteConfigManager provideRemoteConfigManager() {
      return provideRemoteConfigManagerProvider.get();
    }

    /**
     * The first call here is the point where TmmModule.provideAppContext runs. A null context
     * fails the checkNotNullFromProvides check at that moment.
     */
    @Override
    public BillingClientWrapper provideBillingClientWrapper() {
      return providesBillingClientWrapperProvider.get();
    }

    @Override
    public LiveScoringRepository provideLiveScoringRepository() {
      return provideLiveScoringRepositoryProvider.get();
    }
  }
}
