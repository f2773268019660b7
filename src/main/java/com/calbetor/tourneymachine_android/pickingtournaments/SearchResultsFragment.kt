/*
 * Drives a search screen from two sources: in location mode, GPS fixes, a 5 s timeout and a 3 s
 * redirect on the main-thread handler; in filter mode, three popup selectors whose labels, indices
 * and lists come from SearchResultsViewModel's LiveData. The chosen indices live in this fragment
 * and are sent to the view model both to search and, on a click, to save the selection for
 * restoring later. Which mode is active is read back from the views themselves:
 * filterTitleLayout's visibility and the registration switch.
 */
package com.calbetor.tourneymachine_android.pickingtournaments

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.data.model.SearchResult
import com.calbetor.tourneymachine_android.databinding.FragmentSearchResultsBinding
import com.calbetor.tourneymachine_android.databinding.ViewIconAndNameBinding
import com.calbetor.tourneymachine_android.domain.model.SportsEnum
import com.calbetor.tourneymachine_android.pickingtournaments.FindEventFragment.Companion.REQUEST_EVENT_AT_EVENT
import com.calbetor.tourneymachine_android.pickingtournaments.FindEventFragment.Companion.REQUEST_EVENT_SEARCH_REG_OPEN
import com.calbetor.tourneymachine_android.ui.UserMessages
import com.calbetor.tourneymachine_android.ui.base.GlobalScreenTracker
import com.calbetor.tourneymachine_android.ui.base.SETScreenTracker
import com.calbetor.tourneymachine_android.ui.customview.SwitchLayout
import com.calbetor.tourneymachine_android.ui.vm.VMResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Event search in one of the modes FindEventFragment navigates with: 101 searches near the device's
 * GPS location, any other shows the sport, state and date filters, and 103 starts with the right
 * switch (open registration) on. A picked result goes back through EventPickerViewModel.
 */
class SearchResultsFragment : Fragment(), SETScreenTracker, LocationListener,
    SwitchLayout.OnSwitchButtonsClickedListener, SearchResultsAdapter.SearchResultsListener {

    /**
     * Scoped to this fragment, while eventPickerViewModel is shared with the activity and receives
     * the picked tournament.
     */
    private val viewModel: SearchResultsViewModel by viewModel()
    private val eventPickerViewModel: EventPickerViewModel by activityViewModels()
    private val args: SearchResultsFragmentArgs by navArgs()
    /**
     * Set in onCreateView; callbacks that touch it are removed in onDestroyView.
     */
    private lateinit var binding: FragmentSearchResultsBinding
    override val globalScreenTracker: GlobalScreenTracker by inject()

    /**
     * Stays null outside location mode, so the removeUpdates call in onDestroyView does nothing
     * then.
     */
    private var locationManager: LocationManager? = null
    /**
     * Posts both runnables on the main thread, where they may touch views; onDestroyView clears
     * everything queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    // Without an accurate fix in time, the location search gives up and the filters show 3 s later.
    private val locationNotFoundRunnable = Runnable { handleNotFoundSituation() }
    /**
     * Shared by both failure paths of location mode.
     */
    private val redirectRunnable = Runnable { setUIForSearchWithFilters() }

    /**
     * Same order as states_array, so a state's list index picks its code for the search request.
     */
    private lateinit var stateCodes: Array<String>
    /**
     * Labels of the latest date list; selectedDateLD's index is looked up here, so that list must
     * arrive first.
     */
    private var currentDateList: List<String> = emptyList()
    /**
     * Kept only to save with the selection when a result is clicked.
     */
    private var currentSearchResults: List<SearchResult> = emptyList()
    /**
     * Empty until a sport is chosen; a search cannot start before then, because the sport label
     * still shows its placeholder.
     */
    private var selectedSport = ""
    /**
     * These indices start at 0 and are overwritten by menu picks or restored selections.
     */
    private var selectedSportIndex = 0
    private var selectedStateIndex = 0
    private var selectedDateIndex = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchResultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.allRegistrationSwitch.setSwitchButtonsClickedListener(this)
        binding.collapseButton.setOnClickListener { collapseButtonClick() }
        binding.searchButton.setOnClickListener { searchButtonClick() }
        bindViewModel()
        // The labels and menus must exist before the view model's lists and saved selection arrive.
        setSelectorItems()

        // The mode comes from the navigation arguments and is fixed for this view.
        if (args.searchRequestMode == REQUEST_EVENT_AT_EVENT) {
            setUIForAtEventSearch()
            // The filters stay hidden until a fix arrives or the timeout redirects.
            startLocationUpdates()
        } else {
            setUIForSearchWithFilters()
            if (args.searchRequestMode == REQUEST_EVENT_SEARCH_REG_OPEN) {
                binding.allRegistrationSwitch.rightSwitchButtonClick()
            }
            // The switch is set first because it decides the open-registration flag passed here.
            viewModel.restoreUserSelection(searchingForOpenRegistration())
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreenIfNeeded()
    }

    override fun onDestroyView() {
        // Both calls stop callbacks that would otherwise reach the binding of a destroyed view.
        locationManager?.removeUpdates(this)
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun getScreenName(): String {
        return if (args.searchRequestMode == REQUEST_EVENT_AT_EVENT) "Nearby Events" else "Event Search"
    }

    /**
     * Observers are registered in this order, so on start the lists are filled before the saved
     * selection and results that index into them.
     */
    private fun bindViewModel() {
        // Each sports list rebuilds the sport menu; a pick goes through setSportViews just as a
        // restored index does.
        viewModel.sportsListLD.observe(viewLifecycleOwner) { sports ->
            filterMenu(binding.sportItem, SportsEnum.listOfSports(sports, requireContext())) { setSportViews(it, sports) }
        }
        // A new date list may not contain the old choice, so the label goes back to its
        // placeholder, which forces a fresh pick before searching.
        viewModel.dateListLD.observe(viewLifecycleOwner) { dates ->
            binding.dateItem.itemName.setText(R.string.find_event_select_date)
            filterMenu(binding.dateItem, dates) { selectedDateIndex = it }
            currentDateList = dates
        }
        // Relies on sportsListLD already holding a value; the !! throws otherwise.
        viewModel.selectedSportLD.observe(viewLifecycleOwner) { setSportViews(it, viewModel.sportsListLD.value!!) }
        viewModel.selectedStateLD.observe(viewLifecycleOwner) {
            selectedStateIndex = it
            // The index is also shown through states_array, the same list the state menu was built
            // from.
            binding.stateItem.itemName.text = resources.getStringArray(R.array.states_array)[it]
        }
        viewModel.selectedDateLD.observe(viewLifecycleOwner) {
            selectedDateIndex = it
            binding.dateItem.itemName.text = currentDateList[it]
        }
        // Restored results show without a new search; a null value is skipped.
        viewModel.savedSearchResultsLD.observe(viewLifecycleOwner) { it?.let { setSearchResults(it) } }
        // States other than success and failure change nothing on screen.
        viewModel.searchResultsLD.observe(viewLifecycleOwner) { result ->
            when (result) {
                is VMResult.Success -> fillSearchResultsList(result.data!!)
                is VMResult.Failure -> showError(result.errorMsg)
                else -> return@observe
            }
        }
    }

    private fun setSelectorItems() {
        binding.sportItem.itemName.setText(R.string.find_event_select_sport)
        // Only requests the list; the sport menu is built when sportsListLD delivers it.
        viewModel.getSportList()

        binding.stateItem.itemName.setText(R.string.find_event_select_state)
        binding.stateItem.itemIcon.setText(R.string.tm_font_si_map_mark)
        stateCodes = resources.getStringArray(R.array.statecodes_array)
        // Picking a state only stores its index; the code is looked up in stateCodes at search
        // time.
        filterMenu(binding.stateItem, resources.getStringArray(R.array.states_array).asList()) { selectedStateIndex = it }

        binding.dateItem.itemIcon.setText(R.string.tm_font_si_schedule)
        // The date label is set when the list arrives, in the dateListLD observer.
        getDateList()
    }

    /**
     * The menu item ids are the list positions; picking one shows its text and hands its position
     * on. A click on the selector opens the latest menu built for it.
     */
    private fun filterMenu(item: ViewIconAndNameBinding, filters: List<String>, onPick: (Int) -> Unit) {
        val menu = PopupMenu(requireContext(), item.root)
        // Aligns the popup with the right edge of the selector.
        menu.gravity = Gravity.RIGHT
        // Group and order 0 keep the items in list order; the id i is the only link back to the
        // list.
        filters.forEachIndexed { i, filter -> menu.menu.add(0, i, 0, filter) }
        menu.setOnMenuItemClickListener {
            item.itemName.text = filters[it.itemId]
            onPick(it.itemId)
            true
        }
        // Setting a new listener replaces the old one, so the previous menu can no longer open.
        item.root.setOnClickListener { menu.show() }
    }

    private fun setSportViews(selectedIndex: Int, sports: Array<SportsEnum>) {
        val nameId = sports[selectedIndex].nameId
        binding.sportItem.itemName.setText(nameId)
        binding.sportItem.itemIcon.setText(sports[selectedIndex].iconId)
        // The sport's display name, read through the context, becomes the name sent to search.
        selectedSport = SportsEnum.getSportName(nameId, requireContext())
        // For field hockey, " h" becomes "H" in the name sent to search ("FieldHockey").
        if (SportsEnum.isFieldHockey(selectedSport)) selectedSport = selectedSport.replace(" h", "H")
        selectedSportIndex = selectedIndex
    }

    private fun getDateList() {
        // The flag is true unless searching for open registration.
        viewModel.getDateList(!searchingForOpenRegistration())
    }

    override fun onLeftSwitchButtonClicked() {
        // Either switch button refetches dates, which also resets the date label through the
        // observer.
        getDateList()
    }

    override fun onRightSwitchButtonClicked() {
        getDateList()
    }

    private fun searchButtonClick() {
        // A filter counts as chosen only when its label no longer equals its placeholder text.
        if (allFiltersSelected()) {
            // Spinner only, no message, until searchResultsLD answers.
            showProgress(spinner = true, message = false)
            // Start and end dates both derive from the one date index through the view model.
            viewModel.searchTournamentsWithFilters(
                selectedSport,
                stateCodes[selectedStateIndex],
                viewModel.getSelectedStartDate(selectedDateIndex),
                viewModel.getSelectedEndDate(selectedDateIndex),
                searchingForOpenRegistration()
            )
        } else {
            showError(getString(R.string.find_event_filters_invalid))
        }
    }

    private fun allFiltersSelected(): Boolean {
        return binding.sportItem.itemName.text.toString() != getString(R.string.find_event_select_sport) &&
            binding.stateItem.itemName.text.toString() != getString(R.string.find_event_select_state) &&
            binding.dateItem.itemName.text.toString() != getString(R.string.find_event_select_date)
    }

    /**
     * Results show in the map's iteration order. An empty map shows only a message, with its own
     * text in at-event mode.
     */
    private fun fillSearchResultsList(results: HashMap<String, SearchResult>) {
        if (results.isNotEmpty()) {
            setSearchResults(results.values.toList())
        } else {
            showProgress(spinner = false, message = true)
            binding.searchProgressTV.setText(
                if (searchingAtEvent()) R.string.find_event_at_event_empty_result else R.string.find_event_empty_result
            )
        }
    }

    private fun setSearchResults(resultList: List<SearchResult>) {
        // Hides the whole progress area, spinner and message included, and shows the list.
        showProgress(spinner = false, message = false, results = true)
        currentSearchResults = resultList
        // The open-registration flag is fixed when the adapter is built, so each result set gets one.
        binding.searchResultsRV.adapter =
            SearchResultsAdapter(resultList, searchingForOpenRegistration(), requireContext(), this)
    }

    override fun onSearchResultClicked(tournamentId: String, searchResult: SearchResult) {
        // Saves before handing on the id, so returning to this screen can restore indices, mode
        // and list.
        viewModel.saveUserSelection(
            selectedSportIndex, selectedStateIndex, selectedDateIndex,
            searchingForOpenRegistration(), currentSearchResults
        )
        // Hands the id to the activity-scoped view model.
        eventPickerViewModel.onTournamentSelected(tournamentId)
    }

    private fun showError(error: String?) {
        UserMessages.showErrorOutsideMain(error, binding.searchResultsRV)
        // In location mode an error also returns to filter search after 3 s.
        if (searchingAtEvent()) handler.postDelayed(redirectRunnable, 3000)
    }

    /**
     * Reached only once FindEventFragment holds the location permission. Every GPS fix goes to
     * onLocationChanged until one is accurate enough, for at most 5 s.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A minimum time of 0 ms and a distance of 0 m ask for every GPS update.
        locationManager?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, this)
        // 5000 ms later the not-found path runs, unless a good fix removed it first.
        handler.postDelayed(locationNotFoundRunnable, 5000)
    }

    /**
     * Fixes with accuracy of 1500 m or worse are ignored. The first better one stops the updates
     * and the timer, so only one nearby search starts.
     */
    override fun onLocationChanged(location: Location) {
        // Accuracy is in metres: 1499 starts the search, 1500 keeps waiting.
        if (location.accuracy < 1500) {
            locationManager?.removeUpdates(this)
            // Without this the timeout could still fire and redirect away while the search runs.
            handler.removeCallbacks(locationNotFoundRunnable)
            binding.searchProgressTV.setText(R.string.location_found)
            viewModel.searchNearbyTournaments(location.latitude, location.longitude)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    /**
     * Runs only from the 5 s timeout; location updates stop here too, so a late fix cannot start a
     * search.
     */
    private fun handleNotFoundSituation() {
        locationManager?.removeUpdates(this)
        binding.searchProgressTV.setText(R.string.location_not_found)
        handler.postDelayed(redirectRunnable, 3000)
    }

    private fun setUIForAtEventSearch() {
        binding.filterTitleLayout.visibility = View.GONE
        binding.filterLayout.visibility = View.GONE
        // Spinner and message both show while waiting for a fix.
        showProgress(spinner = true, message = true)
        binding.searchProgressTV.setText(R.string.location_checking)
    }

    /**
     * Showing filterTitleLayout also ends at-event mode, because searchingAtEvent reads its
     * visibility.
     */
    private fun setUIForSearchWithFilters() {
        binding.filterTitleLayout.visibility = View.VISIBLE
        binding.filterLayout.visibility = View.VISIBLE
        // The spinner goes, and the message invites the user to use the filters.
        showProgress(spinner = false, message = true)
        binding.searchProgressTV.setText(R.string.find_event_filters_use)
    }

    /**
     * Shows the progress area with or without its spinner and message, or instead only the results.
     */
    private fun showProgress(spinner: Boolean, message: Boolean, results: Boolean = false) {
        // For example, showProgress(true, false) shows the spinner alone; with results true the
        // progress area is hidden and the list shown.
        binding.progressLayout.isVisible = !results
        binding.loadingIndicator.isVisible = spinner
        binding.searchProgressTV.isVisible = message
        binding.searchResultsRV.isVisible = results
    }

    private fun searchingAtEvent(): Boolean {
        // Collapsing hides filterLayout, not filterTitleLayout, so the collapse button never
        // changes the mode.
        return binding.filterTitleLayout.visibility == View.GONE
    }

    private fun searchingForOpenRegistration(): Boolean {
        // An at-event search always counts as an open-registration search.
        return binding.allRegistrationSwitch.rightSwitchButtonIsOn() || searchingAtEvent()
    }

    /**
     * Slides the filters up out of sight or back down, hiding them only when the slide ends.
     */
    private fun collapseButtonClick() {
        val filterLayout = binding.filterLayout
        val animation: TranslateAnimation
        if (filterLayout.visibility == View.VISIBLE) {
            // Slides up by the layout's own height; the animation moves only the drawing, so the
            // view keeps its space until it is set GONE at the end.
            animation = TranslateAnimation(0f, 0f, 0f, -filterLayout.height.toFloat())
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    filterLayout.visibility = View.GONE
                }
            })
            binding.collapseButton.setImageResource(R.mipmap.ic_keyboard_arrow_down)
        } else {
            animation = TranslateAnimation(0f, 0f, -filterLayout.height.toFloat(), 0f)
            // Made visible before the slide so it is drawn moving down from above.
            filterLayout.visibility = View.VISIBLE
            binding.collapseButton.setImageResource(R.mipmap.ic_keyboard_arrow_up)
        }
        animation.duration = 200
        // Lasting 200 ms, the slide speeds up toward its end with factor 0.75.
        animation.interpolator = AccelerateInterpolator(0.75f)
        filterLayout.startAnimation(animation)
    }
}
