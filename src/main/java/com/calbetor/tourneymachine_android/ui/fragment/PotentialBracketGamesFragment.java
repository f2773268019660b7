/*
 * Shows, for one team, the opponent and time of its next bracket game if it wins and if it loses,
 * plus both locations. newInstance stores the tournament id, team id and team name as arguments.
 * onViewCreated attaches the presenter, reads the arguments in setupScreen, and starts a load with
 * the flag false; pull-to-refresh loads again with true. The presenter answers through the
 * PotentialBracketGamesView callbacks for data, locations, refresh end and errors.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.domain.model.PotentialBracketGameResponse;
import com.calbetor.tourneymachine_android.ui.UserMessages;
import com.calbetor.tourneymachine_android.ui.presenter.PotentialBracketGamesPresenter;
import com.calbetor.tourneymachine_android.ui.view.PotentialBracketGamesView;

import javax.inject.Inject;

public class PotentialBracketGamesFragment extends TabFragment implements PotentialBracketGamesView {

    @BindView(R.id.pbg_toolbar)
    Toolbar toolbar;

    @BindView(R.id.pbg_screen_title)
    TextView titleTV;

    @BindView(R.id.wins_opponent_name)
    TextView winsOpponentNameTV;

    @BindView(R.id.wins_game_time)
    TextView winsGameTimeTV;

    @BindView(R.id.wins_game_location)
    TextView winsGameLocationTV;

    @BindView(R.id.loses_opponent_name)
    TextView losesOpponentNameTV;

    @BindView(R.id.loses_game_time)
    TextView losesGameTimeTV;

    @BindView(R.id.loses_game_location)
    TextView losesGameLocationTV;

    @Inject
    PotentialBracketGamesPresenter mPresenter;

    String mTnmtId;
    String mTeamId;


    public static PotentialBracketGamesFragment newInstance(String mTnmtId, String mTeamId,
            String mTeamName) {
        PotentialBracketGamesFragment fragment = new PotentialBracketGamesFragment();
        Bundle args = new Bundle();
        // These keys must match the ones setupScreen reads back.
        args.putString("bundle_tournament_id", mTnmtId);
        args.putString("bundle_team_id", mTeamId);
        args.putString("bundle_team_name", mTeamName);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SETourneyApplication.Companion.component().injectFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_potential_bracket_games, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view is attached before any request so the presenter's callbacks have a target.
        mPresenter.setView(this);

        // Must run before the load below, because it sets mTnmtId and mTeamId from the arguments.
        setupScreen();

        mPresenter.getPotentialBracketGames(mTnmtId, mTeamId, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        showMainToolbar(false);
    }

    @Override
    public void onStop() {
        // The main toolbar is shown again before super.onStop, the reverse of onStart.
        showMainToolbar(true);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the views go away, so late results are not delivered to
        // released views.
        mPresenter.onViewDestroy();
        super.onDestroyView();
    }

    @Override
    protected void refresh() {
        mPresenter.getPotentialBracketGames(mTnmtId, mTeamId, true);
    }

    @Override
    public void setPotentialOpponentsData(PotentialBracketGameResponse response) {
        // Without win data only the opponent name changes, to the TBD text. The time keeps its
        // previous text, and the same holds for the loss branch below.
        if (response.isThereIfWinData()) {
            winsOpponentNameTV.setText(response.getOpponentNameIfWin());
            winsGameTimeTV.setText(response.getGameTimeIfWin());
        } else{
            winsOpponentNameTV.setText(getString(R.string.team_pbg_item_tbd));
        }

        if (response.isThereIfLossData()) {
            losesOpponentNameTV.setText(response.getOpponentNameIfLoss());
            losesGameTimeTV.setText(response.getGameTimeIfLoss());
        } else{
            losesOpponentNameTV.setText(getString(R.string.team_pbg_item_tbd));
        }
    }

    @Override
    public void setLocationNames(String winsLocation, String losesLocation) {
        winsGameLocationTV.setText(winsLocation);
        losesGameLocationTV.setText(losesLocation);
    }

    @Override
    public void onListRefreshed() {
        // The refresh layout may be null, so ending the spinner is skipped in that case.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showError(String errorMessage) {
        // The title view serves as the anchor for the error message.
        UserMessages.showErrorOutsideMain(errorMessage, titleTV);
    }


    private void setupScreen() {
        addBackButton(toolbar);

        Bundle args = getArguments();
        mTnmtId = args.getString("bundle_tournament_id");
        mTeamId = args.getString("bundle_team_id");
        String mTeamName = args.getString("bundle_team_name");

        // Two-line title: the team name, then the screen label.
        String title = mTeamName + "\n" + getString(R.string.team_item_potential_bracket_games);
        titleTV.setText(title);
    }
}
