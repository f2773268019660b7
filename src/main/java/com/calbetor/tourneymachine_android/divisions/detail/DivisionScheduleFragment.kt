/*
 * Shows one division's games as a Compose GameList inside a ComposeView that serves as the
 * fragment's root view. Each onTournamentLoaded call replaces the composed content with a list for
 * the given tournament, filtered by divisionId. The refresh spinner follows the shared uiState's
 * isRefreshing flag, and pull-to-refresh goes to triggerRefresh.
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

import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.ui.base.SETBaseFragment
import com.calbetor.tourneymachine_android.ui.shared.gamelist.GameList
import com.calbetor.tourneymachine_android.ui.shared.gamelist.GameListType

class DivisionScheduleFragment : SETBaseFragment() {

    private lateinit var divisionId: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Read here rather than in onViewCreated, so it is set before any onTournamentLoaded can
        // use the view.
        divisionId = arguments?.getString(EXTRA_DIVISION).orEmpty()
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view's lifecycle is destroyed, not the
            // fragment's, so it does not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }

    override fun onTournamentLoaded(tournament: Tournament) {
        (view as? ComposeView)?.setContent {
            // Collected inside the composition, so changes to the refresh flag recompose the list
            // without another onTournamentLoaded call.
            val mainUiState by mainViewModel.uiState.collectAsStateWithLifecycle()
            GameList(
                tournament = tournament,
                listType = GameListType.DIVISION,
                id = divisionId,
                refresh = mainUiState.isRefreshing,
                onRefresh = this::triggerRefresh,
            )
        }
    }

    override fun getScreenName(): String = "Division Schedule"

    companion object {
        private const val EXTRA_DIVISION = "extra_division"

        @JvmStatic
        fun newInstance(divisionId: String): Fragment {
            return DivisionScheduleFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_DIVISION, divisionId)
                }
            }
        }
    }
}
