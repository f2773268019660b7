/*
 * Draws one tappable list row: an icon-font glyph, a title above a dimmer description, and a
 * trailing chevron, with an optional divider below. Taps anywhere across the row's full width go
 * to onClick. bgColor defaults to white and fontColor defaults to the theme's onSurface color.
 */
package com.calbetor.tourneymachine_android.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calbetor.tourneymachine_android.ui.shared.HorizontalDiv

/**
 * icon is a string resource holding the glyph text, not a drawable.
 */
@Composable
fun ActionRow(
    icon: Int,
    iconTint: Color,
    title: String,
    description: String,
    bgColor: Color = Color.White,
    fontColor: Color = MaterialTheme.colorScheme.onSurface,
    showDivider: Boolean = true,
    onClick: () -> Unit
) {
    // The divider sits outside the Surface, so it takes neither bgColor nor clicks.
    Column {
        // The Surface is clickable and the 12dp padding is set on the Row inside it, so taps on
        // the padded edges also fire onClick.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() },
            color = bgColor
        ) {
            Row(
                modifier = Modifier.padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is a glyph drawn with the icon font
                Text(
                    stringResource(icon),
                    color = iconTint,
                    fontFamily = IconFontFamily,
                    fontSize = 24.sp
                )

                // weight(1f) gives the text column all the width left after the glyph and chevron,
                // which keeps the chevron at the right edge.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        title,
                        color = fontColor,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The description uses fontColor at 70% alpha, so it reads as secondary to the
                    // title.
                    Text(
                        description,
                        color = fontColor.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.bodySmall
                    )
                }

                // The chevron is decorative, so it has no content description.
                Icon(
                    imageVector = Icons.Default.ChevronRight,
                    contentDescription = null,
                    tint = fontColor
                )
            }

        }

        if (showDivider) {
            HorizontalDiv()
        }

    }
}
