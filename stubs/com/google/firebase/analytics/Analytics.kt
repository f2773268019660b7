// Stand-in for Firebase Analytics (Kotlin extensions): Firebase.analytics and logEvent { param() }.
@file:JvmName("AnalyticsKt")

package com.google.firebase.analytics

import android.os.Bundle
import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance()

class ParametersBuilder {
    val bundle = Bundle()

    // Takes only Strings. The Firebase builder also takes Long, Double and Bundle values.
    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }
}

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    val builder = ParametersBuilder()
    builder.block()
    logEvent(name, builder.bundle)
}
