package com.calbetor.tourneymachine_android.home

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.calbetor.tourneymachine_android.R

/**
 * Only the normal weight of the icon font is declared.
 */
internal val IconFontFamily = FontFamily(
    Font(R.font.si_play_icons_font, FontWeight.Normal)
)
