/*
 * Matches US or USA in any case; null or any other value gives false.
 */
package com.calbetor.tourneymachine_android.util

object CountryUtils {
    /** [country] is an ISO country code such as the consent SDK's geolocation gives ("US"). */
    fun isUnitedStates(country: String?): Boolean =
        country.equals("US", ignoreCase = true) || country.equals("USA", ignoreCase = true)
}
