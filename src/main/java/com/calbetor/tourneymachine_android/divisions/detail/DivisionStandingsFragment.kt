/*
 * Shows the standings of one division in a Compose view. newInstance stores the division id in the
 * arguments, onCreateView reads it and returns an empty ComposeView, and onTournamentLoaded later
 * fills that view with the division's pools and the followed teams. The refresh indicator follows
 * mainViewModel's uiState, and pull-to-refresh calls triggerRefresh. onCreateView must run before
 * onTournamentLoaded, because the lateinit id and the view are both set there.
 */
package com.calbetor.tourneymachine_android.divisions.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calbetor.tourneymachine_android.ads.ScreenWithAds
import com.calbetor.tourneymachine_android.data.model.PoolData
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.team.TeamInteractor
import com.calbetor.tourneymachine_android.ui.base.SETBaseFragment
import org.koin.java.KoinJavaComponent

class DivisionStandingsFragment : SETBaseFragment() {

    override fun getScreenWithAds(): ScreenWithAds = ScreenWithAds.STANDINGS
    override fun getScreenName(): String = "Division Standings"

    private lateinit var divisionId: String

    private val teamInteractor: TeamInteractor by lazy { KoinJavaComponent.getKoin().get() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing argument becomes an empty id, so the lateinit field is always set before
        // onTournamentLoaded reads it.
        divisionId = arguments?.getString(EXTRA_DIVISION) ?: ""

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so the content
            // does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }

    override fun onTournamentLoaded(tournament: Tournament) {
        val division = tournament.divisionHash[divisionId]
        // For an unknown division the ComposeView stays empty.
        if (division == null) return
        // Pool ids are turned into strings to key poolHash, and each one must have an entry there
        // or the cast fails.
        val poolList = division.poolIDs.map { tournament.poolHash[it.toString()] as PoolData }
        // Followed teams are read once per load, so later changes appear only on the next load.
        val followedTeams = teamInteractor.getFollowedTeams(tournament.id)

        (view as? ComposeView)?.setContent {
            // Collection runs only while the lifecycle is at least started.
            val uiState by mainViewModel.uiState.collectAsStateWithLifecycle()
            StandingsScreen(
                tournament = tournament,
                pools = poolList,
                followedTeams = followedTeams,
                screenWithAds = getScreenWithAds(),
                refresh = uiState.isRefreshing,
                onRefresh = ::triggerRefresh
            )
        }
    }

    companion object {
        private const val EXTRA_DIVISION = "extra_division"

        /**
         * Writes the id under EXTRA_DIVISION, the key that onCreateView reads back.
         */
        @JvmStatic
        fun newInstance(divisionId: String): Fragment {
            val fragment = DivisionStandingsFragment()
            val args = Bundle().apply { putString(EXTRA_DIVISION, divisionId) }
            fragment.arguments = args
            return fragment
        }
    }
}
