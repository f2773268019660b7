/*
 * One shared Crashlytics entry point: records thrown errors as non-fatal reports and adds log
 * lines to later reports.
 */
package com.calbetor.tourneymachine_android.util

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashlyticsManager {
    val crashlytics = FirebaseCrashlytics.getInstance()

    fun logException(e: Throwable) {
        crashlytics.recordException(e)
    }

    fun log(message: String) {
        crashlytics.log(message)
    }
}
