/*
 * Hosts the tournament home tab: a header built from the loaded tournament, a season item, and two
 * Compose areas for followed teams and the app-rating dialog. Tournament callbacks from the base
 * class feed HomeViewModel, whose uiState drives both the season item and the teams section.
 * AppRatingViewModel's event flow sets a Compose state flag that shows the dialog. The view
 * binding exists only between onCreateView and onDestroyView, so every binding access must fall
 * inside that window. EventBus delivers follow-button events only while the fragment is resumed,
 * and these events refresh the teams and may prompt a rating check.
 */
package com.calbetor.tourneymachine_android.home

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.ads.ScreenWithAds
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.databinding.FragmentTournamentHomeBinding
import com.calbetor.tourneymachine_android.domain.model.SportsEnum
import com.calbetor.tourneymachine_android.home.apprating.AppRatingDialog
import com.calbetor.tourneymachine_android.home.apprating.AppRatingViewModel
import com.calbetor.tourneymachine_android.home.findteam.FindTeamFragment
import com.calbetor.tourneymachine_android.home.multiteamschedule.MultiTeamScheduleFragment
import com.calbetor.tourneymachine_android.main.TournamentScreenState
import com.calbetor.tourneymachine_android.team.ShowTeamEvent
import com.calbetor.tourneymachine_android.team.following.FollowTeamButtonClickEvent
import com.calbetor.tourneymachine_android.ui.activity.SeasonGroupSelectActivity
import com.calbetor.tourneymachine_android.ui.base.SETTabFragment
import com.calbetor.tourneymachine_android.ui.shared.TournamentNoteFragment
import com.calbetor.tourneymachine_android.util.TmmStringUtils

import java.util.Locale

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class TournamentHomeFragment : SETTabFragment() {
    private var _binding: FragmentTournamentHomeBinding? = null
    /**
     * _binding is non-null only from onCreateView until onDestroyView; this getter's !! throws if
     * read outside that span, for instance from a callback that arrives after the view is gone.
     */
    private val binding get() = _binding!!
    private val viewModel: HomeViewModel by viewModel()
    private val appRatingViewModel: AppRatingViewModel by viewModel()
    /**
     * Compose snapshot state, so the dialogCV composition recomposes when it changes; it becomes
     * true on a showDialogEvent emission and false when the rating workflow completes.
     */
    private var showRateDialogState by mutableStateOf(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTournamentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * All collectors and both ComposeView contents are tied to viewLifecycleOwner, so they are set
     * up again for each new view rather than once per fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSeasonState()
        observeAppRatingEvents()
        setMyTeamsSection()
        setDialogs()
    }

    override fun onResume() {
        super.onResume()
        // The isRegistered check matters because EventBus throws when the same subscriber
        // registers twice; onPause unregisters, so events reach this fragment only while it is
        // resumed.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        checkIfInterstitialAdShouldAppear()
        appRatingViewModel.checkIfAskToRate2ndDayNeeded()
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * Any follow or unfollow refreshes the followed teams, but only 'F' asks whether a rating
     * prompt is due, so unfollowing never leads to the dialog.
     */
    @Subscribe
    fun onEventMainThread(event: FollowTeamButtonClickEvent) {
        viewModel.refreshFollowedTeams()
        if (event.followOrUnfollow == 'F') {
            appRatingViewModel.checkIfAskToRateFollowingTeamNeeded()
        }
    }

    override fun getScreenName(): String = "Tournament Home"

    override fun getScreenWithAds(): ScreenWithAds = ScreenWithAds.HOME

    /**
     * Fills the header and the ad area; both read binding, so this relies on being called while
     * the view exists.
     */
    override fun onTournamentLoaded(tournament: Tournament) {
        super.onTournamentLoaded(tournament)
        updateHeaderUI(tournament)
        defineAdShowing(binding.homeAdLayout)
    }

    override fun onTournamentStateChanged(state: TournamentScreenState) {
        super.onTournamentStateChanged(state)
        // Nothing loads while the state carries no tournament; wasReloaded is passed through
        // unchanged.
        state.tournament?.let { tournament ->
            viewModel.loadHomeScreenData(tournament, state.wasReloaded)
        }
    }

    // === UI Setup & Lifecycle ===

    private fun observeSeasonState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view stops and restarts it on each
            // start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { homeUiState ->
                    if (homeUiState.seasonData != null) {
                        buildSeasonItem(homeUiState.seasonData)
                    } else {
                        // A null seasonData hides the item; buildSeasonItem shows it only when the
                        // dictionary has at least one key.
                        binding.seasonItemTournament.root.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun observeAppRatingEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                appRatingViewModel.showDialogEvent.collect {
                    // Each emission only sets the flag; the dialog content and its current step
                    // come from setDialogs.
                    showRateDialogState = true
                }
            }
        }
    }

    private fun setMyTeamsSection() {
        binding.myTeamsCV.apply {
            // Disposing with the view tree's lifecycle ties this composition to the fragment's
            // view rather than to the fragment, so a recreated view gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val homeUiState by viewModel.uiState.collectAsStateWithLifecycle()
                // Team taps post a sticky ShowTeamEvent, so a subscriber that registers after the
                // post still receives the latest one; the multi-team and find taps push fragments
                // onto the stack instead.
                MyTeamsSection(
                    homeUiState.registrationInfo,
                    homeUiState.followedTeams,
                    onMultiTeamClick = {
                        addFragmentToStack(
                            MultiTeamScheduleFragment.newInstance()
                        )
                    },
                    onTeamClick = { teamId ->
                        EventBus.getDefault().postSticky(ShowTeamEvent(teamId))
                    },
                    onFindTeamClick = {
                        addFragmentToStack(
                            FindTeamFragment.newInstance()
                        )
                    },
                    onRegisterClick = { registerUrl -> handleRegisterClick(registerUrl) }
                )
            }
        }
    }

    private fun setDialogs() {
        binding.dialogCV.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // currentStep is read as Compose state, so step changes in the view model
                // recompose an open dialog; completing the workflow also clears
                // showRateDialogState, which removes the dialog from the composition.
                val dialogStep by appRatingViewModel.currentStep
                if (showRateDialogState) {
                    AppRatingDialog(
                        currentStep = dialogStep,
                        onPositiveFirstAnswer = appRatingViewModel::onPositiveFirstAnswer,
                        onNegativeFirstAnswer = appRatingViewModel::onNegativeFirstAnswer,
                        onWorkflowCompleted = {
                            appRatingViewModel.onWorkflowCompleted()
                            showRateDialogState = false
                        }
                    )
                }
            }
        }
    }

    private fun updateHeaderUI(tournament: Tournament) {
        binding.apply {
            tournamentName.text = tournament.name
            // A display date D and location L produce the single line "D - L".
            val displayDateLoc = "${tournament.displayDate} - ${tournament.displayLocation}"
            tournamentDateLocation.text = displayDateLoc

            // We always have background.
            val tournamentHeaderBgDrawable = SportsEnum.getBackgroundForTournament(tournament.sport)
            tournamentHomeHeaderBg.setImageResource(tournamentHeaderBgDrawable)

            // An empty note hides the note row; otherwise tapping the one-line text opens the full
            // note in TournamentNoteFragment with the 'T' argument.
            if (tournament.note.isEmpty()) {
                noteLL.root.visibility = View.GONE
            } else {
                noteLL.root.visibility = View.VISIBLE
                noteLL.oneLineNoteText.text = tournament.note
                noteLL.oneLineNoteText.setOnClickListener {
                    addFragmentToStack(
                        TournamentNoteFragment.newInstance(
                            tournament.note,
                            'T'
                        )
                    )
                }
            }

            // If we have logo in the tournament, try show it.
            Glide.with(this@TournamentHomeFragment)
                .load(TmmStringUtils.getNormalizedUrl(tournament.logo))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // use the sport icon
                        toggleHeaderLogo(false, tournament.sport)
                        // Returning false here and in onResourceReady leaves Glide's default
                        // target handling in place; the callbacks only switch which logo view is
                        // visible.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A loaded logo shows the image view and hides the sport glyph.
                        toggleHeaderLogo(true)
                        return false
                    }
                }).into(tournamentHomeHeaderLogo)

        }
    }

    private fun handleRegisterClick(registrationURL: String) {

        // Any exception, such as no app being able to handle the view intent, is logged with the
        // original url, and the tap otherwise does nothing.
        try {
            val validURL = getValidUrl(registrationURL)
            val registerIntent = Intent(Intent.ACTION_VIEW, Uri.parse(validURL))
            startActivity(registerIntent)
        } catch (ex: Exception) {
            Timber.tag(TAG).e(ex, "Register click failed for url: $registrationURL")
        }
    }

    private fun toggleHeaderLogo(isTournamentLogo: Boolean, sport: String? = null) {
        binding.apply {
            // After each call exactly one of the two logo views is visible.
            tournamentHomeHeaderLogo.visibility = if (isTournamentLogo) View.VISIBLE else View.GONE
            tournamentHomeSportLogo.visibility = if (isTournamentLogo) View.GONE else View.VISIBLE
            // A null sport leaves the sport view's previous text in place.
            if (!isTournamentLogo && sport != null) {
                tournamentHomeSportLogo.text = getString(SportsEnum.getSportIcon(sport))
            }
        }
    }


    internal fun buildSeasonItem(seasonJson: JSONObject?) {
        // optJSONObject gives null for a missing or non-object key, and names() gives null for an
        // empty object; in either case the whole block is skipped and the item's visibility is
        // left as it was.
        val seasonGroupDictionary = seasonJson?.optJSONObject("SeasonGroupDictionary")
        val seasonGroupsIds = seasonGroupDictionary?.names()
        if (seasonGroupsIds != null) {
            binding.seasonItemTournament.apply {
                root.visibility = View.VISIBLE

                root.findViewById<TextView>(R.id.season_name).text =
                    currentTournament.season

                // The subtitle uses the plural string for the key count: a dictionary with 3 keys
                // picks the quantity form for 3 and formats 3 into it.
                val size = seasonGroupsIds.length()
                val total: String = resources.getQuantityString(
                    R.plurals.home_season_group_count,
                    size,
                    size
                )

                root.findViewById<TextView>(R.id.season_subtitle).text = total

                root.setOnClickListener {
                    try {
                        // The dictionary reaches SeasonGroupSelectActivity as its JSON text under
                        // "season_groups_extra"; if context is null at tap time, nothing starts.
                        val seasonGroupIntent = Intent(context, SeasonGroupSelectActivity::class.java)
                            .apply {
                                putExtra(
                                    "season_groups_extra",
                                    seasonGroupDictionary.toString()
                                )
                            }
                        context?.startActivity(seasonGroupIntent)
                    } catch (ex: JSONException) {
                        Timber.tag(TAG).e(ex, "buildSeasonItem (click handler)")
                    }
                }
            }
        }
    }

    private fun checkIfInterstitialAdShouldAppear() {
        // The view model decides whether an interstitial is due; when it is, the ad is shown over
        // the hosting activity, which requireActivity expects to be attached during onResume.
        if (viewModel.shouldShowInterstitialAd()) {
            viewModel.showInterstitialAd(
                requireActivity(),
                "YOUR_INTERSTITIAL_AD_UNIT_ID"
            )
        }
    }

    // Prefixes "http://" when the URL has no http(s) scheme.
    private fun getValidUrl(registrationURL: String): String {
        return if (!registrationURL.lowercase(Locale.getDefault()).startsWith("http")) {
            "http://$registrationURL"
        } else {
            registrationURL
        }
    }


    companion object {
        /**
         * canonicalName is null for local or anonymous classes, hence the "THF" fallback; this tag
         * labels the Timber error logs.
         */
        private val TAG: String = TournamentHomeFragment::class.java.canonicalName ?: "THF"
        fun newInstance(): TournamentHomeFragment = TournamentHomeFragment()
    }
}

/**
 * A single-face family holding the si_play_icons_font resource at normal weight, visible across
 * the module.
 */
internal val IconFontFamily = FontFamily(
    Font(R.font.si_play_icons_font, FontWeight.Normal)
)
