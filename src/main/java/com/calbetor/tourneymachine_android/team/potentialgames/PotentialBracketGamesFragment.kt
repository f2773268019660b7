/*
 * Shows a team's potential next bracket games inside a tournament tab, giving the opponent, time
 * and location for both a win and a loss. The team id and name come from the arguments that
 * newInstance sets. The view model is asked to load games when the tournament loads and on each
 * refresh, and the fragment renders its ui state while the view is at least started.
 */
package com.calbetor.tourneymachine_android.team.potentialgames

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.databinding.FragmentPotentialBracketGamesBinding
import com.calbetor.tourneymachine_android.ui.UserMessages
import com.calbetor.tourneymachine_android.ui.base.SETTabFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PotentialBracketGamesFragment : SETTabFragment() {

    private var _binding: FragmentPotentialBracketGamesBinding? = null
    /**
     * Throws if read outside the view's lifetime, so it may only be used between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: PotentialBracketGamesViewModel by viewModel()
    override val prefersMainToolbar: Boolean = false

    /**
     * Set in setupScreen from the arguments; reading it in onTournamentLoaded or onRefresh before
     * that throws an uninitialized-property error.
     */
    private lateinit var teamId: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPotentialBracketGamesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScreen()
        observeUiState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets go of the destroyed view while the fragment itself may live
        // on.
        _binding = null
    }

    override fun onTournamentLoaded(tournament: Tournament) {
        super.onTournamentLoaded(tournament)
        viewModel.getPotentialGames(currentTournament, teamId)
    }

    override fun onRefresh() {
        viewModel.getPotentialGames(currentTournament, teamId)
    }

    private fun setupScreen() {
        with(binding) {
            addBackButton(pbgToolbar)
            val args = requireArguments()
            // Falls back to an empty id when the argument is missing.
            teamId = args.getString("bundle_team_id", "")
            val title = args.getString("bundle_team_name") + "\n" +
                    getString(R.string.team_item_potential_bracket_games)
            pbgScreenTitle.text = title
        }
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // no updates are applied to a stopped view.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    with(binding) {
                        winsOpponentName.text = state.ifWinOpponent
                        winsGameTime.text = state.ifWinTime
                        winsGameLocation.text = state.ifWinLocation
                        losesOpponentName.text = state.ifLossOpponent
                        losesGameTime.text = state.ifLossTime
                        losesGameLocation.text = state.ifLossLocation
                        refreshLayout.isRefreshing = state.isLoading
                        // The error is shown anchored to the screen title, and errorShown is
                        // called in the same step so the view model learns the message was
                        // displayed.
                        state.error?.let { error ->
                            UserMessages.showErrorOutsideMain(error, pbgScreenTitle)
                            viewModel.errorShown()
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(teamId: String, teamName: String): PotentialBracketGamesFragment {
            // These argument keys match the ones setupScreen reads, so renaming one means renaming
            // both.
            return PotentialBracketGamesFragment().apply {
                arguments = Bundle().apply {
                    putString("bundle_team_id", teamId)
                    putString("bundle_team_name", teamName)
                }
            }
        }
    }
}
