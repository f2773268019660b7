/*
 * Shows one facility's game schedule as a Compose list inside a fragment. The facility id comes
 * from the arguments in onCreate, onCreateView returns an empty ComposeView, and content is set
 * only when a tournament is loaded, passing that id and the shared refresh state to GameList.
 */
package com.calbetor.tourneymachine_android.places

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.ui.base.SETBaseFragment
import com.calbetor.tourneymachine_android.ui.shared.gamelist.GameList
import com.calbetor.tourneymachine_android.ui.shared.gamelist.GameListType

class FacilityFragment : SETBaseFragment() {
    private lateinit var facilityId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives an empty id rather than an exception, so the lateinit field is
        // always set once onCreate has run.
        facilityId = arguments?.getString(EXTRA_FACILITY) ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setBackgroundResource(R.color.colorMainBackground)
            // Ties disposal of the composition to the fragment's view lifecycle, not to the
            // fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }

    override fun onTournamentLoaded(tournament: Tournament) {
        (view as? ComposeView)?.setContent {
            // Collection pauses while the view lifecycle is below STARTED, and isRefreshing is
            // passed on as GameList's refresh flag.
            val uiState by mainViewModel.uiState.collectAsStateWithLifecycle()
            GameList(
                tournament = tournament,
                listType = GameListType.FACILITY,
                id = facilityId,
                refresh = uiState.isRefreshing,
                onRefresh = ::triggerRefresh
            )
        }
    }

    override fun getScreenName(): String = "Facility Schedule"

    companion object {
        private const val EXTRA_FACILITY = "extra_facility"

        @JvmStatic
        fun newInstance(facilityId: String): Fragment = FacilityFragment().apply {
            // This key must match the one read in onCreate, or the id ends up empty.
            arguments = Bundle().apply { putString(EXTRA_FACILITY, facilityId) }
        }
    }
}
