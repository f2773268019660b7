/*
 * Reads this app's package name and version from the PackageManager, falling back to "Unknown" and
 * -1 when the package lookup fails.
 */
package com.calbetor.tourneymachine_android.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

fun getAppInformation(context: Context): AppInfo {
    return try {
        val pkgManager = context.packageManager
        val pkgInfo = pkgManager.getPackageInfo(context.packageName, 0)
        // longVersionCode exists from API 28; older devices only have the int versionCode, widened
        // here to Long.
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pkgInfo.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            pkgInfo.versionCode.toLong()
        }
        AppInfo(
            packageName = context.packageName,
            versionName = pkgInfo.versionName!!,
            versionCode = versionCode
        )
    } catch (e: PackageManager.NameNotFoundException) {
        // Only a NameNotFoundException lands here; -1 marks the version code as unknown.
        AppInfo(packageName = context.packageName, versionName = "Unknown", versionCode = -1)
    }
}
