/*
 * Shows the game lists for the teams the user follows in one tournament, filtered by a spinner
 * whose first entry is "All Teams" and whose other entries are the followed teams' names. Each
 * resume reads the followed team ids from TeamInteractor, looks up their names in the tournament
 * JSON's TeamDictionary, and rebuilds the spinner adapter. The spinner then calls onItemSelected,
 * which clears the outer layout and inflates one GameListView for the chosen game ids. The chosen
 * team name is kept in TmmPreferences so the first selection after a resume can show that team
 * again instead of all teams.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.team.TeamInteractor;
import com.calbetor.tourneymachine_android.ui.customview.GameListView;
import com.calbetor.tourneymachine_android.util.TmmPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiTeamScheduleFragment extends TabFragment implements AdapterView.OnItemSelectedListener {

    private static final String TAG = MultiTeamScheduleFragment.class.getName();

    JSONObject mTournamentJson;
    /**
     * Set to true in onResume just before the adapter is installed, and cleared by the first
     * position-0 selection, so only that first callback may restore the saved team.
     */
    boolean mFirstSpinnerSelection;
    String[] mTeamIds;
    List<String> mTeamNames;

    @Inject
    TeamInteractor mTeamInteractor;

    @BindView(R.id.multiteam_spinner)
    Spinner mTeamsSpinner;

    @BindView(R.id.multiteam_spinner_selected)
    TextView mSelectedTeamTextView;

    @BindView(R.id.multiteam_schedule_outer_LL)
    LinearLayout multiTeamScheduleOuterLinearLayout;

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Each selection replaces the previous game list rather than adding a second one below it.
        multiTeamScheduleOuterLinearLayout.removeAllViews();

        String text;

        //The FIRST item is "All Teams"
        if (position == 0) {
            //all teams
            String lastTeamShown = TmmPreferences.getSelectedTeamMTSchedule();
            // Only the first callback after a resume restores the saved team. A later pick of "All
            // Teams" by the user takes the else branch and forgets the saved team. Example: saved
            // "Eagles" and names ["Hawks", "Eagles"] give index 1, so the games of mTeamIds[1] are
            // shown and the label reads "Eagles" while the spinner still sits on position 0.
            if(mFirstSpinnerSelection && !lastTeamShown.isEmpty()){
                int teamNameIndex = mTeamNames.indexOf(lastTeamShown);
                if (teamNameIndex != -1) {
                    int gameId[] = getGamesForOnlyOneTeam(mTeamIds[teamNameIndex]);
                    buildScoreboard(gameId);
                    text = lastTeamShown;
                }
                else{
                    int gameList[] = getGamesForAllTeams();
                    buildScoreboard(gameList);
                    text = getString(R.string.team_dropdown_all_teams);

                    // The saved name is no longer among the followed teams, so it is dropped and
                    // all games are shown.
                    TmmPreferences.removeSelectedTeamMTSchedule();
                }
            }
            else{
                int gameList[] = getGamesForAllTeams();
                buildScoreboard(gameList);
                text = getString(R.string.team_dropdown_all_teams);

                TmmPreferences.removeSelectedTeamMTSchedule();
            }


            // Cleared here so that later choices of position 0 mean all teams.
            mFirstSpinnerSelection = false;
        }
        else {
            // Minus one because position 0 is "All Teams", so position 2 maps to mTeamIds[1] and
            // mTeamNames.get(1).
            int gameId[] = getGamesForOnlyOneTeam(mTeamIds[position - 1]);
            buildScoreboard(gameId);

            text = mTeamNames.get(position - 1);
            // Saved so the next resume can reopen on this team.
            TmmPreferences.setSelectedTeamMTSchedule(text);
        }

        // The label shows the effective choice, which after a restore differs from the spinner's
        // own position 0.
        mSelectedTeamTextView.setText(text);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mTeamInteractor here, before onResume reads the followed teams.
        SETourneyApplication.Companion.component().injectFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_multiteam_schedule, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The JSON is read here, before onResume runs. If there is no tournament data,
        // mTournamentJson keeps its previous value.
        if (mTournamentData != null) {
            mTournamentJson = mTournamentData.getmTournamentJson();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides the main toolbar while this screen is visible. onStop shows it again.
        showMainToolbar(false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so follows changed on other screens show up. Spinner order
        // follows the HashSet's iteration order, which is not defined.
        HashSet<String> followedTeams = mTeamInteractor.getFollowedTeams(mTournamentData.getmIdTournament());

        mTeamIds = new String[followedTeams.size()];
        mTeamIds = followedTeams.toArray(mTeamIds);

        // Must run after mTeamIds is set and before buildDropdownList, because buildTeamsList
        // reads mTeamNames.
        getTeamNames();

        mFirstSpinnerSelection = true;
        // Once the adapter is set, the spinner reports its initial position 0 to onItemSelected,
        // and that call uses the mFirstSpinnerSelection flag set just above.
        buildDropdownList();
    }

    @Override
    public void onStop() {
        super.onStop();
        showMainToolbar(true);
    }

    public static Fragment newInstance() {
        return new MultiTeamScheduleFragment();
    }

    private void buildScoreboard(int[] gameIds) {
        // Inflated against the outer layout for its layout params but not attached, then added
        // explicitly.
        GameListView gameListview = (GameListView) LayoutInflater.from(getContext()).inflate(R.layout.view_gamelist, multiTeamScheduleOuterLinearLayout, false);
        multiTeamScheduleOuterLinearLayout.addView(gameListview);
        gameListview.loadGameDataForMTSchedule(idTournament, gameIds);
    }

    private void buildDropdownList() {
        // Create an ArrayAdapter using a simple spinner layout and the teams list
        Context context = ((AppCompatActivity) getActivity()).getSupportActionBar().getThemedContext();

        ArrayAdapter<String> aa = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, buildTeamsList());
        // Set layout to use when the list of choices appear
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Set Adapter to Spinner
        mTeamsSpinner.setAdapter(aa);
        mTeamsSpinner.setOnItemSelectedListener(this);
    }

    private void getTeamNames() {
        mTeamNames = new ArrayList<>();
        // With no tournament JSON the list stays empty and the spinner offers only "All Teams".
        if (mTournamentJson != null) {
            for (int i = 0; i < mTeamIds.length; i++) {
                try {
                    JSONObject teamObject = mTournamentJson.getJSONObject("TeamDictionary").getJSONObject(mTeamIds[i]);
                    mTeamNames.add(teamObject.getString("Name"));

                } catch (JSONException e) {
                    // A team missing from TeamDictionary, or one with no Name, is logged and
                    // skipped.
                    Log.e(TAG, "getTeamNames", e);
                }
            }
        }
    }

    /**
     * Builds the union of every followed team's IDGames without duplicates, in ascending order.
     * Example: teams with [3, 7] and [7, 5] give [3, 5, 7]. A team whose JSON fails is logged and
     * contributes nothing.
     */
    private int[] getGamesForAllTeams() {
        List<Integer> gameIds = new ArrayList<>();

        for (int i = 0; i < mTeamIds.length; i++) {
            try {
                JSONObject teamObject = mTournamentJson.getJSONObject("TeamDictionary").getJSONObject(mTeamIds[i]);
                JSONArray gameArray = teamObject.getJSONArray("IDGames");
                for (int j = 0; j < gameArray.length(); j++) {
                    if (!gameIds.contains(gameArray.getInt(j))) {
                        gameIds.add(gameArray.getInt(j));
                    }
                }
            } catch (JSONException e) {
                Log.e(TAG, "getGamesForAllTeams", e);
            }
        }
        Collections.sort(gameIds);

        int[] ret = new int[gameIds.size()];
        for (int i = 0; i < gameIds.size(); i++)
            ret[i] = gameIds.get(i);

        return ret;
    }

    /**
     * Keeps the ids in their JSON order, neither sorted nor deduplicated. On a JSON error it
     * returns whatever ids were read before the failure, which may be none.
     */
    private int[] getGamesForOnlyOneTeam(String idTeam) {
        List<Integer> gameIds = new ArrayList<>();
        try {
            JSONObject teamObject = mTournamentJson.getJSONObject("TeamDictionary").getJSONObject(idTeam);
            JSONArray gameArray = teamObject.getJSONArray("IDGames");
            for (int j = 0; j < gameArray.length(); j++) {
                gameIds.add(gameArray.getInt(j));
            }
        } catch (JSONException e) {
            Log.e(TAG, "getGamesForOnlyOneTeam", e);
        }
        int[] ret = new int[gameIds.size()];
        for (int i = 0; i < gameIds.size(); i++)
            ret[i] = gameIds.get(i);

        return ret;
    }

    /**
     * "All Teams" goes first so that spinner positions are the name indices plus one.
     */
    private ArrayList<String> buildTeamsList() {
        ArrayList<String> teams = new ArrayList<>();
        teams.add(getString(R.string.team_dropdown_all_teams));
        teams.addAll(mTeamNames);

        return teams;
    }

    @OnClick(R.id.multiteam_spinner_selected)
    protected void onChangeTeam() {
        // The label acts as the visible control: tapping it opens the spinner's dropdown.
        mTeamsSpinner.performClick();
    }
}
