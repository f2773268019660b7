/*
 * Wraps Material 3's PullToRefreshBox with one remembered state shared by the box and a recoloured
 * indicator pinned top centre; the caller owns the refreshing flag.
 */
package com.calbetor.tourneymachine_android.ui.shared

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.calbetor.tourneymachine_android.R

/** Pull-to-refresh around [content], its spinner in the accent colour. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccentPullToRefresh(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Kept across recompositions and fed to both the box and the indicator, so the spinner follows
    // the drag.
    val state = rememberPullToRefreshState()
    // The box calls onRefresh when a pull is released past its threshold but never sets refreshing
    // itself, so the caller must turn it on and then off again.
    PullToRefreshBox(
        isRefreshing = refreshing,
        onRefresh = onRefresh,
        modifier = modifier,
        state = state,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = state,
                isRefreshing = refreshing,
                modifier = Modifier.align(Alignment.TopCenter),
                color = colorResource(R.color.accent_color)
            )
        }
    ) {
        content()
    }
}
