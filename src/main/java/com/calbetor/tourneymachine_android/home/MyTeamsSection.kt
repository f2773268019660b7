/*
 * Builds the followed-teams block of the home screen as a vertical column of ActionRows. Rows
 * appear in a fixed order: an optional combined-schedule row, one row per followed team, a
 * find-team row that is always shown, and a register row when registration info exists. The
 * composable holds no state of its own. Every tap is forwarded to a caller lambda, with the team
 * id or the registration url attached where the row needs one.
 */
package com.calbetor.tourneymachine_android.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.calbetor.tourneymachine_android.R

/**
 * Rows are rebuilt from the two inputs on each recomposition, so the host decides what a tap leads
 * to.
 */
@Composable
fun MyTeamsSection(
    registrationInfo: RegistrationInfo?,
    teams: List<FollowedTeamUIModel>,
    onMultiTeamClick: () -> Unit,
    onTeamClick: (String) -> Unit,
    onFindTeamClick: () -> Unit,
    onRegisterClick: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The combined schedule row appears only when two or more teams are followed; with zero or
        // one team it is skipped, so a lone team never gets a redundant all-teams row.
        if (teams.size > 1) {
            ActionRow(
                icon = R.string.tm_font_si_schedule,
                iconTint = colorResource(R.color.font_white_color),
                title = stringResource(id = R.string.team_row_all_teams),
                description = stringResource(id = R.string.team_row_all_teams_sub),
                bgColor = colorResource(id = R.color.font_blue_bg_color),
                fontColor = colorResource(R.color.font_white_color),
                false,
                onClick = onMultiTeamClick
            )
        }
        // Team rows keep the list's order and pass the team's id on tap; parseColor throws
        // IllegalArgumentException on a color string it cannot read, which fails this composition.
        teams.forEach { team ->
            ActionRow(
                icon = R.string.tm_font_si_teams,
                // Team colors come as strings such as "#RRGGBB"
                iconTint = Color(android.graphics.Color.parseColor(team.color)),
                title = team.name,
                description = team.divisionName,
                onClick = { onTeamClick(team.id) }
            )
        }

        // The find row is unconditional, so even an empty team list renders one row.
        ActionRow(
            icon = R.string.tm_font_si_search,
            iconTint = colorResource(R.color.accent_color),
            title = stringResource(id = R.string.team_row_find),
            description = stringResource(id = R.string.team_row_find_sub),
            onClick = onFindTeamClick
        )

        // Only a non-null registrationInfo adds this row; its subtitle is the date range text as
        // given, and its tap hands the raw url to onRegisterClick.
        registrationInfo?.let {
            ActionRow(
                icon = R.string.tm_font_si_register,
                iconTint = colorResource(R.color.dark_green_color),
                title = stringResource(id = R.string.team_row_register),
                description = registrationInfo.dateRange,
                onClick = { onRegisterClick(registrationInfo.url) }
            )
        }
    }
}
