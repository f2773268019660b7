/*
 * Shows recently viewed tournaments alongside options to search for events, and routes each choice
 * the user makes. The adapter reports taps through the listener methods implemented here.
 * Tournament picks go to an activity-scoped view model, and removals from recents go to this
 * screen's own view model. The search options navigate to the search results screen with a mode
 * code, but the at-event option first needs fine location permission. After creating the adapter,
 * the fragment observes recents and ad visibility, then asks the view model to load both.
 */
package com.calbetor.tourneymachine_android.pickingtournaments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.ads.AdsHelper
import com.calbetor.tourneymachine_android.ads.ScreenWithAds
import com.calbetor.tourneymachine_android.databinding.FragmentFindEventBinding
import com.calbetor.tourneymachine_android.ui.UserMessages
import com.calbetor.tourneymachine_android.ui.base.GlobalScreenTracker
import com.calbetor.tourneymachine_android.ui.base.SETScreenTracker
import com.calbetor.tourneymachine_android.ui.vm.VMResult
import com.calbetor.tourneymachine_android.util.CrashlyticsManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FindEventFragment : Fragment(), SETScreenTracker, FindEventAdapter.FindEventListener {

    private val viewModel: FindEventViewModel by viewModel()
    /**
     * Scoped to the activity, so a selected tournament is visible to anything else that obtains
     * this view model from the same activity.
     */
    private val eventPickerViewModel: EventPickerViewModel by activityViewModels()
    private lateinit var binding: FragmentFindEventBinding
    /**
     * Nullable because it is created only in onViewCreated, which is why the observer reaches it
     * with a safe call.
     */
    private var adapter: FindEventAdapter? = null
    override val globalScreenTracker: GlobalScreenTracker by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFindEventBinding.inflate(inflater, container, false)

        // Tells RecyclerView that adapter changes do not alter the list's own size, so it can skip
        // some layout passes.
        binding.findEventRV.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context)
        binding.findEventRV.layoutManager = layoutManager

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fixAdBottomPadding()

        adapter = FindEventAdapter(requireContext(), this)
        binding.findEventRV.adapter = adapter

        bindViewModel()

        viewModel.getRecentTournaments()
        viewModel.defineAdShowing()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the search results screen can report this screen
        // to tracking again.
        trackScreenIfNeeded()
    }

    override fun getScreenName(): String {
        return "Recently Viewed Events"
    }

    override fun getScreenWithAds(): ScreenWithAds {
        return ScreenWithAds.FIND_EVENT
    }

    override fun onAtEventClick() {
        // There are three outcomes: with permission granted, navigate at once; after an earlier
        // denial, where a rationale is expected, show a message instead of asking again; otherwise
        // ask, and let the launcher handle the answer.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            navigateToSearchResults(REQUEST_EVENT_AT_EVENT)
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            showLocationDisabledMsg()
        } else {
            requestLocationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    override fun onSearchEventClick() {
        navigateToSearchResults(REQUEST_EVENT_SEARCH)
    }

    override fun onSearchEventWithRegOpenClick() {
        navigateToSearchResults(REQUEST_EVENT_SEARCH_REG_OPEN)
    }

    override fun onTournamentClick(tournamentId: String) {
        eventPickerViewModel.onTournamentSelected(tournamentId)
    }

    override fun onTournamentRemovedFromRecents(tournamentId: String) {
        viewModel.removeRecentTournament(tournamentId)
    }

    /**
     * Registered in a property initializer so the contract exists before the fragment starts, as
     * the Activity Result API requires.
     */
    private val requestLocationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            navigateToSearchResults(REQUEST_EVENT_AT_EVENT)
        } else {
            showLocationDisabledMsg()
        }
    }

    private fun showLocationDisabledMsg() {
        UserMessages.showErrorOutsideMain(getString(R.string.location_disabled), binding.findEventRV)
    }

    private fun fixAdBottomPadding() {
        // makes the bottom part of the banner stick to the bottom of the screen, to a navigation bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, { v, insets ->
            val systemWindowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom padding follows the system bar inset, and the view's other padding
            // is kept.
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemWindowInsets.bottom)
            // Returning the insets passes them on unchanged.
            insets
        })
    }

    private fun bindViewModel() {
        // Only Success updates the list, and a null data value would throw because of the non-null
        // assertion. Results that are not Success or Failure are ignored.
        viewModel.recentTournamentsLD.observe(viewLifecycleOwner) { result ->
            when (result) {
                is VMResult.Success -> adapter?.setTournaments(result.data!!)
                is VMResult.Failure -> CrashlyticsManager::logException
                else -> return@observe
            }
        }
        viewModel.showAdsLD.observe(viewLifecycleOwner) {
            // The same flag hides or shows both the separator and the ad container, so they stay
            // in step.
            binding.adSeparator.visibility = if (it) View.VISIBLE else View.GONE
            binding.findEventAdLayout.visibility = if (it) View.VISIBLE else View.GONE
            if (it) {
                // The banner is requested only when ads are shown, and it goes into the container
                // that was just made visible.
                AdsHelper.showBannerAd(ScreenWithAds.FIND_EVENT, binding.findEventAdLayout, "", "")
            }
        }
    }

    private fun navigateToSearchResults(searchMode: Int) {
        // The mode code travels as a navigation argument, so the search results screen gets it
        // from the generated directions.
        val directions = FindEventFragmentDirections.actionFindEventFragmentToSearchResultsFragment(searchMode)
        findNavController().navigate(directions)
    }

    companion object {
        /**
         * These codes are distinct values that tell the search results screen which kind of search
         * to run.
         */
        const val REQUEST_EVENT_AT_EVENT = 101
        const val REQUEST_EVENT_SEARCH = 102
        const val REQUEST_EVENT_SEARCH_REG_OPEN = 103
    }
}
