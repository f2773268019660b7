/*
 * Dagger module supplying eight presenter implementations, each created with a no-argument
 * constructor, so presenters receive no dependencies through this module. Every binding is
 * @ActivityScope, so within one component carrying that scope each presenter type resolves to a
 * single shared instance. Separate presenter types never share an object, because each has its own
 * binding and its own constructor call.
 */
package com.calbetor.tourneymachine_android.di;

import com.calbetor.tourneymachine_android.launch.MainPresenter;
import com.calbetor.tourneymachine_android.launch.MainPresenterImpl;
import com.calbetor.tourneymachine_android.ui.presenter.LiveGamesPresenter;
import com.calbetor.tourneymachine_android.ui.presenter.LiveGamesPresenterImpl;
import com.calbetor.tourneymachine_android.ui.presenter.LiveUpdatesPresenter;
import com.calbetor.tourneymachine_android.ui.presenter.LiveUpdatesPresenterImpl;
import com.calbetor.tourneymachine_android.ui.presenter.PotentialBracketGamesPresenter;
import com.calbetor.tourneymachine_android.ui.presenter.PotentialBracketGamesPresenterImpl;
import com.calbetor.tourneymachine_android.ui.presenter.ScoreboardEditorPresenter;
import com.calbetor.tourneymachine_android.ui.presenter.ScoreboardEditorPresenterImpl;
import com.calbetor.tourneymachine_android.ui.presenter.ScoreboardPresenter;
import com.calbetor.tourneymachine_android.ui.presenter.ScoreboardPresenterImpl;
import com.calbetor.tourneymachine_android.ui.presenter.SearchResultsPresenter;
import com.calbetor.tourneymachine_android.ui.presenter.SearchResultsPresenterImpl;
import com.calbetor.tourneymachine_android.ui.presenter.TournamentHomePresenter;
import com.calbetor.tourneymachine_android.ui.presenter.TournamentHomePresenterImpl;

import dagger.Provides;

// Not singleton module
@dagger.Module
public class PresenterModule {
    @ActivityScope
    @Provides
    TournamentHomePresenter provideTournamentHomePresenter() {
        // This method builds a fresh object on every call; reuse within a scope comes from the
        // @ActivityScope annotation, not from this code.
        return new TournamentHomePresenterImpl();
    }

    @ActivityScope
    @Provides
    MainPresenter provideMainPresenter() {
        // MainPresenter comes from the launch package rather than ui.presenter, but it is scoped
        // the same way as the others.
        return new MainPresenterImpl();
    }

    @ActivityScope
    @Provides
    PotentialBracketGamesPresenter providePotentialBracketGamesPresenter() {
        return new PotentialBracketGamesPresenterImpl();
    }

    @ActivityScope
    @Provides
    SearchResultsPresenter provideSearchResultsPresenter() {
        return new SearchResultsPresenterImpl();
    }

    @ActivityScope
    @Provides
    LiveGamesPresenter provideLiveGamesPresenter() {
        // The live games and live updates presenters are distinct bindings, so injecting one never
        // yields the other, even within the same scope.
        return new LiveGamesPresenterImpl();
    }

    @ActivityScope
    @Provides
    LiveUpdatesPresenter provideLiveUpdatesPresenter() {
        return new LiveUpdatesPresenterImpl();
    }

    @ActivityScope
    @Provides
    ScoreboardPresenter provideScoreboardPresenter() {
        // The scoreboard and scoreboard editor presenters are built independently and share no
        // state through this module.
        return new ScoreboardPresenterImpl();
    }

    @ActivityScope
    @Provides
    ScoreboardEditorPresenter provideScoreboardEditorPresenter() {
        return new ScoreboardEditorPresenterImpl();
    }
}
