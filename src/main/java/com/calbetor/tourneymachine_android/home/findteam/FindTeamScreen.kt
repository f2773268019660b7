/*
 * Renders a team search screen: a dark search bar, a white content area that shows a spinner, an
 * empty-state message or a grouped team list, and an optional banner ad at the bottom. The screen
 * keeps no state of its own. It reads everything from FindTeamUiState and reports edits, clears,
 * row taps and back presses through the caller's lambdas. The caller must feed each new query back
 * in through uiState, or the text field will not show what was typed. Team rows show their
 * division name only while the query is non-blank.
 */
package com.calbetor.tourneymachine_android.home.findteam

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.ads.BannerAd
import com.calbetor.tourneymachine_android.ads.ScreenWithAds
import com.calbetor.tourneymachine_android.team.following.FollowButton
import com.calbetor.tourneymachine_android.team.following.Size
import com.calbetor.tourneymachine_android.ui.shared.HorizontalDiv
import com.calbetor.tourneymachine_android.ui.shared.ZeroStateWithIcon

/**
 * Condensed text face used only by DivisionHeader; the icon face below is a separate family so
 * glyph text and labels never share a font.
 */
private val StdFontFamily = FontFamily(Font(R.font.din_1451_engschrift, FontWeight.Normal))

// Icon font: glyphs are rendered from string resources
private val IconFontFamily = FontFamily(Font(R.font.si_play_icons_font, FontWeight.Normal))

/**
 * The opt-in is required because stickyHeader in the list below is an experimental foundation API.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun FindTeamScreen(
    uiState: FindTeamUiState,
    showAd: Boolean,
    screen: ScreenWithAds,
    tournamentId: String,
    sport: String,
    onQueryChanged: (String) -> Unit,
    onTeamClick: (String) -> Unit,
    onBackClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF333333))
            .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
    ) {
        SearchAppBar(
            query = uiState.searchQuery,
            onQueryChanged = onQueryChanged,
            onBackClick = onBackClick,
            onClearClick = { onQueryChanged("") }
        )

        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
                .background(Color.White)
        ) {
            // Loading is checked first, so the spinner wins even if stale items are still in
            // listItems. The empty state appears only once loading is false and nothing matched.
            if (uiState.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
            } else if (uiState.listItems.isEmpty()) {
                ZeroStateWithIcon(
                    fontIconResId = R.string.tm_font_si_warning,
                    mainText = stringResource(R.string.no_teams)
                )
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Entries are registered in list order with no keys, so rows are identified by
                    // position. Each header is sticky and stays pinned while its teams scroll
                    // under it, until the next header replaces it.
                    uiState.listItems.forEach { item ->
                        when (item) {
                            is FindTeamListItem.Header -> {
                                stickyHeader {
                                    DivisionHeader(divName = item.divisionName)
                                }
                            }

                            is FindTeamListItem.TeamItem -> {
                                item {
                                    TeamListItem(
                                        team = item.team,
                                        tournamentId = tournamentId,
                                        showAd = showAd,
                                        isSearching = uiState.searchQuery.isNotBlank(),
                                        onItemClick = { onTeamClick(item.team.id) }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Because the ad is added after the weighted Box, it sits below the list. When showAd is
        // false, the list runs to the bottom edge.
        if (showAd) {
            Box(modifier = Modifier.fillMaxWidth().background(Color.White)) {
                BannerAd(
                    screen = screen,
                    tournamentId = tournamentId,
                    sport = sport
                )
            }
        }
    }
}

@Composable
fun DivisionHeader(divName: String) {
    Text(
        text = divName,
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.list_header_height))
            .background(colorResource(R.color.light_gray_color))
            .wrapContentHeight(Alignment.CenterVertically),
        textAlign = TextAlign.Center,
        fontFamily = StdFontFamily,
        fontSize = dimensionResource(R.dimen.list_header_text_size).value.sp,
        color = colorResource(R.color.font_gray_color)
    )
}

@Composable
private fun SearchAppBar(
    query: String,
    onQueryChanged: (String) -> Unit,
    onBackClick: () -> Unit,
    onClearClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(Color(0xFF333333)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBackClick) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
        }
        // The Box stacks the hint Text over the BasicTextField. BasicTextField draws no
        // placeholder, so the hint is drawn only while the query is empty.
        Box(modifier = Modifier.weight(1f)) {
            BasicTextField(
                value = query,
                onValueChange = onQueryChanged,
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(color = Color.White, fontSize = 18.sp),
                singleLine = true,
                cursorBrush = SolidColor(Color.White)
            )
            if (query.isEmpty()) {
                Text(
                    text = stringResource(R.string.team_search_view_hint),
                    color = Color.Gray,
                    fontSize = 18.sp
                )
            }
        }
        // The clear button exists only when there is text. While it is hidden, the weighted field
        // stretches to the row's end.
        if (query.isNotEmpty()) {
            IconButton(onClick = onClearClick) {
                Icon(Icons.Default.Close, contentDescription = null, tint = Color.White)
            }
        }
    }
}

@Composable
private fun TeamListItem(
    team: Team,
    tournamentId: String,
    showAd: Boolean,
    isSearching: Boolean,
    onItemClick: () -> Unit
) {
    Column {
        ListItem(
            modifier = Modifier.clickable { onItemClick() },
            headlineContent = { Text(team.name) },
            supportingContent = {
                if (isSearching) {
                    Text(
                        text = team.divisionName,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            },
            leadingContent = {
                Text(
                    text = stringResource(R.string.tm_font_si_teams),
                    color = Color(android.graphics.Color.parseColor(team.color)),
                    fontFamily = IconFontFamily,
                    fontSize = 32.sp
                )
            },
            trailingContent = {
                FollowButton(
                    tournamentId = tournamentId,
                    teamId = team.id,
                    size = Size.SMALL,
                    pushMessage = "",
                    showAds = showAd
                )
            },
            colors = ListItemDefaults.colors(containerColor = Color.White)
        )
        // The divider under every team row separates rows. Headers have none because they carry
        // their own background.
        HorizontalDiv()
    }
}
