/*
 * Declares the Dagger component that fills the @Inject members of the app's screens, adapters,
 * presenters and a few helpers after they have been created. Its object graph combines the
 * bindings that AppComponent exposes with those of InteractorModule and PresenterModule. Dagger
 * generates the implementation. An object listed here gets its fields filled by passing it to the
 * overload for its own class on a built component.
 */
package com.calbetor.tourneymachine_android.di.component;

import com.calbetor.tourneymachine_android.DataManagement;
import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.di.ActivityScope;
import com.calbetor.tourneymachine_android.di.InteractorModule;
import com.calbetor.tourneymachine_android.di.PresenterModule;
import com.calbetor.tourneymachine_android.launch.MainActivity;
import com.calbetor.tourneymachine_android.launch.MainPresenterImpl;
import com.calbetor.tourneymachine_android.morepage.MoreFragment;
import com.calbetor.tourneymachine_android.pitchcountreport.PitchCountFragment;
import com.calbetor.tourneymachine_android.subscriptions.BillingClientWrapper;
import com.calbetor.tourneymachine_android.subscriptions.SubscriptionPurchaseActivity;
import com.calbetor.tourneymachine_android.ui.activity.BaseWebViewActivity;
import com.calbetor.tourneymachine_android.ui.activity.FindEventActivity;
import com.calbetor.tourneymachine_android.ui.activity.LiveUpdatesActivity;
import com.calbetor.tourneymachine_android.ui.activity.LoadTournamentActivity;
import com.calbetor.tourneymachine_android.ui.activity.SearchResultsActivity;
import com.calbetor.tourneymachine_android.ui.adapter.FindEventAdapter;
import com.calbetor.tourneymachine_android.ui.adapter.FindTeamAdapter;
import com.calbetor.tourneymachine_android.ui.customview.GameListView;
import com.calbetor.tourneymachine_android.ui.fragment.BaseEditorFragment;
import com.calbetor.tourneymachine_android.ui.fragment.DivisionBracketFragment;
import com.calbetor.tourneymachine_android.ui.fragment.DivisionStandingsFragment;
import com.calbetor.tourneymachine_android.ui.fragment.LiveGamesFragment;
import com.calbetor.tourneymachine_android.ui.fragment.MultiTeamScheduleFragment;
import com.calbetor.tourneymachine_android.ui.fragment.PlacesFragment;
import com.calbetor.tourneymachine_android.ui.fragment.PotentialBracketGamesFragment;
import com.calbetor.tourneymachine_android.ui.fragment.ScoreboardFragment;
import com.calbetor.tourneymachine_android.ui.fragment.TeamFragment;
import com.calbetor.tourneymachine_android.ui.fragment.TmmBaseFragment;
import com.calbetor.tourneymachine_android.ui.fragment.TournamentHomeFragment;
import com.calbetor.tourneymachine_android.ui.presenter.LiveGamesPresenterImpl;
import com.calbetor.tourneymachine_android.ui.presenter.LiveUpdatesPresenterImpl;
import com.calbetor.tourneymachine_android.ui.presenter.PotentialBracketGamesPresenterImpl;
import com.calbetor.tourneymachine_android.ui.presenter.ScoreboardEditorPresenterImpl;
import com.calbetor.tourneymachine_android.ui.presenter.ScoreboardPresenterImpl;
import com.calbetor.tourneymachine_android.ui.presenter.SearchResultsPresenterImpl;
import com.calbetor.tourneymachine_android.ui.presenter.TournamentHomePresenterImpl;

import dagger.Component;

/**
 * Bindings marked ActivityScope in the two modules are created once per built component instance
 * and shared by every object injected through that instance. From AppComponent, only what its
 * provision methods expose can be used here.
 */
@ActivityScope
@Component(dependencies = {AppComponent.class},
    modules = { InteractorModule.class, PresenterModule.class})
public interface ViewInjectorComponent {
    // Members injection of the application object itself. Its @Inject fields stay null until this
    // call has run, so the application must make it before reading them.
    void injectApplication(SETourneyApplication application);

    // Dagger picks the overload by the argument's declared type at compile time. It injects the
    // members of that type and its superclasses, but not those declared in a subclass.
    void injectFragment(PotentialBracketGamesFragment fragment);
    void injectFragment(TournamentHomeFragment fragment);
    void injectFragment(TeamFragment fragment);
    void injectFragment(DivisionStandingsFragment fragment);
    void injectFragment(DivisionBracketFragment fragment);
    void injectFragment(MultiTeamScheduleFragment fragment);
    // A fragment passed as TmmBaseFragment gets only the base class's members. A subclass's own
    // @Inject fields are filled only when the call's static type is that subclass and an overload
    // for it is listed here.
    void injectFragment(TmmBaseFragment fragment);
    void injectFragment(MoreFragment fragment);
    void injectFragment(PlacesFragment fragment);
    void injectFragment(PitchCountFragment fragment);
    void injectFragment(LiveGamesFragment fragment);
    // The live scoring screens are plain Fragments, not TmmBaseFragments.
    void injectFragment(ScoreboardFragment fragment);
    // BaseEditorFragment is a base type too, so the same superclass-only rule applies to editors
    // injected through it.
    void injectFragment(BaseEditorFragment fragment);

    // Activities follow the same rules. BaseWebViewActivity, as a base type, is injected only up
    // to its own members.
    void injectActivity(LoadTournamentActivity activity);
    void injectActivity(MainActivity activity);
    void injectActivity(SubscriptionPurchaseActivity activity);
    void injectActivity(FindEventActivity activity);
    void injectActivity(SearchResultsActivity activity);
    void injectActivity(BaseWebViewActivity activity);
    void injectActivity(LiveUpdatesActivity activity);

    // Adapters are passed in as already-created instances, so each must call this before it
    // touches its injected fields.
    void injectAdapter(FindEventAdapter adapter);
    void injectAdapter(FindTeamAdapter adapter);

    // Presenter implementations receive their @Inject fields through these calls. Each one must be
    // passed in before it uses those fields.
    void inject(PotentialBracketGamesPresenterImpl presenter);
    void inject(TournamentHomePresenterImpl presenter);
    void inject(SearchResultsPresenterImpl presenter);
    void inject(MainPresenterImpl presenter);
    // Non-UI helpers are injected from the same graph. They share any ActivityScope instance with
    // the screens injected by the same component instance.
    void inject(BillingClientWrapper billingClientWrapper);
    void inject(LiveGamesPresenterImpl presenter);
    void inject(LiveUpdatesPresenterImpl presenter);
    void inject(ScoreboardPresenterImpl presenter);
    void inject(ScoreboardEditorPresenterImpl presenter);
    void inject(DataManagement dataManagement);

    // The custom view joins the graph only through this call, made on an existing instance.
    void injectView(GameListView gameListView);
}
