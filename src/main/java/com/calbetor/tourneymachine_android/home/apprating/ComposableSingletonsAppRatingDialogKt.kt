/*
 * Holds one shared composable lambda that draws a title: the reviews_title string in bold, with
 * titleLarge typography from the current MaterialTheme, a fixed ARGB color and 8 dp of bottom
 * padding. Keeping it as a val in an object means every use gets the same lambda instance.
 */
package com.calbetor.tourneymachine_android.home.apprating

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calbetor.tourneymachine_android.R

internal object ComposableSingletonsAppRatingDialogKt {
    internal val `lambda$66011569`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.reviews_title),
            fontWeight = FontWeight.Bold,
            color = Color(0xFF212121),
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.padding(bottom = 8.dp)
        )
    }
}
