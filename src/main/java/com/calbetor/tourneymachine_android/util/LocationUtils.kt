/*
 * Two checks, callable from Java as plain static methods, for the system location switch and for
 * the fine location permission.
 */
package com.calbetor.tourneymachine_android.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

object LocationUtils {
    /** Whether the device's location setting is on. */
    @JvmStatic
    fun locationServicesEnabled(context: Context): Boolean =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    /** Whether the app holds ACCESS_FINE_LOCATION, the permission its GPS search asks for. */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
}
