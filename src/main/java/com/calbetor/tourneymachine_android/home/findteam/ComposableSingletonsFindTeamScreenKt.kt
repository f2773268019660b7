/*
 * Holds two shared composable lambdas that draw white icons. One is an auto-mirrored back arrow,
 * which flips in right-to-left layouts, described as "Back". The other is a close icon described
 * as "Clear Search".
 */
package com.calbetor.tourneymachine_android.home.findteam

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsFindTeamScreenKt {
    internal val `lambda$-137220301`: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack, "Back",
            tint = Color.White
        )
    }

    internal val `lambda$-189422386`: @Composable () -> Unit = {
        Icon(
            Icons.Default.Close, contentDescription = "Clear Search",
            tint = Color.White
        )
    }
}
