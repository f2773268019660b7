/*
 * Shows one team's detail page: header, follow switch, division note, season ranking, then
 * appended sections for schedule, brackets, pool standings and roster. The team ID arrives in the
 * fragment arguments, and onViewCreated starts loadTournament. That call eventually hands a
 * Tournament to loadData, which looks up the team and its division and builds each section in
 * order. The builder methods share mTournament, mTeamID and mInflater. buildTeamSchedule must run
 * first because it sets mInflater, which the later builders use. Each section is appended to
 * teamOuterLL, so the call order in loadData is also the on-screen order.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.data.model.DivisionData;
import com.calbetor.tourneymachine_android.data.model.PoolData;
import com.calbetor.tourneymachine_android.data.model.TeamData;
import com.calbetor.tourneymachine_android.data.model.Tournament;
import com.calbetor.tourneymachine_android.domain.model.SportsEnum;
import com.calbetor.tourneymachine_android.followingteams.FollowButtonWrapper;
import com.calbetor.tourneymachine_android.team.following.Size;
import com.calbetor.tourneymachine_android.team.TeamInteractor;
import com.calbetor.tourneymachine_android.ui.activity.SeasonWebViewActivity;
import com.calbetor.tourneymachine_android.ui.customview.ClickableItemView;
import com.calbetor.tourneymachine_android.ui.customview.GameListView;
import com.calbetor.tourneymachine_android.ui.customview.PoolStandingsView;
import com.calbetor.tourneymachine_android.ui.customview.RosterView;
import com.calbetor.tourneymachine_android.ui.shared.TournamentNoteFragment;
import com.calbetor.tourneymachine_android.util.CrashlyticsManager;
import com.calbetor.tourneymachine_android.util.TeamColor;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Fragment to get data for a team, more info screen
 */
public class TeamFragment extends TabFragment {

    /**
     * Root layout whose background is painted with the team color in buildTeamHeader.
     */
    @BindView(R.id.fragment_mainLayout)
    View mMainView;
    @BindView(R.id.team_header_bg)
    ImageView mTeamHeaderBg;
    @BindView(R.id.team_logo)
    TextView mTeamLogo;
    /**
     * Compose host that FollowButtonWrapper fills with the follow toggle for this team.
     */
    @BindView(R.id.follow_team_switch)
    ComposeView followTeamSwitch;
    @BindView(R.id.team_name_text)
    TextView teamNameTV;
    @BindView(R.id.team_division_record)
    TextView teamDivisionAndRecordTV;
    @BindView(R.id.note_LL)
    LinearLayout divisionNoteLL;
    @BindView(R.id.one_line_note_text)
    TextView divisionNoteTV;
    @BindView(R.id.season_item_team)
    View mSeasonsItemView;
    @BindView(R.id.full_schedule_header)
    TextView fullScheduleHeaderTV;

    /**
     * Container that the schedule, bracket, standings and roster sections are appended to, one
     * after another.
     */
    @BindView(R.id.team_outer_layout)
    LinearLayout teamOuterLL;

    @Inject
    TeamInteractor mTeamInteractor;

    Tournament mTournament;

    /**
     * Set only in buildTeamSchedule and read by setupBracketSection, buildStandings and
     * buildRoster, so those must run after it.
     */
    LayoutInflater mInflater;

    /**
     * Read from the "bundle_team_id" argument in onViewCreated; used as the key into the
     * tournament's team hash and for game, bracket and roster lookups.
     */
    String mTeamID;

    /**
     * The "bundle_team_id" key written here must match the one read in onViewCreated, or mTeamID
     * comes back null.
     */
    public static Fragment newInstance(String teamId) {

        Fragment frag = new TeamFragment();
        Bundle args = new Bundle();
        args.putString("bundle_team_id", teamId);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects with the static type TeamFragment, so Java overload resolution can choose an
        // injection method that also fills mTeamInteractor, not only the base-class fields.
        SETourneyApplication.Companion.component().injectFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_team, container, false);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // loadTournament reads idTournament and the bound views, so the superclass setup has to
        // happen before the arguments are read and the load starts.
        super.onViewCreated(view, savedInstanceState);
        mTeamID = getArguments().getString("bundle_team_id");
        loadTournament();
    }

    @Override
    protected void loadData(Tournament tournament) {
        // The tournament may arrive asynchronously; with no context, nothing is built, since
        // getString and the view inflation below need one.
        if (getContext() != null) {
            mTournament = tournament;

            // Starts empty so the follow button still gets a value when the tournament has no
            // sponsors; otherwise the first sponsor's push text is used.
            String pushText = "";
            if (mTournament.getSponsors() != null && mTournament.getSponsors().length > 0) {
                pushText = mTournament.getSponsors()[0].pushText;
            }
            FollowButtonWrapper.setFollowButton(followTeamSwitch, idTournament, mTeamID, Size.NORMAL, pushText, tournament.getShowAds());

            // When the ID is not in the team hash, only the follow button is set up and every
            // other section stays as inflated.
            TeamData team = mTournament.getTeamDataHash().get(mTeamID);
            if (team != null) {
                // Division keys are strings, so the numeric division ID is turned into one, e.g.
                // 42 becomes "42".
                String divisionID = "" + team.getDivisionId();
                DivisionData division = mTournament.getDivisionHash().get(divisionID);

                buildTeamHeader(team, division);

                setDivisionNote(division.getNote());

                if (team.validSeasonData()) {
                    mSeasonsItemView.setVisibility(View.VISIBLE);
                    buildSeasonItem(mSeasonsItemView, team);
                }

                // Must come before the bracket, standings and roster builders, since it
                // initialises mInflater for them.
                buildTeamSchedule();

                if (division.hasBracket() && !mTournament.getHideBrackets()) {
                    setupBracketSection(team.getName(), divisionID);
                }

                // An empty result means the team is in no pool, and the standings section is
                // skipped entirely.
                String teamPoolID = getTeamPoolID();
                if (!teamPoolID.isEmpty()) {
                    // The division's pool count decides whether an "all standings" link is added
                    // under this pool's table.
                    buildStandings(mTournament, teamPoolID, division.getPoolIDs().length);
                }

                if (team.getAthletes().length > 0 && mTournament.getRosterPubliclyVisible()) {
                    buildRoster();
                }
            }
        }
    }

    @Override
    protected String getScreenName() {
        return "Team Home";
    }

    /**
     * Opens the season web page only when the tournament is loaded, the team is found and its
     * season URL is non-empty.
     */
    @OnClick(R.id.season_item_team)
    public void onSeasonItemClick() {
        String seasonPageURL = "";
        if (mTournament != null) {
            TeamData team = mTournament.getTeamDataHash().get(mTeamID);
            if (team != null) {
                seasonPageURL = team.getSeasonTeamPublicWebPageURL();
            }
            if (!seasonPageURL.isEmpty()) {
                Intent intent = new Intent(getContext(), SeasonWebViewActivity.class);
                intent.putExtra("title_extra", team.getName());
                intent.putExtra("url_extra", seasonPageURL);
                getContext().startActivity(intent);
            }
        }
    }

    private void buildTeamHeader(TeamData team, DivisionData division) {
        // The background comes from the tournament's sport alone, whereas the team color is
        // applied separately at the end.
        int backgroundID = SportsEnum.getBackgroundForTeam(mTournament.getSport());
        mTeamHeaderBg.setBackgroundResource(backgroundID);
        // If looking up or setting the sport icon throws, the sport is logged with the exception
        // and the logo is left blank, so the rest of the header still gets built.
        try {
            mTeamLogo.setText(SportsEnum.getSportIcon(mTournament.getSport()));
        } catch (Exception e) {
            CrashlyticsManager.INSTANCE.log("TeamFragment: " + mTournament.getSport());
            CrashlyticsManager.INSTANCE.logException(e);
            mTeamLogo.setText("");
        }

        teamNameTV.setText(team.getName());
        // Fills the team_division_record format string with the division's short name and the
        // team's display record.
        String divRecord = getString(R.string.team_division_record, division.getAbbreviatedName(), team.getDisplayRecord());
        teamDivisionAndRecordTV.setText(divRecord);
        int teamColor = TeamColor.getTeamColor(team.getColor());

        mMainView.setBackgroundColor(teamColor);
        mTeamLogo.setTextColor(teamColor);
    }

    private void setDivisionNote(String divisionNote) {
        // The note row is hidden when the note is empty; tapping a non-empty note opens it in full
        // as a division note, passed with the 'D' marker.
        divisionNoteLL.setVisibility(divisionNote.isEmpty() ? View.GONE : View.VISIBLE);
        if (!divisionNote.isEmpty()) {
            divisionNoteTV.setText(divisionNote);
            divisionNoteTV.setOnClickListener((v) -> addFragmentToStack(TournamentNoteFragment.newInstance(divisionNote, 'D')));
        }
    }

    private void buildSeasonItem(View seasonView, TeamData mTeam) {
        TextView rankingTV = seasonView.findViewById(R.id.ranking_no);
        TextView seasonTitleTV = seasonView.findViewById(R.id.season_name);
        TextView seasonSubtitleTV = seasonView.findViewById(R.id.season_subtitle);

        // Text size shrinks as the rank gains digits: rank 7 gets 18, rank 42 gets 17, and rank
        // 150 gets 16.
        int ranking = mTeam.getSeasonTeamRank();
        if (ranking < 10) {
            rankingTV.setTextSize(18);
        } else if (ranking < 100) {
            rankingTV.setTextSize(17);
        } else {
            rankingTV.setTextSize(16);
        }
        rankingTV.setText("#" + ranking);
        seasonTitleTV.setText(mTournament.getSeason());
        // The subtitle joins the display group and record with " | ".
        seasonSubtitleTV.setText(mTeam.getSeasonTeamDisplayGroup() + " | " + mTeam.getSeasonTeamDisplayRecord());
    }

    private void buildTeamSchedule() {
        mInflater = LayoutInflater.from(getContext());
        fullScheduleHeaderTV.setText(R.string.team_header_full_schedule);
        // Inflated with attachToRoot false and then added explicitly, so the view is placed at the
        // current end of teamOuterLL.
        GameListView gameListView = (GameListView) mInflater.inflate(R.layout.view_gamelist, teamOuterLL, false);
        teamOuterLL.addView(gameListView);

        // The game list loads its own data by tournament and team ID rather than from mTournament.
        gameListView.loadGameDataForTeam(idTournament, mTeamID);

    }

    /**
     * Adds a header and two tappable rows: one opens the division's bracket tab and one lists this
     * team's potential bracket games.
     */
    private void setupBracketSection(String teamName, String divisionId) {
        TextView headerTV = (TextView) mInflater.inflate(R.layout.view_header_in_pages, teamOuterLL, false);
        headerTV.setText(R.string.team_header_brackets);
        teamOuterLL.addView(headerTV);

        ClickableItemView mItem = new ClickableItemView(getActivity());
        mItem.mainText = getContext().getString(R.string.team_item_brackets);
        mItem.setOnClickListener(v -> addFragmentToStack(DivisionFragment.newInstance(divisionId, DivisionFragment.BRACKET, true)));
        mItem.loadData();
        // Each row gets a top divider line so the items appear separated from the header and from
        // each other.
        mItem.addTopLine();
        teamOuterLL.addView(mItem);

        mItem = new ClickableItemView(getActivity());
        mItem.mainText = getContext().getString(R.string.team_item_potential_bracket_games);
        mItem.setOnClickListener(v -> addFragmentToStack(PotentialBracketGamesFragment.newInstance(idTournament, mTeamID, teamName)));
        mItem.loadData();
        mItem.addTopLine();
        teamOuterLL.addView(mItem);
    }

    /**
     * Scans every pool's team IDs for mTeamID and returns that pool's key, or "" if no pool holds
     * the team. The break leaves only the inner loop, so scanning goes on through the remaining
     * pools and the last matching pool in iteration order is returned.
     */
    private String getTeamPoolID() {
        HashMap<String, PoolData> poolHashMap = mTournament.getPoolHash();
        String teamPoolID = "";
        if (!poolHashMap.isEmpty()) {
            for (String ID : poolHashMap.keySet()) {
                PoolData pool = poolHashMap.get(ID);
                for (String teamID : pool.getTeamIDs()) {
                    if (mTeamID.equals(teamID)) {
                        teamPoolID = ID;
                        break;
                    }
                }
            }
        }

        return teamPoolID;
    }

    /**
     * Shows the standings table for the team's pool, with followed teams passed along so the view
     * can mark them.
     */
    private void buildStandings(Tournament tournament, String teamPoolID, int numPools) {
        PoolStandingsView standingsView = (PoolStandingsView) mInflater.inflate(R.layout.view_poolstandings, teamOuterLL, false);
        standingsView.loadData(tournament, teamPoolID, mTeamID, mTeamInteractor.getFollowedTeams(idTournament));
        teamOuterLL.addView(standingsView);

        // With a single pool the table above already covers the division, so the link to all
        // division standings is added only for two or more pools.
        if (numPools > 1) {
            TeamData team = tournament.getTeamDataHash().get(mTeamID);
            String divisionID = "" + team.getDivisionId();
            // Captured now so the division screen opened later gets the bracket visibility that
            // was current when this row was built.
            Boolean showBrackets = !tournament.getHideBrackets();
            ClickableItemView mItem = new ClickableItemView(getActivity());
            mItem.mainText = getContext().getString(R.string.team_item_pool_standings_all);
            mItem.setOnClickListener((v) ->
                    addFragmentToStack(DivisionFragment.newInstance(divisionID, DivisionFragment.STANDINGS, showBrackets)));
            mItem.loadData();
            mItem.addTopLine();
            teamOuterLL.addView(mItem);
        }
    }

    private void buildRoster() {
        RosterView rosterView = (RosterView) mInflater.inflate(R.layout.view_roster, teamOuterLL, false);
        // The roster view is attached before it loads its data.
        teamOuterLL.addView(rosterView);
        rosterView.loadData(mTournament, mTeamID);
    }
}
