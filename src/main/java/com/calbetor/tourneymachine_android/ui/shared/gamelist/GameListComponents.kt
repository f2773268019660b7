/*
 * Compose building blocks for a list of tournament games: a date header with previous and next
 * controls, a row that draws one list entry, and a divider that depends on the list type.
 * GameListItemRow picks how to draw each GameListItem by its subtype. The entry's isWhite flag is
 * passed on to game rows and ad rows alike, so both follow the same background pattern.
 */
package com.calbetor.tourneymachine_android.ui.shared.gamelist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.ads.BannerAd
import com.calbetor.tourneymachine_android.ads.ScreenWithAds
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.ui.shared.HorizontalDiv

/**
 * Loaded once at file level and used only for the schedule glyph in DateHeader, whose text comes
 * from a string resource drawn in this font.
 */
private val IconFontFamily = FontFamily(
    Font(R.font.si_play_icons_font, FontWeight.Normal)
)

@Composable
fun DateHeader(
    dateStr: String,
    showPrevious: Boolean,
    showNext: Boolean,
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit
) {
    // All three children have weights 1, 2 and 1, so they share the full width. On a 400dp screen
    // the previous label gets 100dp, the centre 200dp and the next label 100dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(colorResource(R.color.white)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The same showPrevious flag turns clicks off and picks the lighter colour, so the label
        // looks inactive exactly when it does nothing. Because padding comes after clickable, the
        // 8dp padding is part of the touch area.
        Text(
            text = stringResource(R.string.previous_date_label),
            modifier = Modifier
                .weight(1f)
                .clickable(enabled = showPrevious, onClick = onPreviousClick)
                .padding(8.dp),
            color = colorResource(if (showPrevious) R.color.font_gray_color else R.color.light_gray_color),
            fontSize = 20.sp,
            textAlign = TextAlign.Start
        )

        Row(
            modifier = Modifier.weight(2f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Schedule icon from the icon font
            Text(
                text = stringResource(R.string.tm_font_si_schedule),
                modifier = Modifier.padding(end = 5.dp),
                color = colorResource(R.color.font_gray_color),
                fontSize = 25.sp,
                fontFamily = IconFontFamily
            )
            // The caller formats the date; this text shows dateStr unchanged.
            Text(
                text = dateStr,
                color = colorResource(R.color.font_gray_color),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Text(
            text = stringResource(R.string.next_date_label),
            modifier = Modifier
                .weight(1f)
                .clickable(enabled = showNext, onClick = onNextClick)
                .padding(8.dp),
            color = colorResource(if (showNext) R.color.font_gray_color else R.color.light_gray_color),
            fontSize = 20.sp,
            textAlign = TextAlign.End
        )
    }
}

@Composable
fun GameListItemRow(tournament: Tournament, item: GameListItem) {
    // An AdItem only needs its background flag, because the ad itself comes from the tournament.
    when (item) {
        is GameListItem.GameRowItem -> GameRow(tournament, item.game, item.isWhite)
        is GameListItem.AdItem -> AdRow(tournament, item.isWhite)
    }
}

@Composable
private fun AdRow(tournament: Tournament, isWhite: Boolean) {
    // The Box background uses the same white or light gray choice as the other rows, so the ad row
    // keeps the pattern.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(if (isWhite) R.color.white else R.color.light_gray_color))
    ) {
        BannerAd(
            ScreenWithAds.SCHEDULE,
            tournament.id,
            tournament.sport
        )
    }
}

@Composable
fun HorizontalDivInGameList(listType: GameListType) {
    // Passes true for every list type except TEAM.
    HorizontalDiv(listType != GameListType.TEAM)
}
