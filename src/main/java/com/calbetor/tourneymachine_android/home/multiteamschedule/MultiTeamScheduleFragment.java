/*
 * Shows the games of the teams the user follows in a loaded tournament, either all of them merged
 * or one team chosen from a dropdown, and remembers the last chosen team in preferences. When a
 * tournament arrives, the followed team IDs are read, filtered to teams the tournament knows, and
 * paired by index with their names. The dropdown then lists an "all teams" entry followed by those
 * names, so team i sits at position i + 1. Each selection clears the container and adds a fresh
 * Compose game list for the chosen game IDs, and the first selection callback after a rebuild
 * restores the saved team if it is still present.
 */
package com.calbetor.tourneymachine_android.home.multiteamschedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.data.model.TeamData;
import com.calbetor.tourneymachine_android.data.model.Tournament;
import com.calbetor.tourneymachine_android.team.TeamInteractor;
import com.calbetor.tourneymachine_android.ui.base.SETTabFragment;
import com.calbetor.tourneymachine_android.ui.shared.gamelist.GameListType;
import com.calbetor.tourneymachine_android.ui.shared.gamelist.GameListWrapper;
import com.calbetor.tourneymachine_android.util.TmmPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class MultiTeamScheduleFragment extends SETTabFragment implements AdapterView.OnItemSelectedListener
{
    @BindView(R.id.multiteam_spinner) Spinner teamsSpinner;
    @BindView(R.id.multiteam_spinner_selected) TextView selectedTeamTV;
    @BindView(R.id.multiteam_schedule_outer_LL) LinearLayout multiTeamScheduleLL;
    /**
     * Set just before the adapter is attached, so the next onItemSelected is treated as the
     * spinner's own initial callback rather than a user choice.
     */
    boolean isInitialSpinnerCallback;

    private TeamInteractor teamInteractor;

    List<String> teamNames;
    /**
     * Index-aligned with teamNames once getTeamNames has run.
     */
    String[] teamIds;
    
    private Tournament tournament;

    //region Lifecycle methods

    public static Fragment newInstance()
    {
        return new MultiTeamScheduleFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Resolved from the Koin container on creation, before any tournament callback uses it.
        teamInteractor = KoinJavaComponent.get(TeamInteractor.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_multiteam_schedule, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) 
    {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @BindView fields and the click handler; they stay null until this runs.
        ButterKnife.bind(this, view);
    }

    @Override
    public boolean getPrefersMainToolbar() {
        return false;
    }

    //endregion

    //region Tournament stream callbacks
    
    @Override
    protected void onTournamentLoaded(Tournament tournament) 
    {
        this.tournament = tournament;
        
        // Get ids of followed teams
        HashSet<String> teamIdsHS = teamInteractor.getFollowedTeams(tournament.getId());
        // The order comes from the HashSet's iteration, so the dropdown is not sorted by name or
        // ID.
        teamIds = teamIdsHS.toArray(new String[teamIdsHS.size()]);
        // Must run before buildDropdownList, which reads teamNames; it also replaces teamIds with
        // the filtered array.
        getTeamNames(); // Get names of followed teams
        isInitialSpinnerCallback = true;
        buildDropdownList();  // Setup dropdown to select specific teams
    }
    //endregion

    //region Spinner callbacks

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // Each selection replaces the whole list instead of appending to the previous one.
        multiTeamScheduleLL.removeAllViews();
        String selTeam = "";
        
        String prevSelTeam = TmmPreferences.getSelectedTeamMTSchedule();
        
        /* Handle case where spinner itself is recreated  */
        if (isInitialSpinnerCallback)
        {
            isInitialSpinnerCallback = false;
            // An empty saved value falls through to the position handling below, which at position
            // 0 shows all teams.
            if (! prevSelTeam.isEmpty())
            {
                // i indexes teamNames, which lines up with teamIds, while the spinner position is
                // i + 1 because of the leading "all teams" entry; e.g. a saved name at i = 2
                // selects position 3 and shows teamIds[2]'s games.
                int i = teamNames.indexOf(prevSelTeam);
                if (i != -1)
                {
                    teamsSpinner.setSelection(i + 1, false);
                    buildScoreboard(getGamesForOnlyOneTeam(teamIds[i]));
                    return;
                }
                else  // prevSelTeam wasn't found in list probably because it was unfollowed so show all teams
                {
                    buildScoreboard(getGamesForAllTeams());
                    selTeam = getString(R.string.team_dropdown_all_teams);
                    // Clears the stale saved name so later rebuilds go straight to the default.
                    TmmPreferences.removeSelectedTeamMTSchedule();
                }
                selectedTeamTV.setText(selTeam);
                return;
            }
        }
               
        // Position 0 is the "all teams" entry; every other position is shifted by one against
        // teamIds and teamNames.
        if (position == 0)
        {
            buildScoreboard(getGamesForAllTeams());
            selTeam = getString(R.string.team_dropdown_all_teams);
            TmmPreferences.removeSelectedTeamMTSchedule();
        }
        else
        {
            buildScoreboard(getGamesForOnlyOneTeam(teamIds[position - 1]));
            selTeam = teamNames.get(position - 1);
            // The team name, not its ID, is saved, and the restore path above searches for that
            // name.
            TmmPreferences.setSelectedTeamMTSchedule(selTeam); 
        }
        selectedTeamTV.setText(selTeam);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }

    private void buildScoreboard(int[] gameIDs)
    {
        // A new view per call; requireContext throws if the fragment is no longer attached.
        ComposeView composeView = new ComposeView(requireContext());

        GameListWrapper.setGameListContent(composeView, tournament, GameListType.MULTITEAM, gameIDs, getMainViewModel().getUiState(), () -> {
            // The game list's refresh request is forwarded to the base fragment's refresh.
            triggerRefresh();
        });

        multiTeamScheduleLL.addView(composeView);
    }

    private void buildDropdownList()
    {
        // Create an ArrayAdapter using the team list and a default spinner layout
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, buildTeamsList());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        teamsSpinner.setAdapter(adapter);
        teamsSpinner.setOnItemSelectedListener(this);
    }

    //endregion

    //region Private methods

    private void getTeamNames()
    {
        teamNames = new ArrayList<>();
        List<String> foundIds = new ArrayList<>();

        // Followed IDs whose team is absent from the tournament are dropped from both arrays, so
        // they stay the same length.
        for (String teamId : teamIds)
        {
            TeamData referencedTeam = tournament.getTeamDataHash().get(teamId);
            if (referencedTeam != null)
            {
                teamNames.add(referencedTeam.getName());
                foundIds.add(teamId);
            }
        }
        teamIds = foundIds.toArray(new String[0]);
    }

    private int[] getGamesForAllTeams()
    {
        HashSet<Integer> gameIDSet = new HashSet<>();

        for (String teamId : teamIds)
        {
            TeamData referencedTeam = tournament.getTeamDataHash().get(teamId);
            if (referencedTeam != null)
            {
                for (int gameID : referencedTeam.getGameIDs())
                {
                    gameIDSet.add(gameID);
                }
            }
        }

        // Merging through a set drops games that followed teams share, and sorting orders the IDs
        // ascending; e.g. games {3, 1} and {1, 5} become [1, 3, 5].
        List<Integer> gameIdList = new ArrayList<>(gameIDSet);
        Collections.sort(gameIdList);

        int[] results = new int[gameIdList.size()];
        for (int i = 0; i < gameIdList.size(); i++)
        {
            results[i] = gameIdList.get(i);
        }
        return results;
    }

    private int[] getGamesForOnlyOneTeam(String teamId)
    {
        TeamData referencedTeam = tournament.getTeamDataHash().get(teamId);
        if (referencedTeam != null)
        {
            return referencedTeam.getGameIDs();
        }
        // Team not found in the tournament data, so there are no games to show
        else
        {
            // An empty array yields an empty game list.
            return new int[0];
        }
    }

    /** Builds the dropdown entries: "all teams" first, then the team names */
    private ArrayList<String> buildTeamsList()
    {
        ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.team_dropdown_all_teams));
        list.addAll(teamNames);
        return list;
    }

    @OnClick(R.id.multiteam_spinner_selected)
    protected void onChangeTeam() {
        // Tapping the label opens the spinner's dropdown.
        teamsSpinner.performClick();
    }

    //endregion
}
