/*
 * Builds the object graph that hands presenters, interactors and repositories to the app's
 * activities, fragments, views, adapters, presenter implementations and a data-management object.
 * A caller gets a Builder, supplies an AppComponent and optionally the two modules, and build()
 * creates the component, whose constructor sets up a set of lazily created, memoized providers.
 * Each public inject method passes its target to a private helper. The helper fetches each
 * dependency either from those memoized providers or by a direct call to the AppComponent, then
 * writes it into the target through that class's members-injector. Presenter and interactor
 * instances are shared by every target injected through one component instance, while
 * AppComponent-backed dependencies are fetched by a new call to the AppComponent on each
 * injection.
 */
package com.calbetor.tourneymachine_android.di.component;

import com.calbetor.tourneymachine_android.DataManagement;
import com.calbetor.tourneymachine_android.DataManagement_MembersInjector;
import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.data.repository.LiveScoringRepository;
import com.calbetor.tourneymachine_android.data.repository.SeasonRepository;
import com.calbetor.tourneymachine_android.di.InteractorModule;
import com.calbetor.tourneymachine_android.di.InteractorModule_ProvideAdsInteractorFactory;
import com.calbetor.tourneymachine_android.di.InteractorModule_ProvideLiveScoringInteractorFactory;
import com.calbetor.tourneymachine_android.di.InteractorModule_ProvideSeasonInteractorFactory;
import com.calbetor.tourneymachine_android.di.InteractorModule_ProvideTeamInteractorFactory;
import com.calbetor.tourneymachine_android.di.PresenterModule;
import com.calbetor.tourneymachine_android.di.PresenterModule_ProvideLiveGamesPresenterFactory;
import com.calbetor.tourneymachine_android.di.PresenterModule_ProvideLiveUpdatesPresenterFactory;
import com.calbetor.tourneymachine_android.di.PresenterModule_ProvideMainPresenterFactory;
import com.calbetor.tourneymachine_android.di.PresenterModule_ProvidePotentialBracketGamesPresenterFactory;
import com.calbetor.tourneymachine_android.di.PresenterModule_ProvideScoreboardEditorPresenterFactory;
import com.calbetor.tourneymachine_android.di.PresenterModule_ProvideScoreboardPresenterFactory;
import com.calbetor.tourneymachine_android.di.PresenterModule_ProvideSearchResultsPresenterFactory;
import com.calbetor.tourneymachine_android.di.PresenterModule_ProvideTournamentHomePresenterFactory;
import com.calbetor.tourneymachine_android.domain.interactor.AdsInteractor;
import com.calbetor.tourneymachine_android.domain.interactor.LiveScoringInteractor;
import com.calbetor.tourneymachine_android.domain.interactor.SeasonInteractor;
import com.calbetor.tourneymachine_android.team.TeamInteractor;
import com.calbetor.tourneymachine_android.followingteams.TeamRepository;
import com.calbetor.tourneymachine_android.launch.MainActivity;
import com.calbetor.tourneymachine_android.launch.MainActivity_MembersInjector;
import com.calbetor.tourneymachine_android.launch.MainPresenter;
import com.calbetor.tourneymachine_android.launch.MainPresenterImpl;
import com.calbetor.tourneymachine_android.launch.MainPresenterImpl_MembersInjector;
import com.calbetor.tourneymachine_android.morepage.MoreFragment;
import com.calbetor.tourneymachine_android.pitchcountreport.PitchCountFragment;
import com.calbetor.tourneymachine_android.subscriptions.BillingClientWrapper;
import com.calbetor.tourneymachine_android.subscriptions.SubscriptionPurchaseActivity;
import com.calbetor.tourneymachine_android.ui.activity.BaseWebViewActivity;
import com.calbetor.tourneymachine_android.ui.activity.FindEventActivity;
import com.calbetor.tourneymachine_android.ui.activity.FindEventActivity_MembersInjector;
import com.calbetor.tourneymachine_android.ui.activity.LiveUpdatesActivity;
import com.calbetor.tourneymachine_android.ui.activity.LiveUpdatesActivity_MembersInjector;
import com.calbetor.tourneymachine_android.ui.activity.LoadTournamentActivity;
import com.calbetor.tourneymachine_android.ui.activity.LoadTournamentActivity_MembersInjector;
import com.calbetor.tourneymachine_android.ui.activity.SearchResultsActivity;
import com.calbetor.tourneymachine_android.ui.activity.SearchResultsActivity_MembersInjector;
import com.calbetor.tourneymachine_android.ui.adapter.FindEventAdapter;
import com.calbetor.tourneymachine_android.ui.adapter.FindEventAdapter_MembersInjector;
import com.calbetor.tourneymachine_android.ui.adapter.FindTeamAdapter;
import com.calbetor.tourneymachine_android.ui.adapter.FindTeamAdapter_MembersInjector;
import com.calbetor.tourneymachine_android.ui.customview.GameListView;
import com.calbetor.tourneymachine_android.ui.customview.GameListView_MembersInjector;
import com.calbetor.tourneymachine_android.ui.fragment.BaseEditorFragment;
import com.calbetor.tourneymachine_android.ui.fragment.BaseEditorFragment_MembersInjector;
import com.calbetor.tourneymachine_android.ui.fragment.DivisionBracketFragment;
import com.calbetor.tourneymachine_android.ui.fragment.DivisionBracketFragment_MembersInjector;
import com.calbetor.tourneymachine_android.ui.fragment.DivisionStandingsFragment;
import com.calbetor.tourneymachine_android.ui.fragment.DivisionStandingsFragment_MembersInjector;
import com.calbetor.tourneymachine_android.ui.fragment.LiveGamesFragment;
import com.calbetor.tourneymachine_android.ui.fragment.LiveGamesFragment_MembersInjector;
import com.calbetor.tourneymachine_android.ui.fragment.MultiTeamScheduleFragment;
import com.calbetor.tourneymachine_android.ui.fragment.MultiTeamScheduleFragment_MembersInjector;
import com.calbetor.tourneymachine_android.ui.fragment.PlacesFragment;
import com.calbetor.tourneymachine_android.ui.fragment.PlacesFragment_MembersInjector;
import com.calbetor.tourneymachine_android.ui.fragment.PotentialBracketGamesFragment;
import com.calbetor.tourneymachine_android.ui.fragment.PotentialBracketGamesFragment_MembersInjector;
import com.calbetor.tourneymachine_android.ui.fragment.ScoreboardFragment;
import com.calbetor.tourneymachine_android.ui.fragment.ScoreboardFragment_MembersInjector;
import com.calbetor.tourneymachine_android.ui.fragment.TeamFragment;
import com.calbetor.tourneymachine_android.ui.fragment.TeamFragment_MembersInjector;
import com.calbetor.tourneymachine_android.ui.fragment.TmmBaseFragment;
import com.calbetor.tourneymachine_android.ui.fragment.TmmBaseFragment_MembersInjector;
import com.calbetor.tourneymachine_android.ui.fragment.TournamentHomeFragment;
import com.calbetor.tourneymachine_android.ui.fragment.TournamentHomeFragment_MembersInjector;
import com.calbetor.tourneymachine_android.ui.presenter.LiveGamesPresenter;
import com.calbetor.tourneymachine_android.ui.presenter.LiveGamesPresenterImpl;
import com.calbetor.tourneymachine_android.ui.presenter.LiveGamesPresenterImpl_MembersInjector;
import com.calbetor.tourneymachine_android.ui.presenter.LiveUpdatesPresenter;
import com.calbetor.tourneymachine_android.ui.presenter.LiveUpdatesPresenterImpl;
import com.calbetor.tourneymachine_android.ui.presenter.LiveUpdatesPresenterImpl_MembersInjector;
import com.calbetor.tourneymachine_android.ui.presenter.PotentialBracketGamesPresenter;
import com.calbetor.tourneymachine_android.ui.presenter.PotentialBracketGamesPresenterImpl;
import com.calbetor.tourneymachine_android.ui.presenter.PotentialBracketGamesPresenterImpl_MembersInjector;
import com.calbetor.tourneymachine_android.ui.presenter.ScoreboardEditorPresenter;
import com.calbetor.tourneymachine_android.ui.presenter.ScoreboardEditorPresenterImpl;
import com.calbetor.tourneymachine_android.ui.presenter.ScoreboardEditorPresenterImpl_MembersInjector;
import com.calbetor.tourneymachine_android.ui.presenter.ScoreboardPresenter;
import com.calbetor.tourneymachine_android.ui.presenter.ScoreboardPresenterImpl;
import com.calbetor.tourneymachine_android.ui.presenter.ScoreboardPresenterImpl_MembersInjector;
import com.calbetor.tourneymachine_android.ui.presenter.SearchResultsPresenter;
import com.calbetor.tourneymachine_android.ui.presenter.SearchResultsPresenterImpl;
import com.calbetor.tourneymachine_android.ui.presenter.SearchResultsPresenterImpl_MembersInjector;
import com.calbetor.tourneymachine_android.ui.presenter.TournamentHomePresenter;
import com.calbetor.tourneymachine_android.ui.presenter.TournamentHomePresenterImpl;
import com.calbetor.tourneymachine_android.ui.presenter.TournamentHomePresenterImpl_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holder for the builder entry point. The constructor is private and there are no instance
 * members, so the class is never instantiated and only builder() is used from outside.
 */
public final class DaggerViewInjectorComponent {
  private DaggerViewInjectorComponent() {}

  /**
   * Each call returns a new, empty Builder. Components built from separate builders share no
   * presenter or interactor instances, because each component creates its own memoized providers.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three inputs for one component. Setters return the builder itself so calls can be
   * chained, and a setter may be called again before build() to replace an earlier value.
   */
  public static final class Builder {
    /**
     * Required input with no default, so build() fails if it is still null.
     */
    private AppComponent appComponent;
    /**
     * Optional; if left null, build() substitutes a new instance made with the no-argument
     * constructor.
     */
    private InteractorModule interactorModule;
    /**
     * Optional in the same way as the interactor module: build() fills in a default when it is
     * null.
     */
    private PresenterModule presenterModule;

    private Builder() {}

    /**
     * Fills in missing modules, checks the required AppComponent, then constructs the component
     * from the builder's fields. Example: builder().appComponent(app).build() yields a component
     * with a fresh InteractorModule and PresenterModule, while builder().build() with no
     * AppComponent throws IllegalStateException. Calling build() twice on one builder yields two
     * independent components that reuse the same module objects, since the defaults were stored on
     * the first call.
     */
    public ViewInjectorComponent build() {
      // The defaults are stored back into the builder because the component's initialize() reads
      // builder fields directly and would otherwise pass a null module to the factories.
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      // Checked after the module defaults because only this field has no fallback. A missing value
      // stops construction here instead of surfacing later as a null inside a repository provider.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ViewInjectorComponentImpl(this);
    }

    /**
     * Null is rejected at once with a NullPointerException, so passing null cannot be used to ask
     * for the default module; leave the call out instead.
     */
    public Builder interactorModule(InteractorModule interactorModule) {
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }

    /**
     * As with interactorModule, null throws here; leave the call out to get the default
     * PresenterModule.
     */
    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Must be called before build(). Null is rejected here with a NullPointerException rather than
     * at build time.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * The component itself. It keeps the AppComponent for dependencies fetched on each injection,
   * plus one memoized provider per presenter or interactor type, so each of those objects is
   * created at most once per component instance, on first request.
   */
  private static final class ViewInjectorComponentImpl implements ViewInjectorComponent {
    /**
     * Source of the tournament interactor, cache repository, remote config, billing wrapper and
     * the repositories handed to the interactor factories. It is read on every injection that
     * needs one of these.
     */
    private final AppComponent appComponent;

    private final ViewInjectorComponentImpl viewInjectorComponentImpl = this;

    /**
     * Wrapped in DoubleCheck in initialize(), so every MainActivity injected through this
     * component receives the same MainPresenter instance.
     */
    private Provider<MainPresenter> provideMainPresenterProvider;

    private Provider<SearchResultsPresenter> provideSearchResultsPresenterProvider;

    private Provider<TournamentHomePresenter> provideTournamentHomePresenterProvider;

    /**
     * Shared by TeamFragment, MultiTeamScheduleFragment, DivisionStandingsFragment and
     * TournamentHomePresenterImpl. Example: injecting a TeamFragment and then a
     * DivisionStandingsFragment through one component gives both the same TeamInteractor, which is
     * built on the first get().
     */
    private Provider<TeamInteractor> provideTeamInteractorProvider;

    private Provider<PotentialBracketGamesPresenter> providePotentialBracketGamesPresenterProvider;

    private Provider<SeasonInteractor> provideSeasonInteractorProvider;

    private Provider<AdsInteractor> provideAdsInteractorProvider;

    private Provider<LiveGamesPresenter> provideLiveGamesPresenterProvider;

    private Provider<LiveUpdatesPresenter> provideLiveUpdatesPresenterProvider;

    private Provider<ScoreboardPresenter> provideScoreboardPresenterProvider;

    private Provider<ScoreboardEditorPresenter> provideScoreboardEditorPresenterProvider;

    /**
     * Shared by four presenter implementations: live games, live updates, scoreboard and
     * scoreboard editor.
     */
    private Provider<LiveScoringInteractor> provideLiveScoringInteractorProvider;

    /**
     * Copies the AppComponent out of the builder before initialize() so the private injection
     * helpers can reach it after the builder is gone. initialize() itself reads from the builder.
     */
    private ViewInjectorComponentImpl(Builder builder) {
      this.appComponent = builder.appComponent;
      initialize(builder);
    }

    /**
     * Creates every provider but calls get() on none of them. DoubleCheck defers the wrapped
     * factory until the first request, so constructing the component creates no presenter,
     * interactor or repository.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
      // Each presenter factory is given nothing but the PresenterModule. A presenter's own fields
      // are filled only when the matching inject method for its implementation class is called.
      this.provideMainPresenterProvider =
          DoubleCheck.provider(PresenterModule_ProvideMainPresenterFactory.create(builder.presenterModule));
      this.provideSearchResultsPresenterProvider =
          DoubleCheck.provider(PresenterModule_ProvideSearchResultsPresenterFactory.create(builder.presenterModule));
      this.provideTournamentHomePresenterProvider =
          DoubleCheck.provider(PresenterModule_ProvideTournamentHomePresenterFactory.create(builder.presenterModule));
      // The team interactor factory receives two repository providers backed by the AppComponent.
      // Those providers do not call the AppComponent until the factory asks them for a value.
      this.provideTeamInteractorProvider =
          DoubleCheck.provider(InteractorModule_ProvideTeamInteractorFactory.create(
              builder.interactorModule,
              new ProvideTeamRepositoryProvider(builder.appComponent),
              new ProvideCacheRepositoryProvider(builder.appComponent)));
      this.providePotentialBracketGamesPresenterProvider =
          DoubleCheck.provider(PresenterModule_ProvidePotentialBracketGamesPresenterFactory.create(builder.presenterModule));
      // The season repository reaches the interactor only through this wrapper. It is consulted
      // only once the season interactor is first requested.
      this.provideSeasonInteractorProvider =
          DoubleCheck.provider(InteractorModule_ProvideSeasonInteractorFactory.create(
              builder.interactorModule,
              new ProvideSeasonRepositoryProvider(builder.appComponent)));
      // Gets its own ProvideCacheRepositoryProvider object, separate from the one given to the
      // team interactor. Both forward to the same AppComponent method.
      this.provideAdsInteractorProvider =
          DoubleCheck.provider(InteractorModule_ProvideAdsInteractorFactory.create(
              builder.interactorModule,
              new ProvideCacheRepositoryProvider(builder.appComponent)));
      this.provideLiveGamesPresenterProvider =
          DoubleCheck.provider(PresenterModule_ProvideLiveGamesPresenterFactory.create(builder.presenterModule));
      this.provideLiveUpdatesPresenterProvider =
          DoubleCheck.provider(PresenterModule_ProvideLiveUpdatesPresenterFactory.create(builder.presenterModule));
      this.provideScoreboardPresenterProvider =
          DoubleCheck.provider(PresenterModule_ProvideScoreboardPresenterFactory.create(builder.presenterModule));
      this.provideScoreboardEditorPresenterProvider =
          DoubleCheck.provider(PresenterModule_ProvideScoreboardEditorPresenterFactory.create(builder.presenterModule));
      // The live scoring repository wrapper is the only consumer of provideLiveScoringRepository
      // in this component.
      this.provideLiveScoringInteractorProvider =
          DoubleCheck.provider(InteractorModule_ProvideLiveScoringInteractorFactory.create(
              builder.interactorModule,
              new ProvideLiveScoringRepositoryProvider(builder.appComponent)));
    }

    /**
     * Performs no injection: the application object is accepted, but this component sets none of
     * its fields.
     */
    @Override
    public void injectApplication(SETourneyApplication setTourneyApplication) {}

    /**
     * Each public inject method is an overload chosen by the argument's static type at the call
     * site.
     */
    @Override
    public void injectActivity(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void injectActivity(LoadTournamentActivity loadTournamentActivity) {
      injectLoadTournamentActivity(loadTournamentActivity);
    }

    @Override
    public void injectActivity(SearchResultsActivity searchResultsActivity) {
      injectSearchResultsActivity(searchResultsActivity);
    }

    @Override
    public void injectActivity(FindEventActivity findEventActivity) {
      injectFindEventActivity(findEventActivity);
    }

    /**
     * No dependencies are written to a SubscriptionPurchaseActivity. The BaseWebViewActivity
     * overload below is empty in the same way.
     */
    @Override
    public void injectActivity(SubscriptionPurchaseActivity subscriptionPurchaseActivity) {}

    @Override
    public void injectActivity(BaseWebViewActivity baseWebViewActivity) {}

    @Override
    public void injectActivity(LiveUpdatesActivity liveUpdatesActivity) {
      injectLiveUpdatesActivity(liveUpdatesActivity);
    }

    @Override
    public void injectFragment(TournamentHomeFragment tournamentHomeFragment) {
      injectTournamentHomeFragment(tournamentHomeFragment);
    }

    /**
     * Used only when the caller's static type is TmmBaseFragment. Example: a
     * TournamentHomeFragment passed as a TmmBaseFragment gets the tournament interactor and cache
     * repository but not its presenter, because overload selection picks this method.
     */
    @Override
    public void injectFragment(TmmBaseFragment tmmBaseFragment) {
      injectTmmBaseFragment(tmmBaseFragment);
    }

    /**
     * Writes nothing, like the MoreFragment overload below.
     */
    @Override
    public void injectFragment(PitchCountFragment pitchCountFragment) {}

    @Override
    public void injectFragment(TeamFragment teamFragment) {
      injectTeamFragment(teamFragment);
    }

    @Override
    public void injectFragment(MoreFragment moreFragment) {}

    @Override
    public void injectFragment(MultiTeamScheduleFragment multiTeamScheduleFragment) {
      injectMultiTeamScheduleFragment(multiTeamScheduleFragment);
    }

    @Override
    public void injectFragment(DivisionStandingsFragment divisionStandingsFragment) {
      injectDivisionStandingsFragment(divisionStandingsFragment);
    }

    @Override
    public void injectFragment(
        PotentialBracketGamesFragment potentialBracketGamesFragment) {
      injectPotentialBracketGamesFragment(potentialBracketGamesFragment);
    }

    @Override
    public void injectFragment(DivisionBracketFragment divisionBracketFragment) {
      injectDivisionBracketFragment(divisionBracketFragment);
    }

    @Override
    public void injectFragment(PlacesFragment placesFragment) {
      injectPlacesFragment(placesFragment);
    }

    @Override
    public void injectFragment(LiveGamesFragment liveGamesFragment) {
      injectLiveGamesFragment(liveGamesFragment);
    }

    @Override
    public void injectFragment(ScoreboardFragment scoreboardFragment) {
      injectScoreboardFragment(scoreboardFragment);
    }

    @Override
    public void injectFragment(BaseEditorFragment baseEditorFragment) {
      injectBaseEditorFragment(baseEditorFragment);
    }

    @Override
    public void injectView(GameListView gameListView) {
      injectGameListView(gameListView);
    }

    @Override
    public void injectAdapter(FindEventAdapter findEventAdapter) {
      injectFindEventAdapter(findEventAdapter);
    }

    @Override
    public void injectAdapter(FindTeamAdapter findTeamAdapter) {
      injectFindTeamAdapter(findTeamAdapter);
    }

    /**
     * Writes nothing into the billing wrapper. MainPresenterImpl receives a BillingClientWrapper
     * from the AppComponent instead.
     */
    @Override
    public void inject(BillingClientWrapper billingClientWrapper) {}

    /**
     * Presenter implementations are injected separately from the views that hold them. Injecting a
     * fragment sets only its presenter reference and does not call this method, so the presenter's
     * own fields stay unset until it is passed here.
     */
    @Override
    public void inject(TournamentHomePresenterImpl tournamentHomePresenterImpl) {
      injectTournamentHomePresenterImpl(tournamentHomePresenterImpl);
    }

    @Override
    public void inject(MainPresenterImpl mainPresenterImpl) {
      injectMainPresenterImpl(mainPresenterImpl);
    }

    @Override
    public void inject(PotentialBracketGamesPresenterImpl potentialBracketGamesPresenterImpl) {
      injectPotentialBracketGamesPresenterImpl(potentialBracketGamesPresenterImpl);
    }

    @Override
    public void inject(SearchResultsPresenterImpl searchResultsPresenterImpl) {
      injectSearchResultsPresenterImpl(searchResultsPresenterImpl);
    }

    @Override
    public void inject(LiveGamesPresenterImpl liveGamesPresenterImpl) {
      injectLiveGamesPresenterImpl(liveGamesPresenterImpl);
    }

    @Override
    public void inject(LiveUpdatesPresenterImpl liveUpdatesPresenterImpl) {
      injectLiveUpdatesPresenterImpl(liveUpdatesPresenterImpl);
    }

    @Override
    public void inject(ScoreboardPresenterImpl scoreboardPresenterImpl) {
      injectScoreboardPresenterImpl(scoreboardPresenterImpl);
    }

    @Override
    public void inject(ScoreboardEditorPresenterImpl scoreboardEditorPresenterImpl) {
      injectScoreboardEditorPresenterImpl(scoreboardEditorPresenterImpl);
    }

    /**
     * The data-management object receives only the cache repository.
     */
    @Override
    public void inject(DataManagement dataManagement) {
      injectDataManagement(dataManagement);
    }

    /**
     * Fetches the memoized presenter. The first MainActivity injected triggers its creation
     * through the PresenterModule, and later ones, including a recreated activity, reuse it while
     * the same component is used.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMainPresenter(instance, provideMainPresenterProvider.get());
      return instance;
    }

    private LoadTournamentActivity injectLoadTournamentActivity(LoadTournamentActivity instance) {
      // checkNotNullFromComponent throws a NullPointerException if the AppComponent returns null,
      // so a missing binding fails at injection time rather than later inside the activity.
      LoadTournamentActivity_MembersInjector.injectMTournamentInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.provideTournamentInteractor()));
      return instance;
    }

    private SearchResultsActivity injectSearchResultsActivity(SearchResultsActivity instance) {
      SearchResultsActivity_MembersInjector.injectPresenter(instance, provideSearchResultsPresenterProvider.get());
      return instance;
    }

    /**
     * Two separate AppComponent calls on each injection. Whether two activities share the
     * interactor or cache repository depends on the AppComponent, not on this class.
     */
    private FindEventActivity injectFindEventActivity(FindEventActivity instance) {
      FindEventActivity_MembersInjector.injectMTournamentInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.provideTournamentInteractor()));
      FindEventActivity_MembersInjector.injectCacheRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.provideCacheRepository()));
      return instance;
    }



    /**
     * Base-class fields are written first through TmmBaseFragment's injector, then the subclass's
     * own presenter. The fragment helpers below repeat this pattern because a subclass overload
     * does not call injectTmmBaseFragment.
     */
    private TournamentHomeFragment injectTournamentHomeFragment(TournamentHomeFragment instance) {
      TmmBaseFragment_MembersInjector.injectMTournamentInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.provideTournamentInteractor()));
      TmmBaseFragment_MembersInjector.injectCacheRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.provideCacheRepository()));
      TournamentHomeFragment_MembersInjector.injectMTournamentHomePresenter(instance, provideTournamentHomePresenterProvider.get());
      return instance;
    }

    /**
     * Sets the two base fields and nothing else.
     */
    private TmmBaseFragment injectTmmBaseFragment(TmmBaseFragment instance) {
      TmmBaseFragment_MembersInjector.injectMTournamentInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.provideTournamentInteractor()));
      TmmBaseFragment_MembersInjector.injectCacheRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.provideCacheRepository()));
      return instance;
    }


    /**
     * The team interactor comes from the shared memoized provider. This fragment therefore sees
     * the same instance as the other team-interactor users within one component.
     */
    private TeamFragment injectTeamFragment(TeamFragment instance) {
      TmmBaseFragment_MembersInjector.injectMTournamentInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.provideTournamentInteractor()));
      TmmBaseFragment_MembersInjector.injectCacheRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.provideCacheRepository()));
      TeamFragment_MembersInjector.injectMTeamInteractor(instance, provideTeamInteractorProvider.get());
      return instance;
    }


    /**
     * Same base fields plus the shared team interactor, so schedule and team screens work against
     * one TeamInteractor per component.
     */
    private MultiTeamScheduleFragment injectMultiTeamScheduleFragment(
        MultiTeamScheduleFragment instance) {
      TmmBaseFragment_MembersInjector.injectMTournamentInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.provideTournamentInteractor()));
      TmmBaseFragment_MembersInjector.injectCacheRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.provideCacheRepository()));
      MultiTeamScheduleFragment_MembersInjector.injectMTeamInteractor(instance, provideTeamInteractorProvider.get());
      return instance;
    }

    private DivisionStandingsFragment injectDivisionStandingsFragment(
        DivisionStandingsFragment instance) {
      TmmBaseFragment_MembersInjector.injectMTournamentInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.provideTournamentInteractor()));
      TmmBaseFragment_MembersInjector.injectCacheRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.provideCacheRepository()));
      DivisionStandingsFragment_MembersInjector.injectMTeamInteractor(instance, provideTeamInteractorProvider.get());
      return instance;
    }

    /**
     * The presenter is memoized, so every PotentialBracketGamesFragment injected through this
     * component holds the same presenter object.
     */
    private PotentialBracketGamesFragment injectPotentialBracketGamesFragment(
        PotentialBracketGamesFragment instance) {
      TmmBaseFragment_MembersInjector.injectMTournamentInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.provideTournamentInteractor()));
      TmmBaseFragment_MembersInjector.injectCacheRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.provideCacheRepository()));
      PotentialBracketGamesFragment_MembersInjector.injectMPresenter(instance, providePotentialBracketGamesPresenterProvider.get());
      return instance;
    }

    private DivisionBracketFragment injectDivisionBracketFragment(DivisionBracketFragment instance) {
      TmmBaseFragment_MembersInjector.injectMTournamentInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.provideTournamentInteractor()));
      TmmBaseFragment_MembersInjector.injectCacheRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.provideCacheRepository()));
      DivisionBracketFragment_MembersInjector.injectCacheRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.provideCacheRepository()));
      return instance;
    }

    /**
     * PlacesFragment is the only target here that receives the value from
     * provideRemoteConfigManager, written through injectRemoteConfigProvider.
     */
    private PlacesFragment injectPlacesFragment(PlacesFragment instance) {
      TmmBaseFragment_MembersInjector.injectMTournamentInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.provideTournamentInteractor()));
      TmmBaseFragment_MembersInjector.injectCacheRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.provideCacheRepository()));
      PlacesFragment_MembersInjector.injectRemoteConfigProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.provideRemoteConfigManager()));
      return instance;
    }

    /**
     * GameListView is a view, not a TmmBaseFragment, yet its own injector gives it the same two
     * dependencies the base fragment gets.
     */
    private GameListView injectGameListView(GameListView instance) {
      GameListView_MembersInjector.injectMTournamentInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.provideTournamentInteractor()));
      GameListView_MembersInjector.injectCacheRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.provideCacheRepository()));
      return instance;
    }

    /**
     * Each adapter receives only the tournament interactor, fetched from the AppComponent on every
     * injection.
     */
    private FindEventAdapter injectFindEventAdapter(FindEventAdapter instance) {
      FindEventAdapter_MembersInjector.injectMTournamentInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.provideTournamentInteractor()));
      return instance;
    }

    private FindTeamAdapter injectFindTeamAdapter(FindTeamAdapter instance) {
      FindTeamAdapter_MembersInjector.injectMTournamentInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.provideTournamentInteractor()));
      return instance;
    }

    /**
     * Receives three memoized interactors. No other target in this component uses the season and
     * ads interactors, so their factories run only when a TournamentHomePresenterImpl is first
     * injected.
     */
    private TournamentHomePresenterImpl injectTournamentHomePresenterImpl(
        TournamentHomePresenterImpl instance) {
      TournamentHomePresenterImpl_MembersInjector.injectMTeamInteractor(instance, provideTeamInteractorProvider.get());
      TournamentHomePresenterImpl_MembersInjector.injectMSeasonInteractor(instance, provideSeasonInteractorProvider.get());
      TournamentHomePresenterImpl_MembersInjector.injectMAdsInteractor(instance, provideAdsInteractorProvider.get());
      return instance;
    }

    /**
     * MainPresenterImpl is the only target here that receives the billing wrapper. Both values
     * come straight from the AppComponent, not from memoized providers.
     */
    private MainPresenterImpl injectMainPresenterImpl(MainPresenterImpl instance) {
      MainPresenterImpl_MembersInjector.injectInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.provideTournamentInteractor()));
      MainPresenterImpl_MembersInjector.injectBillingClientWrapper(instance, Preconditions.checkNotNullFromComponent(appComponent.provideBillingClientWrapper()));
      return instance;
    }

    /**
     * Only the tournament interactor is written. The memoized PotentialBracketGamesPresenter
     * handed to fragments gets this only if it is passed to the matching inject overload.
     */
    private PotentialBracketGamesPresenterImpl injectPotentialBracketGamesPresenterImpl(
        PotentialBracketGamesPresenterImpl instance) {
      PotentialBracketGamesPresenterImpl_MembersInjector.injectMTournamentInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.provideTournamentInteractor()));
      return instance;
    }

    private SearchResultsPresenterImpl injectSearchResultsPresenterImpl(
        SearchResultsPresenterImpl instance) {
      SearchResultsPresenterImpl_MembersInjector.injectMTournamentInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.provideTournamentInteractor()));
      return instance;
    }

    /**
     * Unlike the fragments, this activity has no base-class fields to fill and receives only its
     * memoized presenter.
     */
    private LiveUpdatesActivity injectLiveUpdatesActivity(LiveUpdatesActivity instance) {
      LiveUpdatesActivity_MembersInjector.injectMLiveUpdatesPresenter(instance, provideLiveUpdatesPresenterProvider.get());
      return instance;
    }

    /**
     * Base fields first, then the shared LiveGamesPresenter, so every live games fragment in one
     * component talks to the same presenter.
     */
    private LiveGamesFragment injectLiveGamesFragment(LiveGamesFragment instance) {
      TmmBaseFragment_MembersInjector.injectMTournamentInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.provideTournamentInteractor()));
      TmmBaseFragment_MembersInjector.injectCacheRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.provideCacheRepository()));
      LiveGamesFragment_MembersInjector.injectMLiveGamesPresenter(instance, provideLiveGamesPresenterProvider.get());
      return instance;
    }

    /**
     * Unlike most fragments here, ScoreboardFragment receives no TmmBaseFragment fields, only its
     * memoized presenter. BaseEditorFragment below is handled the same way.
     */
    private ScoreboardFragment injectScoreboardFragment(ScoreboardFragment instance) {
      ScoreboardFragment_MembersInjector.injectMScoreboardPresenter(instance, provideScoreboardPresenterProvider.get());
      return instance;
    }

    private BaseEditorFragment injectBaseEditorFragment(BaseEditorFragment instance) {
      BaseEditorFragment_MembersInjector.injectMScoreboardEditorPresenter(instance, provideScoreboardEditorPresenterProvider.get());
      return instance;
    }

    /**
     * The live scoring interactor is memoized and shared. The tournament interactor comes from a
     * fresh AppComponent call on each injection.
     */
    private LiveGamesPresenterImpl injectLiveGamesPresenterImpl(LiveGamesPresenterImpl instance) {
      LiveGamesPresenterImpl_MembersInjector.injectMLiveScoringInteractor(instance, provideLiveScoringInteractorProvider.get());
      LiveGamesPresenterImpl_MembersInjector.injectMTournamentInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.provideTournamentInteractor()));
      return instance;
    }

    /**
     * Receives the same live scoring interactor as the other three live-scoring presenters in this
     * component.
     */
    private LiveUpdatesPresenterImpl injectLiveUpdatesPresenterImpl(LiveUpdatesPresenterImpl instance) {
      LiveUpdatesPresenterImpl_MembersInjector.injectMLiveScoringInteractor(instance, provideLiveScoringInteractorProvider.get());
      return instance;
    }

    private ScoreboardPresenterImpl injectScoreboardPresenterImpl(ScoreboardPresenterImpl instance) {
      ScoreboardPresenterImpl_MembersInjector.injectMLiveScoringInteractor(instance, provideLiveScoringInteractorProvider.get());
      return instance;
    }

    private ScoreboardEditorPresenterImpl injectScoreboardEditorPresenterImpl(
        ScoreboardEditorPresenterImpl instance) {
      ScoreboardEditorPresenterImpl_MembersInjector.injectMLiveScoringInteractor(instance, provideLiveScoringInteractorProvider.get());
      return instance;
    }

    /**
     * The cache repository is fetched from the AppComponent on each call, so injecting two
     * DataManagement objects makes two AppComponent calls.
     */
    private DataManagement injectDataManagement(DataManagement instance) {
      DataManagement_MembersInjector.injectMCacheRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.provideCacheRepository()));
      return instance;
    }

    /**
     * Adapts an AppComponent method to a Provider so the interactor factories can take it as an
     * argument. Each get() calls the AppComponent again and throws a NullPointerException if it
     * returns null; nothing is cached at this level.
     */
    private static final class ProvideTeamRepositoryProvider implements Provider<TeamRepository> {
      private final AppComponent appComponent;

      ProvideTeamRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TeamRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideTeamRepository());
      }
    }

    /**
     * Same adapter for the cache repository. Separate instances are built for the team and ads
     * interactor factories, but both forward to provideCacheRepository.
     */
    private static final class ProvideCacheRepositoryProvider implements Provider<CacheRepository> {
      private final AppComponent appComponent;

      ProvideCacheRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CacheRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideCacheRepository());
      }
    }

    /**
     * Same adapter for the season repository, used only by the season interactor factory.
     */
    private static final class ProvideSeasonRepositoryProvider implements Provider<SeasonRepository> {
      private final AppComponent appComponent;

      ProvideSeasonRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SeasonRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideSeasonRepository());
      }
    }

    /**
     * Same adapter for the live scoring repository, used only by the live scoring interactor
     * factory.
     */
    private static final class ProvideLiveScoringRepositoryProvider implements Provider<LiveScoringRepository> {
      private final AppComponent appComponent;

      ProvideLiveScoringRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LiveScoringRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.provideLiveScoringRepository());
      }
    }
  }
}
