/*
 * Shows the standings of one division as a vertical stack of pool standings views, one per pool ID
 * of that division. newInstance stores the division ID in the arguments, onCreate injects the team
 * interactor, and onViewCreated reads the division ID and the followed teams before calling the
 * inherited loadTournament. loadData(Tournament) then clears the container and inflates a
 * PoolStandingsView for each pool, handing each the same tournament and followed-team set.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.ads.ScreenWithAds;
import com.calbetor.tourneymachine_android.data.model.DivisionData;
import com.calbetor.tourneymachine_android.data.model.Tournament;
import com.calbetor.tourneymachine_android.team.TeamInteractor;
import com.calbetor.tourneymachine_android.ui.customview.PoolStandingsView;
import com.calbetor.tourneymachine_android.util.CrashlyticsManager;

import java.util.HashSet;

import javax.inject.Inject;

public class DivisionStandingsFragment extends TabFragment {

    @BindView(R.id.divisionStandingsOuterLayout) LinearLayout divisionStandingsOuterLL;
    @BindView(R.id.divisionStandingsAdLayout) ComposeView mDivisionStandingsAdLayout;

    /**
     * Key into the tournament's division map; set from the arguments in onViewCreated, so loadData
     * relies on that having run first.
     */
    String idDivision;
    private static final String EXTRA_DIVISION = "extra_division";
    /**
     * Read once per view creation and shared by every pool view; later loadData calls reuse this
     * set rather than fetching it again.
     */
    HashSet<String> mFollowedTeams;
    @Inject TeamInteractor mTeamInteractor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here because onViewCreated reads mTeamInteractor right away.
        SETourneyApplication.Companion.component().injectFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_division_standings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = this.getArguments();
        // Requires arguments set by newInstance; the division ID is taken from them under
        // EXTRA_DIVISION.
        idDivision = bundle.getString(EXTRA_DIVISION);
        mFollowedTeams = mTeamInteractor.getFollowedTeams(idTournament);

        // A detached fragment has no context, so loading is skipped.
        if (getContext() != null) {
            loadTournament();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ad visibility is re-evaluated on every resume, not only on first display.
        defineAdShowing(mDivisionStandingsAdLayout);
    }

    @Override
    protected String getScreenName() {
        return "Division Standings";
    }

    @Override
    protected ScreenWithAds getScreenWithAds() {
        return ScreenWithAds.STANDINGS;
    }

    @Override
    protected void loadData(Tournament tournament) {
        if (getContext() != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());

            // Clearing first keeps repeated loads from stacking duplicate pool views.
            divisionStandingsOuterLL.removeAllViews();
            // Null when the division ID is not in the map; the next line then throws a
            // NullPointerException, which the catch below logs.
            DivisionData data = tournament.getDivisionHash().get(idDivision);
            // Pool views added before a failure stay on screen. For example, pool IDs {5, 7}
            // produce two views, loaded with the IDs "5" and "7".
            try {
                for (int i = 0; i < data.getPoolIDs().length; i++) {
                    PoolStandingsView poolStandingsView = (PoolStandingsView) inflater.inflate(R.layout.view_poolstandings, divisionStandingsOuterLL, false);
                    poolStandingsView.loadData(tournament, "" + data.getPoolIDs()[i], null, mFollowedTeams);
                    divisionStandingsOuterLL.addView(poolStandingsView);
                }
            } catch (NullPointerException exception) {
                CrashlyticsManager.INSTANCE.logException(exception);
                // Adds the tournament and division IDs so the logged exception can be traced to
                // the data that caused it.
                CrashlyticsManager.INSTANCE.log("DivisionStandingFragment.loadData\nTournament ID = " + tournament.getId() + " | Division ID = " + idDivision);
            }
        }
    }

    public static Fragment newInstance(String idDivision) {
        DivisionStandingsFragment f = new DivisionStandingsFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_DIVISION, idDivision);
        f.setArguments(args);
        return f;
    }


}
