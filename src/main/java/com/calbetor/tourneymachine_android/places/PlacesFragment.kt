/*
 * Shows a tournament's complexes both as a list of clickable rows and as markers on a Google map,
 * with an optional sponsor row and sponsor pins. The map and the tournament data arrive on their
 * own: onViewCreated asks for the map asynchronously, and onTournamentLoaded builds the rows and
 * the marker list through loadData. loadData fills the map if the map is already ready, and
 * onMapReady fills it if markers were already collected. markersInMap, googleMap, sponsor,
 * firstComplexState and firstMarkerPosition are the state shared between these callbacks.
 */
package com.calbetor.tourneymachine_android.places

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.ads.ScreenWithAds
import com.calbetor.tourneymachine_android.data.RemoteConfigManager
import com.calbetor.tourneymachine_android.data.model.ComplexData
import com.calbetor.tourneymachine_android.data.model.Sponsor
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.databinding.FragmentPlacesBinding
import com.calbetor.tourneymachine_android.ui.base.SETTabFragment
import com.calbetor.tourneymachine_android.ui.customview.ClickableItemView
import com.calbetor.tourneymachine_android.ui.shared.TournamentNoteFragment
import com.calbetor.tourneymachine_android.util.MapsUtils
import com.calbetor.tourneymachine_android.util.Settings
import com.calbetor.tourneymachine_android.util.setVisible
import org.koin.android.ext.android.inject

class PlacesFragment : SETTabFragment(), OnMapReadyCallback {

    private lateinit var binding: FragmentPlacesBinding

    val remoteConfigProvider: RemoteConfigManager by inject()

    private var googleMap: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null
    /**
     * Collapsed map height, taken from the layout params when the view is created, or 0 if the map
     * fragment or its view is absent; the long-press toggle switches back to this value.
     */
    private var mapFragmentHeight = 0
    private lateinit var markersInMap:MutableList<MapsUtils.MarkerInMap>

    private var hasSponsor: Boolean = false
    private var sponsor: Sponsor? = null

    private lateinit var firstComplexState: String
    private lateinit var firstMarkerPosition: LatLng

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlacesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mapFragment = childFragmentManager.findFragmentById(R.id.places_map) as SupportMapFragment?
        mapFragmentHeight = mapFragment?.view?.layoutParams?.height ?: 0
        // Created before getMapAsync because onMapReady reads it; loadData also clears it, so
        // tournament loading relies on onViewCreated having run first.
        markersInMap = mutableListOf()
        mapFragment?.getMapAsync(this)
    }

    override fun onTournamentLoaded(tournament: Tournament) {
        super.onTournamentLoaded(tournament)
        loadData(tournament)
    }

    /*
    Map Functions
    * */

    override fun onMapReady(map: GoogleMap) {
        map.uiSettings.isZoomControlsEnabled = true

        // Only the first map delivered registers the long-press listener and is stored; a later
        // callback only turns on zoom controls again.
        if (googleMap == null) {
            map.setOnMapLongClickListener {
                val layoutParams = mapFragment?.view?.layoutParams

                // With a stored height of 600, a map currently 600 tall grows to MATCH_PARENT, and
                // any other height goes back to 600.
                if (layoutParams?.height == mapFragmentHeight) {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    layoutParams?.height = mapFragmentHeight
                }

                // The params are assigned back so the new height is applied to the map view.
                mapFragment?.view?.layoutParams = layoutParams
            }

            googleMap = map

            if (!markersInMap.isNullOrEmpty()) {
                fillMapWithContent()
            }
        }
    }

    private fun loadData(tournament: Tournament) {
        // Clearing first keeps a reload from duplicating complex rows and markers; the sponsor row
        // is appended after them later.
        binding.complexLL.removeAllViews()
        markersInMap.clear()

        // Reset on each load so the first complex found in this load sets the state and position
        // that are passed to the sponsor pin lookup.
        firstComplexState = ""
        firstMarkerPosition = LatLng(0.0, 0.0)

        //check if we should use RC or not
        val useRemoteConfigForSponsorData: Boolean = useRemoteConfigForSponsorData()

        if (useRemoteConfigForSponsorData) {
            //use RC for sponsor data
            hasSponsor = true
            buildSponsorDataFromRC()
        } else {
            // Without remote-config sponsor data, a sponsor is shown only when sponsoring is
            // enabled remotely, the tournament lists sponsors and allows ads; the first listed
            // sponsor is then used.
            hasSponsor = sponsoringEnabledInRC()
                    && tournament.sponsors.isNotEmpty()
                    && tournament.showAds

            if (hasSponsor) {
                sponsor = tournament.sponsors[0]
            }
        }

        // Each key names a complex and is passed on to ComplexFragment; the complexes are visited
        // in the key order of complexHash, which decides which complex counts as first.
        for (complexData in tournament.complexHash.keys) {
            val cData = tournament.complexHash[complexData]

            cData?.let { complex ->
                context?.let {
                    addComplexItem(complex, complexData)

                    val markerInfo = MapsUtils.getNewMarker(complex.latitude, complex.longitude, complex.name)
                    markersInMap.add(markerInfo)

                    if (firstComplexState.isEmpty()) {
                        firstComplexState = complex.state
                        firstMarkerPosition = markerInfo.position
                    }
                }
            }
        }

        binding.sponsorPinsHelp.setVisible(hasSponsor)

        //show ads
        this.defineAdShowing(binding.placesAdLayout)

        // When the map is not ready yet, onMapReady draws the markers once it arrives.
        if (googleMap != null) {
            fillMapWithContent()
        }
    }

    private fun useRemoteConfigForSponsorData(): Boolean {
        Settings.getOsSharedPreferencesLocation()
        return false
    }

    private fun buildSponsorDataFromRC() {
        val sponsor = Sponsor().also {
            it.name = remoteConfigProvider.sponsorName()
            it.url = remoteConfigProvider.sponsorUrl()
            it.iconUrl = remoteConfigProvider.sponsorIconUrl()
            it.pushText = remoteConfigProvider.sponsorPushText()
        }

        this.sponsor = sponsor
    }

    override fun getScreenName(): String = "Complexes"

    override fun getScreenWithAds(): ScreenWithAds = ScreenWithAds.COMPLEXES

    private fun addComplexItem(complex: ComplexData, complexData: String) {
        val complexItem = ClickableItemView(context)
        complexItem.mainText = complex.name

        // Notes made only of whitespace or control characters (anything <= ' ') get no note
        // listener.
        if (complex.notes != null && complex.notes.trim { it <= ' ' }.isNotEmpty()) {
            complexItem.setNoteLabelListener {
                addFragmentToStack(TournamentNoteFragment.newInstance(complex.notes, 'C'))
            }
        }

        complexItem.setOnClickListener { addFragmentToStack(ComplexFragment.newInstance(complexData)) }
        complexItem.loadData()
        binding.complexLL.addView(complexItem)
    }

    private fun fillMapWithContent() {
        activity?.let { activity ->
            putMapMarkers()

            // The sponsor row is appended after the complex rows, and only while the activity is
            // still alive. sponsor is set on both paths that make hasSponsor true, and this method
            // runs only after googleMap is set, which the !! assertions below rely on.
            if (hasSponsor && context != null && !activity.isDestroyed) {
                addSponsorItem()
                defineSponsorHelpText()

                // Sponsor stores are looked up from the first complex's state and marker position.
                MapsUtils.pinNearbySponsorStores(sponsor!!, firstComplexState, firstMarkerPosition, googleMap!!, requireContext(), this)
            }
        }
    }

    private fun putMapMarkers() {
        // Clearing first keeps a repeated fill from stacking duplicate markers from earlier loads.
        googleMap?.clear()

        val totalMarkers = markersInMap.size
        var markerIndex = 0

        while (markerIndex < totalMarkers) {
            val markerInMap = markersInMap[markerIndex]

            // The camera centres on the first marker at MapsUtils.ZOOM_LEVEL; with no markers the
            // camera is not moved.
            if (markerIndex == 0) {
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(markerInMap.position, MapsUtils.ZOOM_LEVEL.toFloat()))
            }

            googleMap?.addMarker(MarkerOptions().position(markerInMap.position).title(markerInMap.place))
            markerIndex++
        }
    }

    private fun addSponsorItem() {
        val sponsorItem = ClickableItemView(context)
        sponsorItem.mainText = sponsor?.name
        sponsorItem.setSponsorLogo(sponsor?.iconUrl)
        sponsorItem.loadData()
        // The URL is read when the row is clicked, so it uses whichever sponsor is current at that
        // moment.
        sponsorItem.setOnClickListener { MapsUtils.loadSponsorWebPage(sponsor?.url, requireContext()) }
        binding.complexLL.addView(sponsorItem)
    }

    private fun defineSponsorHelpText() {
        // The sponsor's name is inserted into the places_sponsor_pins_help format string.
        val sponsorPinText = getString(R.string.places_sponsor_pins_help, sponsor?.name)
        binding.sponsorPinsHelp.text = sponsorPinText
    }

    private fun sponsoringEnabledInRC(): Boolean = remoteConfigProvider.sponsoringEnabled()

    companion object {

        @JvmStatic
        fun newInstance(): PlacesFragment = PlacesFragment()
    }
}
