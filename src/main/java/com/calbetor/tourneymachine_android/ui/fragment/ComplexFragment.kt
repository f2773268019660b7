/*
 * Shows one complex from the tournament: a header with its name and address, a directions link, a
 * map marker and a list of its facilities. The complex id arrives as a fragment argument, and
 * loadData looks it up in the tournament's complexHash to fill the header, the rows and the
 * marker. The map is obtained asynchronously, so the marker is kept in a field and placed by
 * whichever of loadData and onMapReady runs second. Facility rows open a FacilityFragment, and
 * facilities with non-blank notes also get a link to a TournamentNoteFragment.
 */
package com.calbetor.tourneymachine_android.ui.fragment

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
import com.calbetor.tourneymachine_android.ui.shared.TournamentNoteFragment
import com.calbetor.tourneymachine_android.util.MapsUtils
import java.util.Locale

class ComplexFragment : TabFragment(), OnMapReadyCallback {

    companion object {
        private const val EXTRA_COMPLEX = "extra_complex"
        private const val MAPS_URL = "http://maps.google.com/maps?saddr=&daddr=%s,%s"

        /**
         * Stores the complex id in the arguments, where onViewCreated reads it back into
         * complexId.
         */
        @JvmStatic
        fun newInstance(complexId: String): Fragment {
            val fragment = ComplexFragment()
            val args = Bundle()
            args.putString(EXTRA_COMPLEX, complexId)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentComplexBinding
    
    var complexId: String? = null
    var googleMap: GoogleMap? = null
    var marker: MapsUtils.MarkerInMap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentComplexBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        complexId = arguments?.getString(EXTRA_COMPLEX)

        // The map fragment is looked up among the child fragments; if it is absent, no map is
        // requested and onMapReady never runs.
        val mapFragment = childFragmentManager.findFragmentById(R.id.complexMap) as SupportMapFragment?
        mapFragment?.getMapAsync(this)

        loadTournament()
    }

    override fun onResume() {
        super.onResume()
        defineAdShowing(binding.complexAdLayout)
    }

    override fun onMapReady(map: GoogleMap) {
        map.uiSettings.isZoomControlsEnabled = true
        // The map and tournament data can arrive in either order. If data came first, the stored
        // marker is placed here. A newly created map replaces any earlier one.
        if (googleMap !== map) {
            googleMap = map
            if (marker != null) {
                putMapMarker(map)
            }
        }
    }

    override fun getScreenName(): String {
        return "Facilities"
    }

    override fun getScreenWithAds(): ScreenWithAds {
        return ScreenWithAds.FACILITIES
    }

    override fun loadData(tournament: Tournament) {
        // If the id has no entry in complexHash, nothing on screen changes.
        val complex = tournament.complexHash[complexId]
        if (complex != null) {
            setMapHeader(complex)
            // The marker is stored before it is placed; if googleMap is still null, putMapMarker
            // does nothing and onMapReady places it later.
            marker = MapsUtils.getNewMarker(complex.latitude, complex.longitude, complex.name)
            putMapMarker(googleMap)

            // Rows are inflated only while the fragment has a context.
            if (context != null) {
                buildFacilityItems(complex, tournament)
            }
        }
    }

    private fun setMapHeader(complex: ComplexData) {
        binding.tvComplexName.text = complex.name
        binding.tvComplexAddress.text = complex.address
        // For example, city Springfield, state IL and zip 62701 give "Springfield, IL 62701".
        binding.tvComplexCityStateZip.text = "${complex.city}, ${complex.state} ${complex.zip}"

        binding.llComplexDirection.setOnClickListener {
            // Latitude then longitude fill the two %s slots of MAPS_URL as the destination.
            val uri = String.format(Locale.ENGLISH, MAPS_URL, complex.latitude, complex.longitude)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            startActivity(intent)
        }
    }

    private fun buildFacilityItems(complex: ComplexData, tournament: Tournament) {
        val inflater = LayoutInflater.from(context)

        // Clearing first keeps repeated loadData calls from stacking duplicate rows.
        binding.llFacility.removeAllViews()

        val headersLength = complex.facilities.size
        for (i in 0 until headersLength) {
            val facilityId = complex.facilities[i]
            // A facility id missing from facilityHash still gets a row with a null name, and a
            // click on it still opens FacilityFragment with that id.
            val facility = tournament.facilityHash[facilityId]

            val layout = inflater.inflate(R.layout.view_complex_item, binding.llFacility, false) as ViewGroup
            val tvName = layout.findViewById<TextView>(R.id.complex_name)
            tvName.text = facility?.name

            layout.setOnClickListener {
                addFragmentToStack(FacilityFragment.newInstance(facilityId))
            }

            val note = facility?.notes
            // The trim drops every character up to and including a space from both ends, so notes
            // of only whitespace or control characters leave the note link hidden.
            if (note != null && note.trim { it <= ' ' }.isNotEmpty()) {
                val tvNote = layout.findViewById<TextView>(R.id.clickableItemNote)
                tvNote.visibility = View.VISIBLE
                tvNote.setOnClickListener {
                    addFragmentToStack(TournamentNoteFragment.newInstance(note, 'F'))
                }
            }

            binding.llFacility.addView(layout)
        }
    }

    private fun putMapMarker(googleMap: GoogleMap?) {
        googleMap?.apply {
            // clear removes any earlier marker, so only the current one is shown; with no stored
            // marker the map is left empty.
            clear()
            marker?.let {
                addMarker(MarkerOptions().position(it.position).title(it.place))
                // The camera jumps straight to the marker at MapsUtils.ZOOM_LEVEL converted to
                // float, with no animation.
                moveCamera(CameraUpdateFactory.newLatLngZoom(it.position, MapsUtils.ZOOM_LEVEL.toFloat()))
            }
        }
    }
}
