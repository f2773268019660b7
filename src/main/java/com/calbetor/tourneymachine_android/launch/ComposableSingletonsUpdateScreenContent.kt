/*
 * Holds ready-made composable lambdas for an update screen: two RowScope text labels for update
 * actions, a white close icon, and two sample renderings of UpdateScreenContent. Each lambda is
 * built once, when the object is initialized, so every caller shares the same instance.
 */
package com.calbetor.tourneymachine_android.launch

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.calbetor.tourneymachine_android.R

object ComposableSingletonsUpdateScreenContent {
    /**
     * The RowScope receiver matches the content slot of Material3 buttons, so this can be passed
     * straight in as a button's content.
     */
    internal val updateNowLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.au_update_now),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * The explicit fontSize and fontWeight override the values from bodyLarge, while the rest of
     * that style still applies.
     */
    internal val updateLaterLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.au_update_later),
            color = colorResource(R.color.accent_color),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge
        )
    }

    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            tint = Color.White
        )
    }

    /**
     * Passes false as the third argument and a no-op callback, so nothing reacts to taps in this
     * rendering.
     */
    internal val updateRequiredPreview: @Composable () -> Unit = {
        UpdateScreenContent(
            stringResource(R.string.au_update_required),
            stringResource(R.string.au_update_required_body),
            false,
            { }
        )
    }

    /**
     * Same as the required preview except for the recommended strings and true as the flag.
     */
    internal val updateRecommendedPreview: @Composable () -> Unit = {
        UpdateScreenContent(
            stringResource(R.string.au_update_recommended),
            stringResource(R.string.au_update_recommended_body),
            true,
            { }
        )
    }
}
