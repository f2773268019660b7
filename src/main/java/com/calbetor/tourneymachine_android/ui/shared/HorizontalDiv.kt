/*
 * Draws a 1 dp grey divider across the full width, for use between list rows.
 */
package com.calbetor.tourneymachine_android.ui.shared

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.calbetor.tourneymachine_android.R

/** A thin list divider, indented from the start unless [inset] is false. */
@Composable
fun HorizontalDiv(inset: Boolean = true) {
    // Padding applied after fillMaxWidth moves only the start, so with inset the line begins 16 dp
    // in and still reaches the end edge.
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = if (inset) 16.dp else 0.dp),
        thickness = 1.dp,
        color = colorResource(R.color.light_gray_color)
    )
}
