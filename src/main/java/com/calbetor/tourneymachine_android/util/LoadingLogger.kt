/*
 * Writes loading debug messages under one Timber tag, so they can be filtered.
 */
package com.calbetor.tourneymachine_android.util

import timber.log.Timber

private const val LOADING_DEBUG_TAG = "LoadingDebugging"

fun logLoading(message: String) {
    Timber.tag(LOADING_DEBUG_TAG).d(message)
}
