/*
 * Hosts a tournament tab's team search as a Compose view. When the base class reports a loaded
 * tournament, the view model loads that tournament's teams. The composable redraws from the view
 * model's state flow. Query edits go back to the view model, and team taps push a team fragment
 * onto the stack.
 */
package com.calbetor.tourneymachine_android.home.findteam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.calbetor.tourneymachine_android.ads.ScreenWithAds
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.team.TeamFragment
import com.calbetor.tourneymachine_android.ui.base.SETTabFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FindTeamFragment : SETTabFragment() {

    companion object {
        fun newInstance() = FindTeamFragment()
    }

    override fun getScreenName(): String = "Team Search"

    override fun getScreenWithAds(): ScreenWithAds = ScreenWithAds.FIND_TEAM

    private val viewModel: FindTeamViewModel by viewModel()

    override val prefersMainToolbar: Boolean = false

    override fun onTournamentLoaded(tournament: Tournament) {
        viewModel.loadTeamsFor(tournament)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Lets content draw behind the system bars; this changes the whole activity window, not
        // just this view.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
            // follows the fragment's view lifecycle rather than window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection pauses while the lifecycle is below STARTED, so updates arriving in
                // the background are not drawn until the screen returns.
                val state by viewModel.uiState.collectAsStateWithLifecycle()
                // Nothing is shown until a tournament has been loaded
                val tournament = state.tournament ?: return@setContent
                Timber.d("FindTeamFragment: loading teams for tournament ${tournament.name} (${tournament.id})")
                FindTeamScreen(
                    uiState = state,
                    showAd = tournament.adsShowing(),
                    screen = getScreenWithAds(),
                    tournamentId = tournament.id,
                    sport = tournament.sport,
                    onQueryChanged = { viewModel.onSearchQueryChanged(tournament, it) },
                    onTeamClick = { teamId -> addFragmentToStack(TeamFragment.newInstance(teamId)) },
                    onBackClick = { onBackPressed() }
                )
            }
        }
    }
}
