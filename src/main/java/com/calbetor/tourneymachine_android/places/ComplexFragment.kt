package com.calbetor.tourneymachine_android.places

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MarkerOptions
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.ads.ScreenWithAds
import com.calbetor.tourneymachine_android.data.model.ComplexData
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.databinding.FragmentComplexBinding
import com.calbetor.tourneymachine_android.ui.base.SETTabFragment
import com.calbetor.tourneymachine_android.ui.shared.TournamentNoteFragment
import com.calbetor.tourneymachine_android.util.MapsUtils
import java.util.Locale

/**
 * Shows one complex's header, map and facility list. The map and the tournament can arrive in
 * either order, so the marker is kept in a field and placed by whichever of the two comes second.
 */
class ComplexFragment : SETTabFragment(), OnMapReadyCallback {
    var complexId: String? = null
    var googleMap: GoogleMap? = null
    var marker: MapsUtils.MarkerInMap? = null
    private lateinit var binding: FragmentComplexBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentComplexBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // retrieve complex value from fragment arguments
        complexId = arguments?.getString("extra_complex")
        // define map component
        val map = childFragmentManager.findFragmentById(R.id.complexMap) as SupportMapFragment?
        map?.getMapAsync(this)
    }

    override fun onTournamentLoaded(tournament: Tournament) {
        super.onTournamentLoaded(tournament)
        loadData(tournament)

        val relativeLayout = binding.complexAdLayout
        defineAdShowing(relativeLayout)
    }

    override fun onMapReady(map: GoogleMap) {
        map.uiSettings.isZoomControlsEnabled = true
        // Only the first map is kept. A later callback just re-enables the zoom controls on the
        // map it is given.
        if (googleMap == null) {
            googleMap = map
            // The tournament loaded first, so the stored marker is placed now.
            marker?.let { putMapMarker(googleMap) }
        }
    }

    override fun getScreenName(): String {
        return "Facilities"
    }

    override fun getScreenWithAds(): ScreenWithAds {
        // return the value from screen with ads enum class
        return ScreenWithAds.FACILITIES
    }

    private fun loadData(tournament: Tournament) {
        // A missing argument or an unknown id yields null here, and the page then stays blank.
        val complex = tournament.complexHash[complexId]

        // validate if complex exists
        if (complex != null) {
            // set all data into the header that will show up at the top
            // of complex details page
            setMapHeader(complex)
            // get a marker that will be used on google maps
            marker = MapsUtils.getNewMarker(complex.latitude, complex.longitude, complex.name)
            // apply marker into google maps
            googleMap?.let { putMapMarker(it) }
            // validate if view is ready
            if (context != null) {
                // build list of facility items that will be showed
                // on this page
                buildFacilityItems(complex, tournament)
            }
        }
    }

    private fun setMapHeader(complex: ComplexData) {
        binding.tvComplexName.text = complex.name
        binding.tvComplexAddress.text = complex.address
        // For example, "Austin", "TX" and "78701" give "Austin, TX 78701".
        val cityStateZip = complex.city + ", " + complex.state + " " + complex.zip
        binding.tvComplexCityStateZip.text = cityStateZip

        binding.llComplexDirection.setOnClickListener {
            // define and set intent to get into google maps
            val uri = String.format(
                Locale.ENGLISH,
                MAPS_URL,
                complex.latitude,
                complex.longitude
            )
            // The two %s in MAPS_URL take latitude then longitude, e.g. "daddr=30.5,-97.7".
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        }
    }

    private fun buildFacilityItems(complex: ComplexData, tournament: Tournament) {
        val inflater = LayoutInflater.from(context)
        // Each tournament load rebuilds the list, so old rows are dropped first to avoid
        // duplicates.
        binding.llFacility.removeAllViews()
        // loop through complex facilities
        for (i in complex.facilities.indices) {
            val facilityId = complex.facilities[i]
            // get facility data by id
            val facility = tournament.facilityHash[facilityId]
            // inflate facility layout
            val viewItem = inflater
                .inflate(R.layout.view_complex_item, binding.llFacility, false) as ViewGroup

            // set facility data into it
            val tvFacilityName = viewItem.findViewById<View>(R.id.complex_name) as TextView
            // A facility id missing from facilityHash still gets a row, with no name, and still
            // opens its schedule.
            tvFacilityName.text = facility?.name
            // add listener to open facility fragment
            viewItem.setOnClickListener { addFragmentToStack(FacilityFragment.newInstance(facilityId)) }
            // validate if facility contains a valid note
            if (facility != null && !facility.notes?.trim { it <= ' ' }.isNullOrEmpty()) {
                // setting the view that contains the action note
                val tvFacilityNote = viewItem.findViewById<TextView>(R.id.clickableItemNote)
                // This is the only place the note button is made visible.
                tvFacilityNote.visibility = View.VISIBLE

                tvFacilityNote.setOnClickListener {
                    // set action listener of note
                    addFragmentToStack(TournamentNoteFragment.newInstance(facility.notes, 'F'))
                }
            }

            binding.llFacility.addView(viewItem)
        }
    }

    private fun putMapMarker(googleMap: GoogleMap?) {
        // validate if google maps was initialized
        if (googleMap != null) {
            // Clearing first keeps exactly one marker when data is reloaded.
            googleMap.clear()
            marker?.let { marker ->
                // add marker into map
                googleMap.addMarker(MarkerOptions().position(marker.position).title(marker.place))
                // zoom in into the marker
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.position, MapsUtils.ZOOM_LEVEL.toFloat()))
            }
        }
    }

    companion object {
        /**
         * This must match the literal key read in onViewCreated, or complexId is always null.
         */
        private const val EXTRA_COMPLEX = "extra_complex"
        private const val MAPS_URL = "http://maps.google.com/maps?saddr=&daddr=%s,%s"

        // global function that needs to create this fragment
        @JvmStatic
        fun newInstance(complexId: String): Fragment {
            val myFragment = ComplexFragment()
            val args = Bundle()
            // set complex id to detect what complex it needs
            // to build its details page
            args.putString(EXTRA_COMPLEX, complexId)
            myFragment.arguments = args
            return myFragment
        }
    }
}
