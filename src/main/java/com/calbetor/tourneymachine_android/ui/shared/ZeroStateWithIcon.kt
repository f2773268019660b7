/*
 * Shows an empty-state screen made of three stacked, centred lines in the accent colour: an icon,
 * a main message and an optional secondary message. The icon is not an image but text: the string
 * resource's characters are drawn in a bundled icon font. A scrollable full-size box holds the
 * column, and a preview composable calls it with sample values.
 */
package com.calbetor.tourneymachine_android.ui.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calbetor.tourneymachine_android.R

/**
 * Kept at file level so each call reuses one font family instead of building a new one on every
 * recomposition.
 */
private val IconFontFamily = FontFamily(Font(R.font.si_play_icons_font, FontWeight.Normal))
@Composable
fun ZeroStateWithIcon(
    fontIconResId: Int,
    mainText: String,
    secondaryText: String = ""
) {
    // The vertical scroll keeps the content reachable when the screen is shorter than the content.
    Box(
        Modifier.fillMaxSize()
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.TopStart,
    ){
        // Inside the scroll the column gets unbounded height, so its fillMaxSize fills the width
        // but the height only wraps the content.
        Column (
            Modifier
                .fillMaxSize()
                .padding(top = 50.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ){
            // fontIconResId must name a string whose characters are glyphs in the icon font. At
            // 54.sp it acts as the icon.
            Text(
                text = stringResource(fontIconResId),
                color = colorResource(R.color.accent_color),
                fontSize = 54.sp,
                fontFamily = IconFontFamily,
            )
            Text(
                text = mainText,
                modifier = Modifier.padding(top = 25.dp),
                color = colorResource(R.color.accent_color),
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = 18.sp,
                ),
                fontWeight = FontWeight.Medium,
            )
            // With the default empty string, this Text and its 2.dp top gap are both left out.
            if (secondaryText.isNotEmpty()) {
                Text(
                    text = secondaryText,
                    modifier = Modifier.padding(top = 2.dp),
                    color = colorResource(R.color.accent_color),
                    fontStyle = FontStyle.Italic,
                    style = MaterialTheme.typography.bodySmall.copy(
                        fontSize = 14.sp,
                    )
                )
            }
        }
    }
}

@Preview
@Composable
fun ShowZS() {
    ZeroStateWithIcon(
        fontIconResId = R.string.tm_font_si_inbox,
        mainText= "This is the main ZS message",
        secondaryText= "and this the secondary message",
    )
}
