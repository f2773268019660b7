/*
 * Package name and version of the installed app, built by getAppInformation.
 */
package com.calbetor.tourneymachine_android.util

data class AppInfo(
    val packageName: String,
    val versionName: String,
    val versionCode: Long
)
