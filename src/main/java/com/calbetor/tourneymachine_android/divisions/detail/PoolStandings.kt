/*
 * Draws one pool's standings table in Jetpack Compose: a centered title banner, then a
 * column-title row, then one row per team in the order of pool.teamIDs. Each division's nullable
 * show* flags decide which optional stat columns appear. The header row and the team rows check
 * them in the same order, so titles and values line up. Per-row styling is handed to the number
 * cells through LocalRowTextStyle rather than through parameters. Tapping a team name posts a
 * ShowTeamEvent on the default EventBus.
 */
package com.calbetor.tourneymachine_android.divisions.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.data.model.DivisionData
import com.calbetor.tourneymachine_android.data.model.PoolData
import com.calbetor.tourneymachine_android.data.model.TeamData
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.team.ShowTeamEvent

import java.util.HashSet

import org.greenrobot.eventbus.EventBus

/**
 * Used only by the title banner; every other cell keeps the theme's font.
 */
private val StdFontFamily = FontFamily(Font(R.font.din_1451_engschrift, FontWeight.Normal))
/**
 * Defaults to an empty TextStyle, so a StandingsNumber outside a provider gets unspecified color
 * and weight; StandingsTeamRow supplies the real style for each row.
 */
private val LocalRowTextStyle = compositionLocalOf { TextStyle() }
/**
 * Shared by the banner, the header row and the team rows so that their content starts at the same
 * inset.
 */
private val horizontalPadding = 8.dp

@Composable
fun PoolStandings(
    tournament: Tournament,
    pool: PoolData,
    selectedTeamId: String?,
    followedTeams: HashSet<String>
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The pool name is uppercased and formatted into the string resource.
        val headerText = stringResource(R.string.team_header_standings, pool.name.uppercase())
        Text(
            text = headerText,
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.light_gray_color))
                .padding(horizontal = horizontalPadding, vertical = 8.dp),
            color = colorResource(R.color.font_gray_color),
            fontSize = 24.sp,
            fontFamily = StdFontFamily,
            textAlign = TextAlign.Center
        )

        // divisionHash is keyed by strings, so the numeric ID is converted before the lookup; each
        // team row instead looks up the division from the team's own divisionId.
        val divisionId = pool.divisionID.toString()
        StandingsHeaderRow(tournament, divisionId)
        // The index sets the stripe: 0 is white, 1 light gray, 2 white, and so on.
        pool.teamIDs.forEachIndexed { i, teamId ->
            StandingsTeamRow(
                tournament = tournament,
                teamId = teamId,
                selectedTeamId = selectedTeamId,
                teamIsFollowed = followedTeams.contains(teamId),
                isWhite = i % 2 == 0
            )
        }
    }
}

@Composable
private fun StandingsHeaderRow(
    tournament: Tournament,
    divisionId: String
) {
    // If the division is not in the hash, the whole header row is skipped.
    val division = tournament.divisionHash.get(divisionId) ?: return
    // Column titles pass no color, so they take white from LocalContentColor against the dark
    // background.
    CompositionLocalProvider(LocalContentColor provides Color.White) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.font_gray3_color))
            .padding(horizontal = horizontalPadding, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The team column takes all width left over after the fixed 30dp stat columns.
        Text(
            text = "Team",
            modifier = Modifier.weight(1F),
            fontWeight = FontWeight.Bold
        )
        StandingsColumnTitle(text = "W")
        StandingsColumnTitle(text = "L")
        // The flags are nullable, so null counts as hidden; this order must match
        // StandingsTeamRow.
        if (division.showTies == true) {
            StandingsColumnTitle(text = "T")
        }
        if (division.showPoints == true) {
            StandingsColumnTitle(text = "P")
        }
        if (division.showScoreDifferential == true) {
            // These three titles come from the tournament rather than fixed letters.
            StandingsColumnTitle(text = tournament.scoreDifferentialHeader)
        }
        if (division.showScoresAgainst == true) {
            StandingsColumnTitle(text = tournament.scoresAgainstHeader)
        }
        if (division.showScoresFor == true) {
            StandingsColumnTitle(text = tournament.scoresForHeader)
        }
    }
    }
}

@Composable
private fun StandingsTeamRow(
    tournament: Tournament,
    teamId: String,
    selectedTeamId: String?,
    teamIsFollowed: Boolean,
    isWhite: Boolean
) {
    // A missing team or division drops the row, but the index in PoolStandings still advances. For
    // example, if index 1 is missing, rows 0 and 2 are drawn white next to each other.
    val thisTeam = tournament.teamDataHash.get(teamId) ?: return
    val division = tournament.divisionHash.get(thisTeam.divisionId.toString()) ?: return

    // A null selectedTeamId never matches, so no row is highlighted.
    val isSelected = selectedTeamId == teamId
    val cellFontWeight = if (teamIsFollowed) {
        FontWeight.Bold
    } else {
        FontWeight.Normal
    }
    val cellColor = if (isSelected) {
        colorResource(R.color.accent_color)
    } else {
        // Unspecified lets Text fall back to its default content color.
        Color.Unspecified // default
    }

    // Bundled so the StandingsNumber cells inherit the same color and weight without extra
    // parameters.
    val rowTextStyle = TextStyle(
        color = cellColor,
        fontWeight = cellFontWeight
    )

    CompositionLocalProvider(LocalRowTextStyle provides rowTextStyle) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (isWhite) {
                        Color.White
                    } else {
                        colorResource(R.color.light_gray_color)
                    }
                )
                .padding(horizontal = horizontalPadding, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The name cell applies the row style explicitly instead of reading LocalRowTextStyle.
            Text(
                text = getTeamName(thisTeam, tournament.showTeamCityState),
                modifier = Modifier
                    .weight(1F)
                    .clickable {
                        // Only the name cell is clickable; the number cells do not respond to
                        // taps.
                        EventBus.getDefault().post(ShowTeamEvent(teamId))
                    },
                color = rowTextStyle.color,
                fontWeight = rowTextStyle.fontWeight
            )
            // The cell order must stay in step with the titles in StandingsHeaderRow.
            StandingsNumber(text = thisTeam.winsPool.toString())
            StandingsNumber(text = thisTeam.lossesPool.toString())
            if (division.showTies == true) {
                StandingsNumber(text = thisTeam.tiesPool.toString())
            }
            if (division.showPoints == true) {
                StandingsNumber(text = thisTeam.pointsPool.toString())
            }
            if (division.showScoreDifferential == true) {
                StandingsNumber(text = thisTeam.scoreDifferentialPool.toString())
            }
            if (division.showScoresAgainst == true) {
                StandingsNumber(text = thisTeam.scoreAgainstPool.toString())
            }
            if (division.showScoresFor == true) {
                StandingsNumber(text = thisTeam.scoreForPool.toString())
            }
        }
    }
}

/**
 * Its 30dp width matches StandingsNumber, so each centered title sits over its values.
 */
@Composable
private fun StandingsColumnTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .width(30.dp),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun StandingsNumber(
    text: String
) {
    // Reads the style from the nearest provider, which is the enclosing StandingsTeamRow.
    val textStyle = LocalRowTextStyle.current
    Text(
        text = text,
        modifier = Modifier
            .width(30.dp),
        color = textStyle.color,
        fontWeight = textStyle.fontWeight,
        textAlign = TextAlign.Center
    )
}

/**
 * Builds the display name as, for example, name "Hawks", city "Austin", state "TX" giving "Hawks
 * (Austin, TX)". An empty state gives "Hawks (Austin)". An empty city, or showCityState false,
 * returns the bare name even when a state is present.
 */
private fun getTeamName(
    team: TeamData,
    showCityState: Boolean
): String {
    var name = team.name
    if (team.city.isNotEmpty() && showCityState) {
        name += " (" + team.city
        if (team.state.isNotEmpty()) {
            name += ", " + team.state + ")"
        } else {
            name += ")"
        }
    }
    return name
}
