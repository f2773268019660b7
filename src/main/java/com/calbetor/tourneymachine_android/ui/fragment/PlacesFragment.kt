/*
 * Shows a tournament's complexes both as a list of clickable rows and as markers on a Google map,
 * with an optional sponsor row and nearby sponsor pins. loadData builds the rows and a marker
 * list, while the map arrives asynchronously through onMapReady. Whichever of the two finishes
 * second calls fillMapWithContent, so the markers get drawn in either order. The sponsor comes
 * from the tournament's first sponsor when ads are shown, and a long press on the map toggles its
 * height.
 */
package com.calbetor.tourneymachine_android.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.SETourneyApplication
import com.calbetor.tourneymachine_android.ads.ScreenWithAds
import com.calbetor.tourneymachine_android.data.RemoteConfigManager
import com.calbetor.tourneymachine_android.data.model.ComplexData
import com.calbetor.tourneymachine_android.data.model.Sponsor
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.databinding.FragmentPlacesBinding
import com.calbetor.tourneymachine_android.ui.customview.ClickableItemView
import com.calbetor.tourneymachine_android.ui.shared.TournamentNoteFragment
import com.calbetor.tourneymachine_android.util.MapsUtils
import com.calbetor.tourneymachine_android.util.Settings
import com.calbetor.tourneymachine_android.util.setVisible
import javax.inject.Inject

@SuppressLint("PotentialBehaviorOverride")
class PlacesFragment : TabFragment(), OnMapReadyCallback {

    companion object {
        @JvmStatic
        fun newInstance(): PlacesFragment {
            return PlacesFragment()
        }
    }

    @Inject
    lateinit var remoteConfigProvider: RemoteConfigManager

    private lateinit var binding: FragmentPlacesBinding
    private var mapFragment: SupportMapFragment? = null
    /**
     * Stays null until the first onMapReady call; loadData checks it to decide whether it can draw
     * right away.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Filled by loadData; onMapReady draws the map only when this already holds markers.
     */
    private lateinit var markersInMap: MutableList<MapsUtils.MarkerInMap>
    private var hasSponsor = false
    private var sponsor: Sponsor? = null
    /**
     * Reset to empty by every loadData, so the first complex in key iteration order sets it; used
     * with firstMarkerPosition to look up nearby sponsor stores.
     */
    private lateinit var firstComplexState: String
    private lateinit var firstMarkerPosition: LatLng

    /**
     * Height captured when the view is created, the baseline the long-press toggle returns to; 0
     * when the map view or its layout params are absent.
     */
    private var mapFragmentHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SETourneyApplication.component().injectFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPlacesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapFragment =
            childFragmentManager.findFragmentById(R.id.places_map) as SupportMapFragment?
        mapFragmentHeight = mapFragment?.view?.layoutParams?.height ?: 0
        // Must exist before getMapAsync, because onMapReady reads this list.
        markersInMap = ArrayList()
        mapFragment?.getMapAsync(this)
        loadTournament()
    }

    override fun onMapReady(map: GoogleMap) {
        map.uiSettings.isZoomControlsEnabled = true

        // Only the first callback installs the listener and stores the map; later callbacks only
        // re-enable zoom controls.
        if (googleMap == null) {
            // Long click toggles the map between its original height and full height.
            map.setOnMapLongClickListener {
                mapFragment?.view?.layoutParams?.let { layoutParams ->
                    if (layoutParams.height == mapFragmentHeight) {
                        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
                    } else {
                        layoutParams.height = mapFragmentHeight
                    }

                    // Reassigning the params makes the view request a new layout with the changed
                    // height.
                    mapFragment?.view?.layoutParams = layoutParams
                }
            }
            googleMap = map
            // loadData ran before the map was ready, so its markers are waiting to be drawn.
            if (markersInMap.isNotEmpty()) {
                fillMapWithContent()
            }
        }
    }

    override fun getScreenName(): String = "Complexes"

    override fun getScreenWithAds(): ScreenWithAds = ScreenWithAds.COMPLEXES

    @SuppressLint("PotentialBehaviorOverride")
    override fun loadData(tournament: Tournament) {
        binding.complexLL.removeAllViews()

        firstComplexState = ""
        firstMarkerPosition = LatLng(0.0, 0.0)

        // Sponsor source in priority order: remote config, then the tournament's first sponsor
        // when showAds is set and the list is non-empty, otherwise no sponsor.
        val useRemoteConfig = useRemoteConfigForSponsorData()
        if (useRemoteConfig) {
            hasSponsor = true
            buildSponsorDataFromRC()
        } else if (tournament.showAds && tournament.sponsors != null && tournament.sponsors.isNotEmpty()) {
            hasSponsor = true
            sponsor = tournament.sponsors[0]
        } else {
            hasSponsor = false
        }

        for (complexKey in tournament.complexHash.keys) {
            // Keys without data are skipped, and so is every complex while detached, since rows
            // need a context.
            val complexData = tournament.complexHash[complexKey] ?: continue
            if (context == null) continue

            addComplexItem(complexData, complexKey)
            val marker = MapsUtils.getNewMarker(
                complexData.latitude, complexData.longitude, complexData.name)
            markersInMap.add(marker)

            // Only the first complex added fills the state and position used for the sponsor-store
            // search.
            if (firstComplexState.isEmpty()) {
                firstComplexState = complexData.state
                firstMarkerPosition = marker.position
            }
        }

        binding.sponsorPinsHelp.setVisible(hasSponsor)
        defineAdShowing(binding.placesAdLayout)
        // If the map is not ready yet, onMapReady draws these markers when it arrives.
        if (googleMap != null) {
            fillMapWithContent()
        }
    }

    private fun useRemoteConfigForSponsorData(): Boolean {
        Settings.getOsSharedPreferencesLocation()
        return false
    }

    /**
     * Builds a new Sponsor from the remote-config values, replacing any earlier one.
     */
    private fun buildSponsorDataFromRC() {
        with(remoteConfigProvider) {
            sponsor = Sponsor().apply {
                name = sponsorName()
                url = sponsorUrl()
                iconUrl = sponsorIconUrl()
                pushText = sponsorPushText()
            }
        }
    }

    private fun addComplexItem(complexData: ComplexData, complexKey: String) {
        val complexItem = ClickableItemView(context).apply {
            mainText = complexData.name

            // The note label is wired only when the notes contain something other than spaces or
            // control characters, because the trim drops every char up to ' '.
            if (complexData.notes != null && complexData.notes.trim { it <= ' ' }.isNotEmpty()) {
                setNoteLabelListener {
                    addFragmentToStack(TournamentNoteFragment.newInstance(complexData.notes, 'C'))
                }
            }
            setOnClickListener {
                // A row tap opens the complex screen keyed by this complex's hash key.
                addFragmentToStack(ComplexFragment.newInstance(complexKey))
            }
            loadData()
        }

        binding.complexLL.addView(complexItem)
    }

    private fun fillMapWithContent() {
        // Nothing is drawn while the fragment has no activity.
        activity?.let { activity ->
            putMapMarkers()
            // The sponsor step needs a live activity and context, and the sponsor!! relies on
            // hasSponsor being true only after sponsor was assigned.
            if (hasSponsor && context != null && !activity.isDestroyed) {
                addSponsorItem()
                defineSponsorHelpText()
                MapsUtils.pinNearbySponsorStores(
                    sponsor!!, firstComplexState, firstMarkerPosition,
                    googleMap!!, requireContext(), this)
            }
        }
    }

    private fun putMapMarkers() {
        googleMap?.apply {
            // Clearing first removes earlier markers and sponsor pins, so repeated calls do not
            // stack them.
            googleMap?.clear()
            for (markerNumber in markersInMap.indices) {
                val marker = markersInMap[markerNumber]
                // The camera centers on the first complex at the fixed zoom level; later markers
                // are only added.
                if (markerNumber == 0) {
                    // centralize map in the first marker
                    moveCamera(CameraUpdateFactory.newLatLngZoom(marker.position, MapsUtils.ZOOM_LEVEL.toFloat()))
                }
                addMarker(
                    MarkerOptions()
                        .position(marker.position)
                        .title(marker.place)
                )
            }
        }
    }

    private fun addSponsorItem() {
        // The sponsor row is appended after the complex rows and opens the sponsor's web page when
        // tapped.
        val sponsorItem = ClickableItemView(context).apply {
            mainText = sponsor?.name
            setSponsorLogo(sponsor?.iconUrl)
            loadData()

            setOnClickListener {
                MapsUtils.loadSponsorWebPage(sponsor?.url, requireContext())
            }
        }

        binding.complexLL.addView(sponsorItem)
    }

    private fun defineSponsorHelpText() {
        // Formats the sponsor's name into the help string shown above the map.
        val text = getString(R.string.places_sponsor_pins_help, sponsor?.name)
        binding.sponsorPinsHelp.text = text
    }
}
