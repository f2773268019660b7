/*
 * Pins a sponsor's nearby stores on a Google map. A location file is fetched on an IO thread and
 * read back on the main thread. Its rows for one state are turned into coordinates, and only those
 * within 50 km of a reference point are kept. For each kept store, the sponsor icon is loaded as a
 * bitmap, and once it arrives a marker is added with the store's reverse-geocoded address. Smaller
 * helpers build plain marker holders and open sponsor web pages.
 */
package com.calbetor.tourneymachine_android.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Build

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BaseTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.calbetor.tourneymachine_android.data.model.Sponsor
import com.calbetor.tourneymachine_android.data.repository.TournamentRepositoryImpl

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.BufferedReader
import java.io.IOException
import java.io.StringReader
import java.util.ArrayList
import java.util.Locale

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

object MapsUtils {

    /**
     * One repository instance is created with the object and shared by every call.
     */
    private var tournamentRepo = TournamentRepositoryImpl()

    // Used to decide what zoom will be used.
    const val ZOOM_LEVEL = 12


    @JvmStatic
    fun getNewMarker(lat: Double, lng: Double, place: String?): MarkerInMap {
        val position = LatLng(lat, lng)
        // A null place throws here.
        return MarkerInMap(position, place!!)
    }

    /**
     * Nothing is pinned when the fragment is null or the file has no rows for the state. Each
     * nearby store starts its own icon load and gets its own marker.
     */
    fun pinNearbySponsorStores(sponsor: Sponsor, state: String, refPosition: LatLng, googleMap: GoogleMap, context: Context, fragment: Fragment?) {
        tournamentRepo.getSponsorFileFromS3()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { locationFile ->
                    val storeLocationsList = getPositionListForState(locationFile!!, state)
                    if (storeLocationsList != null && fragment != null) {
                        for (loc in storeLocationsList) {
                            val distBetweenLocations = distanceBetweenLocations(refPosition, loc)
                            // The distance is in meters, so the limit is 50,000 m: a store 49,999
                            // m away is pinned, and one 50,001 m away is not.
                            val isNearby = distBetweenLocations <= 50 * 1_000 //loc rad
                            // isAdded is checked for each store, so no new icon loads start once
                            // the fragment is detached.
                            if (isNearby && fragment.isAdded) {
                                Glide.with(context).asBitmap().load(sponsor.iconUrl).into(targetImage(loc, sponsor, googleMap, context))
                            }
                        }
                    }
                },
                { err -> logErrorMsg(err.localizedMessage) }
            )
    }

    private fun targetImage(storePosition: LatLng, sponsor: Sponsor, googleMap: GoogleMap, context: Context) =
        object : BaseTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // getStoreAddress suspends, so the marker is added from a main-thread coroutine
                // only after geocoding finishes; the snippet is null when no address is found.
                CoroutineScope(Dispatchers.Main).launch {
                    googleMap.addMarker(MarkerOptions().position(storePosition).title(sponsor.name)
                        .snippet(getStoreAddress(storePosition, context)).icon(BitmapDescriptorFactory.fromBitmap(resource)))
                }
            }
            override fun getSize(cb: SizeReadyCallback) {
                // Asks Glide to decode the icon at 90 by 90 pixels.
                cb.onSizeReady(90, 90)
            }
            // Nothing to remove, because getSize answers at once and never keeps the callback.
            override fun removeCallback(cb: SizeReadyCallback) { }
        }

    internal suspend fun getStoreAddress(storePosition: LatLng, context: Context): String?  {
        var address: String?
        val geocoder = Geocoder(context, Locale.getDefault())
        // On API 33 and later the listener form of getFromLocation is awaited; older versions run
        // the blocking call on the IO dispatcher.
        address = if (Build.VERSION.SDK_INT >= 33) {
            suspendCoroutine { cont ->
                geocoder.getFromLocation(storePosition.latitude, storePosition.longitude, 1, object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) {
                        // Resumes with the first address line of the first result, or null when
                        // the list is empty.
                        cont.resume(addresses.firstOrNull()?.getAddressLine(0))
                    }
                })
            }
        } else {
            try {
                withContext(Dispatchers.IO) {
                    @Suppress("DEPRECATION")
                    val fromLocation = geocoder.getFromLocation(storePosition.latitude, storePosition.longitude, 1)
                    fromLocation?.firstOrNull()?.getAddressLine(0)
                }
            } catch (e: IOException) {
                Timber.e("Failed to get location from Geocoder")
                null
            }
        }
        return address
    }

    fun loadSponsorWebPage(url: String?, context: Context) {
        // A view intent lets the system choose the app that handles the URL.
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        context.startActivity(i)
    }

    private fun distanceBetweenLocations(loc1: LatLng, loc2: LatLng): Float {
        val distBetweenLocations = FloatArray(1)
        // The first array slot receives the distance in meters.
        Location.distanceBetween(loc1.latitude, loc1.longitude, loc2.latitude, loc2.longitude, distBetweenLocations)
        return distBetweenLocations[0]
    }

    /**
     * Rows are read as "state,lat,lon", and column 0 must equal state exactly. For "TX" with rows
     * CA, then TX 30.2,-97.7, then TX 29.7,-95.3, then OK, two positions are returned and reading
     * stops at OK. If no row matches, the list is empty.
     */
    private fun getPositionListForState(locationFile: String, state: String): List<LatLng>? {
        var latLngList: MutableList<LatLng> = ArrayList()
        return try {
            val bReader = BufferedReader(StringReader(locationFile))
            var line = bReader.readLine()
            while (line != null) {
                val data = line.split(",").toTypedArray()
                if (state == data[0]) {
                    val lat = data[1].toDouble()
                    val lon = data[2].toDouble()
                    latLngList.add(LatLng(lat, lon))
                } else if (latLngList.size > 0) {
                    // file stores the locations for a state contiguously.
                    // if the lat/lons for a state have stopped, that can be an
                    // indication that all of the required locations have been extracted.
                    break
                }
                line = bReader.readLine()
            }
            bReader.close()
            latLngList
        } catch (e: IOException) {
            // Returning null makes the caller pin nothing.
            logErrorMsg(e.localizedMessage)
            null
        }
    }

    private fun logErrorMsg(err: String?) {
        // Both error paths share this message, which goes to crash reporting and to the local log.
        val msg = "Having problems to read sponsor locations file - Exception: $err"
        CrashlyticsManager.log(msg)
        Timber.e(msg)
    }

    /**
     * Holds a position and a place name for a marker.
     */
    class MarkerInMap(var position: LatLng, var place: String)
}
