/*
 * Builds a team's page inside a tournament. onViewCreated reads the team ID from the fragment
 * arguments. onTournamentLoaded then fills the follow button, the header, the division note and
 * the season row. It also builds the schedule, bracket links, pool standings and roster into a
 * detached layout, which applyNewTeamContent moves into teamOuterLL in one pass. Taps on these
 * rows push other fragments through addFragmentToStack or open a web view activity. The view
 * binding is only valid between onCreateView and onDestroyView.
 */
package com.calbetor.tourneymachine_android.team

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.data.model.DivisionData
import com.calbetor.tourneymachine_android.data.model.PoolData
import com.calbetor.tourneymachine_android.data.model.TeamData
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.databinding.FragmentTeamBinding
import com.calbetor.tourneymachine_android.divisions.DivisionFragment
import com.calbetor.tourneymachine_android.divisions.detail.PoolStandings
import com.calbetor.tourneymachine_android.domain.model.SportsEnum
import com.calbetor.tourneymachine_android.team.following.FollowButton
import com.calbetor.tourneymachine_android.team.following.Size
import com.calbetor.tourneymachine_android.team.potentialgames.PotentialBracketGamesFragment
import com.calbetor.tourneymachine_android.ui.UserMessages
import com.calbetor.tourneymachine_android.ui.activity.SeasonWebViewActivity
import com.calbetor.tourneymachine_android.ui.base.SETTabFragment
import com.calbetor.tourneymachine_android.ui.customview.ClickableItemView
import com.calbetor.tourneymachine_android.ui.customview.RosterView
import com.calbetor.tourneymachine_android.ui.shared.TournamentNoteFragment
import com.calbetor.tourneymachine_android.ui.shared.gamelist.GameList
import com.calbetor.tourneymachine_android.ui.shared.gamelist.GameListType
import com.calbetor.tourneymachine_android.util.CrashlyticsManager
import com.calbetor.tourneymachine_android.util.TeamColor
import kotlin.jvm.JvmStatic
import org.koin.java.KoinJavaComponent

class TeamFragment : SETTabFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if it is read
     * outside that window.
     */
    private var _binding: FragmentTeamBinding? = null
    private val binding get() = _binding!!
    /**
     * Kept from onCreateView so setupBracketSection and buildRoster can inflate layouts later,
     * after onCreateView has returned.
     */
    private lateinit var inflater: LayoutInflater
    /**
     * Resolved from Koin on first use; buildStandings reads it for the set of followed team IDs.
     */
    private val teamInteractor: TeamInteractor by lazy { KoinJavaComponent.get(TeamInteractor::class.java) }
    /**
     * lateinit, so reading it before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var teamID: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTeamBinding.inflate(inflater, container, false)
        this.inflater = inflater
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get the team ID sent by past fragment
        val args = arguments
        // A missing argument gives an empty ID, so the later teamDataHash lookup finds no team and
        // only the follow button is built.
        teamID = args?.getString(KEY_TEAM_ID) ?: ""
        // The listener is attached every time, but the row only becomes visible when the team has
        // valid season data.
        binding.seasonItemTeam.root.setOnClickListener{ onSeasonItemClick() }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun getScreenName(): String = "Team Home"

    override fun onTournamentLoaded(tournament: Tournament) {
        // When the fragment has no context, the whole body is skipped, including the super call.
        context?.let {

            super.onTournamentLoaded(tournament)

            // Follow Switch
            val pushText = if (tournament.sponsors.isEmpty()) "" else tournament.sponsors[0].pushText
            binding.followTeamSwitch.setContent {
                FollowButton(
                    tournamentId = tournament.id,
                    teamId = teamID,
                    size = Size.NORMAL,
                    pushMessage = pushText!!,
                    showAds = tournament.adsShowing(),
                    onResultCallback = { message -> UserMessages.showError(message, binding.followTeamSwitch) }
                )
            }

            val teamData = tournament.teamDataHash[teamID]

            if (teamData != null) {

                // divisionHash is keyed by strings, so the numeric division ID is converted first.
                val divisionID = teamData.divisionId.toString()
                val divisionData = tournament.divisionHash[divisionID]

                // The header and note need the division; the schedule, season row and roster are
                // still built when it does not resolve.
                if (divisionData != null) {
                    buildTeamHeader(teamData, divisionData)
                    setDivisionNote(divisionData.note)
                }

                // Season Button
                if (teamData.validSeasonData()) {
                    binding.seasonItemTeam.root.visibility = View.VISIBLE
                    buildSeasonItem(binding.seasonItemTeam.root, teamData)
                }

                // Sections are collected in this detached layout, which copies teamOuterLL's
                // layout params, and are moved on screen at the end.
                val teamContentLL = LinearLayout(requireContext()).apply {
                    orientation = LinearLayout.VERTICAL
                    layoutParams = binding.teamOuterLL.layoutParams
                }

                // The addView order sets the on-screen order: schedule, then brackets, standings
                // and roster.
                buildTeamSchedule(teamContentLL)

                // Brackets (will not show if no division or no matching division id)
                if (divisionData != null && divisionData.hasBracket() && !tournament.hideBrackets) {
                    setupBracketSection(teamData.name, divisionID, divisionData.showStandings,
                        teamContentLL)
                }

                // Pool Standings (will not show if no team pool id or
                // no divisional data or division data does not show standings)
                val teamPoolID: String = getTeamPoolID()
                if (teamPoolID.isNotEmpty() && divisionData != null && divisionData.showStandings) {
                    // The pool count lets buildStandings add the link to all standings only when
                    // the division has more than one pool.
                    buildStandings(tournament, teamPoolID, divisionData.poolIDs.size,
                        teamContentLL)
                }

                // Building the roster, if data exists
                if (teamData.athletes.isNotEmpty() && tournament.rosterPubliclyVisible) {
                    buildRoster(teamContentLL)
                }

                applyNewTeamContent(teamContentLL)
            }
        }
    }

    /**
     * Old children are removed first, so a repeated call replaces the sections instead of stacking
     * duplicates.
     */
    private fun applyNewTeamContent(newContent: LinearLayout) {
        // Removing any leftover views from previous content
        binding.teamOuterLL.removeAllViews()
        // Removing views from cached content and adding them to the layout
        while (newContent.childCount != 0) {
            // Index 0 is always taken because each removal shifts the remaining children down. A
            // view must leave its old parent before addView, or Android throws
            // IllegalStateException.
            val child = newContent.getChildAt(0)
            // removing child to be added to new parent
            newContent.removeViewAt(0)
            binding.teamOuterLL.addView(child)
        }
    }

    /**
     * Opens the season page only when the team exists and its URL is non-null and non-empty;
     * otherwise the tap does nothing.
     */
    private fun onSeasonItemClick() {
        val teamDataHash = currentTournament.teamDataHash
        val teamData: TeamData? = teamDataHash[teamID]
        teamData?.let {
            val webPageUrl: String? = it.seasonTeamPublicWebPageURL
            webPageUrl?.let { url ->
                val finalUrl = if (url.isNotEmpty()) url else null
                finalUrl?.let { endUrl ->
                    val intent = Intent(context, SeasonWebViewActivity::class.java).apply {
                        putExtra("title_extra", it.name)
                        putExtra("url_extra", endUrl)
                    }
                    context?.startActivity(intent)
                }
            }
        }
    }

    private fun buildTeamHeader(team: TeamData, division: DivisionData) {
        binding.teamHeaderBg.setBackgroundResource(SportsEnum.getBackgroundForTeam(currentTournament.sport))

        // getString throws for an invalid resource ID, so a failed icon lookup is logged to
        // Crashlytics with the sport and the icon is left blank.
        try {
            binding.teamLogo.text = getString(SportsEnum.getSportIcon(currentTournament.sport))
        } catch (e: Exception) {
            CrashlyticsManager.log("TeamFragment: " + currentTournament.sport)
            CrashlyticsManager.logException(e)
            binding.teamLogo.text = ""
        }

        binding.teamNameText.text = team.name
        // A format string combines the division's abbreviated name with the team's record.
        binding.teamDivisionRecord.text =
            getString(R.string.team_division_record,
                division.abbreviatedName, team.displayRecord)

        // The team color is used both for the page background and for the logo glyph.
        val backgroundColor: Int = TeamColor.getTeamColor(team.color)
        binding.fragmentMainLayout.setBackgroundColor(backgroundColor)
        binding.teamLogo.setTextColor(backgroundColor)
    }

    private fun setDivisionNote(note: String) {
        // The row is hidden when the note is empty. Tapping it opens the full note in
        // TournamentNoteFragment with type 'D'.
        binding.noteLL.root.visibility = if (note.isEmpty()) View.GONE else View.VISIBLE
        if (note.isNotEmpty()) {
            binding.noteLL.oneLineNoteText.text = note
            binding.noteLL.oneLineNoteText.setOnClickListener {
                addFragmentToStack(TournamentNoteFragment
                    .newInstance(note, 'D'))
            }
        }
    }

    private fun buildSeasonItem(item: View, team: TeamData) {
        val rankingNoTV: TextView = item.findViewById(R.id.ranking_no)
        val seasonNameTV: TextView = item.findViewById(R.id.season_name)
        val seasonSubtitleTV: TextView = item.findViewById(R.id.season_subtitle)

        val rank = team.seasonTeamRank

        // The font shrinks as the rank gains digits: rank 7 gets 18sp, 42 gets 17sp and 150 gets
        // 16sp.
        when {
            rank < 10 -> rankingNoTV.textSize = 18f
            rank < 100 -> rankingNoTV.textSize = 17f
            else -> rankingNoTV.textSize = 16f
        }

        rankingNoTV.text = "#$rank"

        seasonNameTV.text = currentTournament.season

        seasonSubtitleTV.text = "${team.seasonTeamDisplayGroup} | ${team.seasonTeamDisplayRecord}"
    }

    /**
     * The header text is set on the static header in the binding; the games themselves are a
     * composed GameList of type TEAM, filtered by teamID.
     */
    private fun buildTeamSchedule(targetLL: LinearLayout) {
        // Shared GameList
        binding.fullScheduleHeader.headerText.setText(R.string.team_header_full_schedule)

        targetLL.addView(ComposeView(requireContext()).apply {
            setContent {
                GameList(currentTournament, GameListType.TEAM, teamID)
            }
        })
    }

    private fun setupBracketSection(teamName: String, divisionID: String, showStandings: Boolean,
                                    targetLL: LinearLayout) {

        // targetLL is passed only to resolve layout params; attachToRoot is false, so the header
        // is added explicitly below.
        val bracketHeader: TextView =
            inflater.inflate(R.layout.view_header_in_pages,
                targetLL,false) as TextView
        bracketHeader.setText(R.string.team_header_brackets)

        targetLL.addView(bracketHeader)

        // Two rows are added: one for the division's bracket view and one for this team's
        // potential bracket games.
        val bracketItem1 = ClickableItemView(activity as Context)
        bracketItem1.mainText = getString(R.string.team_item_brackets)
        bracketItem1.setOnClickListener {
            // Opens DivisionFragment on its bracket tab and forwards the division's showStandings
            // flag.
            addFragmentToStack(DivisionFragment
                .newInstance(divisionID, DivisionFragment.BRACKET, true,
                    showStandings))
        }
        bracketItem1.loadData()
        bracketItem1.addTopLine()

        targetLL.addView(bracketItem1)

        val bracketItem2 = ClickableItemView(activity as Context)
        bracketItem2.mainText = getString(R.string.team_item_potential_bracket_games)
        bracketItem2.setOnClickListener {
            addFragmentToStack(PotentialBracketGamesFragment
                .newInstance(teamID, teamName))
        }
        bracketItem2.loadData()
        bracketItem2.addTopLine()

        targetLL.addView(bracketItem2)
    }

    /**
     * Scans the pools and returns the ID of the first pool whose teamIDs contain teamID, or an
     * empty string when there is no such pool.
     */
    private fun getTeamPoolID(): String {
        // Pool Standings
        val poolHash = currentTournament.poolHash

        if (poolHash.isNotEmpty()) {
            for ((poolID, data) in poolHash) {
                val currentTeamIDs = data.teamIDs
                if (currentTeamIDs.contains(teamID)) {
                    return poolID
                }
            }
        }

        return ""
    }

    private fun buildStandings(tournament: Tournament, poolID: String, poolQty: Int,
                               targetLL: LinearLayout) {
        val pool: PoolData? = tournament.poolHash[poolID]
        // When poolID is missing from poolHash, nothing is added.
        if (pool != null) {

            targetLL.addView(ComposeView(requireContext()).apply {
                setContent {
                    PoolStandings(
                        tournament,
                        pool,
                        teamID,
                        teamInteractor.getFollowedTeams(tournament.id)
                    )
                }
            })

            // For example, a division with 3 pools gets a row opening DivisionFragment on
            // standings; a single-pool division gets none.
            if (poolQty > 1) {
                val teamDataHash = tournament.teamDataHash
                val data: TeamData? = teamDataHash[teamID]

                // The division ID is read again from teamDataHash for the link, since only the
                // pool count was passed in.
                val divisionID: String = data?.divisionId.toString()

                // The link forwards whether brackets are visible for this tournament.
                val showBrackets = !tournament.hideBrackets

                val poolStandingsItem = ClickableItemView(activity as Context)
                poolStandingsItem.mainText = getString(R.string.team_item_pool_standings_all)
                poolStandingsItem.setOnClickListener {
                    addFragmentToStack(DivisionFragment
                        .newInstance(divisionID,
                            DivisionFragment.STANDINGS,
                            showBrackets, true))
                }
                poolStandingsItem.loadData()
                poolStandingsItem.addTopLine()

                targetLL.addView(poolStandingsItem)
            }
        }
    }

    private fun buildRoster(targetLL: LinearLayout) {

        // Inflated against targetLL for layout params, added, then filled with this team's roster
        // from the current tournament.
        val rosterView: RosterView = inflater.inflate(R.layout.view_roster,
            targetLL, false) as RosterView
        targetLL.addView(rosterView)

        rosterView.loadData(currentTournament, teamID)
    }

    companion object {

        // The keys to get arguments from bundle
        private const val KEY_TEAM_ID = "bundle_team_id"

        /**
         * The team ID is passed through the arguments bundle, which Android restores when it
         * recreates the fragment.
         */
        @JvmStatic
        fun newInstance(teamId: String): Fragment {
            val fragment = TeamFragment()
            val args = Bundle()
            args.putString(KEY_TEAM_ID, teamId)
            fragment.arguments = args
            return fragment
        }
    }
}
