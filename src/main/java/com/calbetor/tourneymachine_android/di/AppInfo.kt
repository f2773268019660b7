/*
 * Holds an app's package name, version name and numeric version code together.
 */
package com.calbetor.tourneymachine_android.di

data class AppInfo(
    val packageName: String,
    val versionName: String,
    val versionCode: Long
)
