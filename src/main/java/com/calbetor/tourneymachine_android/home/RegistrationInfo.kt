/*
 * Pairs a registration link with the date range text shown beside it.
 */
package com.calbetor.tourneymachine_android.home

data class RegistrationInfo(
    val url: String,
    val dateRange: String
)
