/*
 * Draws one game in a tournament game list: two team lines with rank, name and score or record, a
 * divider, a column showing the start time or a final marker, and an optional footer. GameRow
 * looks up both teams in the tournament's team map, chooses text colors from the finished flag and
 * the parsed scores, and passes them to TeamScoreRow. GameTimeStatus and GameFooter read the game
 * directly. Tapping a team or facility name posts a sticky EventBus event instead of navigating,
 * and tapping the video icon opens a cast controller dialog or shows a toast.
 */
package com.calbetor.tourneymachine_android.ui.shared.gamelist

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.data.model.GameData
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.places.ShowComplexEvent
import com.calbetor.tourneymachine_android.team.ShowTeamEvent
import com.calbetor.tourneymachine_android.util.DateTimeUtils
import java.text.SimpleDateFormat
import java.util.Locale
import org.greenrobot.eventbus.EventBus

@Composable
fun GameRow(tournament: Tournament, game: GameData, isWhite: Boolean) {
    // Either lookup can return null when the id has no entry in the map; rank and record are then
    // null, so TeamScoreRow hides the rank and shows an empty record.
    val team1 = tournament.teamDataHash[game.team1Id]
    val team2 = tournament.teamDataHash[game.team2Id]

    val gray = colorResource(R.color.font_gray_color)
    val loserColor = colorResource(R.color.game_loser_color)
    // Empty or non-numeric score strings count as 0. For example, "W" against "3" compares 0 with
    // 3, so team 1 gets loserColor and team 2 stays gray.
    val score1 = game.scoreTeam1.toIntOrNull() ?: 0
    val score2 = game.scoreTeam2.toIntOrNull() ?: 0
    val team1Color: Color
    val team2Color: Color
    // Only finished games mark a loser. For example, a finished 5 to 3 game gives team 1 gray and
    // team 2 loserColor, while ties and unfinished games leave both teams gray.
    if (game.finished) {
        when {
            score1 > score2 -> { team1Color = gray; team2Color = loserColor }
            score2 > score1 -> { team1Color = loserColor; team2Color = gray }
            else -> { team1Color = gray; team2Color = gray }
        }
    } else {
        team1Color = gray
        team2Color = gray
    }

    // The caller chooses between a white and a light gray background through isWhite.
    val rowBackground = colorResource(if (isWhite) R.color.white else R.color.light_gray_color)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(rowBackground)
            .padding(horizontal = 10.dp, vertical = 5.dp)
    ) {
        // Team scores and game time row
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Team scores column (weight 1f)
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                // Both calls show the name and score strings exactly as stored on the game; only
                // rank and record come from the looked-up team data.
                TeamScoreRow(
                    rank = team1?.seasonTeamRank,
                    teamName = game.team1,
                    teamId = game.team1Id,
                    score = game.scoreTeam1,
                    displayRecord = team1?.displayRecord,
                    isFinished = game.finished,
                    textColor = team1Color
                )
                TeamScoreRow(
                    rank = team2?.seasonTeamRank,
                    teamName = game.team2,
                    teamId = game.team2Id,
                    score = game.scoreTeam2,
                    displayRecord = team2?.displayRecord,
                    isFinished = game.finished,
                    textColor = team2Color
                )
            }
            Spacer(modifier = Modifier.width(5.dp))
            // Vertical divider
            VerticalDivider(
                modifier = Modifier.height(40.dp).width(1.dp),
                color = colorResource(R.color.font_gray_color)
            )
            Spacer(modifier = Modifier.width(5.dp))
            // Time/status
            GameTimeStatus(game = game)
        }

        // Footer
        GameFooter(tournament = tournament, game = game)
    }
}

/**
 * Lays out one team line: an optional 24dp rank cell, a name that fills the remaining width and
 * ellipsizes, and a 40dp right-aligned cell holding either the score or the team's record.
 */
@Composable
private fun TeamScoreRow(
    rank: Int?,
    teamName: String,
    teamId: String?,
    score: String,
    displayRecord: String?,
    isFinished: Boolean,
    textColor: Color
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Rank, when known
        if (rank != null && rank != 0) {
            // A rank of 0 is treated like a missing rank, so neither the cell nor its spacer is
            // drawn and the name starts at the row's edge.
            Text(
                text = "$rank",
                modifier = Modifier.width(24.dp),
                fontSize = 12.sp,
                color = colorResource(R.color.game_rank_color),
                textAlign = TextAlign.End
            )
            Spacer(modifier = Modifier.width(5.dp))
        }
        // Team name
        Text(
            text = teamName,
            modifier = Modifier
                .weight(1f)
                .clickable(enabled = !teamId.isNullOrEmpty()) {
                    // The click is already disabled for null or empty ids, and this check lets the
                    // compiler accept teamId as non-null. Because the event is posted as sticky, a
                    // subscriber that registers later still receives it.
                    if (teamId != null) {
                        EventBus.getDefault().postSticky(ShowTeamEvent(teamId))
                    }
                },
            fontSize = dimensionResource(R.dimen.team_name_text_size).value.sp,
            color = textColor,
            fontFamily = FontFamily(Font(R.font.roboto_medium)),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(modifier = Modifier.width(5.dp))
        // Score or record: an unfinished game with a "0" score shows the team's record instead
        val showScore = isFinished || score != "0"
        // Traced cases: an unfinished game with score "0" shows the record (for example "3-1") in
        // thin 12sp record color, or an empty string when the record is null. An unfinished game
        // with score "2" shows "2". A finished game with "0" shows "0" in the team color.
        val displayScore = if (showScore) score else (displayRecord ?: "")
        Text(
            text = displayScore,
            modifier = Modifier.width(40.dp),
            fontSize = if (showScore) dimensionResource(R.dimen.team_name_text_size).value.sp else 12.sp,
            color = if (showScore) textColor else colorResource(R.color.game_records_color),
            textAlign = TextAlign.End,
            fontWeight = if (showScore) FontWeight.Normal else FontWeight.Thin
        )
    }
}

/**
 * Draws a fixed 60dp centered column, so the divider and team lines keep the same position
 * whatever text appears here.
 */
@Composable
private fun GameTimeStatus(game: GameData) {
    Column(
        modifier = Modifier.width(60.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        if (game.finished) {
            // "Final" in bold when game is finished
            Text(
                text = stringResource(R.string.game_result_final),
                fontSize = 12.sp,
                color = colorResource(R.color.font_gray_color),
                fontWeight = FontWeight.Bold
            )
        } else {
            // Show start date (M/d format) and time
            val startDate = DateTimeUtils.dateTimeFromString(game.startTime)
            // If the start time cannot be parsed or formatting throws, the date line is empty
            // while the time line still shows.
            val formattedDate = try {
                // The "M/d" pattern prints month and day without leading zeros or a year.
                val sdf = SimpleDateFormat("M/d", Locale.getDefault())
                if (startDate != null) sdf.format(startDate) ?: "" else ""
            } catch (e: Exception) { "" }

            Text(
                text = formattedDate,
                fontSize = 12.sp,
                color = colorResource(R.color.font_gray_color)
            )
            // The time string is lowercased, so "8:00 AM" appears as "8:00 am".
            Text(
                text = game.timeStr.lowercase(),
                fontSize = 12.sp,
                color = colorResource(R.color.font_gray_color)
            )
        }
    }
}

/**
 * Draws an optional footer line. Work team, sub-game score and facility name run left to right,
 * each chained to the previous visible item, and the video icon is pinned to the right edge.
 */
@Composable
private fun GameFooter(tournament: Tournament, game: GameData) {
    val hasWorkTeam = game.team3.isNotEmpty()
    val hasSubScore = game.subGameScore.isNotEmpty()
    val hasLocation = game.idFacility != null
    val hasVideoStatus = game.isLiveStatusValid

    // With none of the four parts present, nothing is emitted, not even the 4dp top padding, so
    // the row ends right under the scores.
    if (!hasWorkTeam && !hasSubScore && !hasLocation && !hasVideoStatus) return

    val context = LocalContext.current

    ConstraintLayout(
        modifier = Modifier.fillMaxWidth().padding(top = 4.dp)
    ) {
        // All four references are created even when their composables are skipped; constraints
        // below only link to a reference when its matching flag is true.
        val (workTeam, subScore, location, videoStatus) = createRefs()

        // Work team
        if (hasWorkTeam) {
            Text(
                text = stringResource(R.string.game_result_work_team) + game.team3,
                modifier = Modifier.constrainAs(workTeam) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
                fontSize = dimensionResource(R.dimen.team_name_text_size).value.sp,
                color = colorResource(R.color.font_gray_color)
            )
        }

        // Sub game score
        if (hasSubScore) {
            Text(
                text = game.subGameScore,
                modifier = Modifier.constrainAs(subScore) {
                    // The sub-score follows the work team with an 8dp gap when there is one, and
                    // otherwise takes the top-left corner.
                    if (hasWorkTeam) {
                        start.linkTo(workTeam.end, margin = 8.dp)
                        top.linkTo(workTeam.top)
                    } else {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                },
                fontSize = 14.sp,
                color = colorResource(R.color.font_gray_color),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

        // Video status icon
        if (hasVideoStatus) {
            // The status string is mapped to an icon. Statuses outside the four listed values give
            // no icon, so no Image is drawn.
            val liveVideoStatus = GameData.LiveVideoStatus.fromString(game.liveVideoStatus)
            val iconRes = when (liveVideoStatus) {
                GameData.LiveVideoStatus.LIVE -> R.drawable.sep_video_live
                GameData.LiveVideoStatus.REPLAY -> R.drawable.sep_video_replay
                GameData.LiveVideoStatus.UPCOMING, GameData.LiveVideoStatus.SCHEDULED -> R.drawable.sep_video_upcoming
                else -> null
            }
            if (iconRes != null) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = stringResource(R.string.live_video_status),
                    modifier = Modifier
                        .constrainAs(videoStatus) {
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                        }
                        .clickable {
                            // The tap checks the game's start time, not the video URL, before
                            // opening the cast dialog. If getInstance returns null, the safe call
                            // means the tap does nothing.
                            if (game.startTime.isNotEmpty()) {
                                com.calbetor.tourneymachine_android.media.VideoCastingManager.getInstance(context)?.showWebCastControllerDlg(context, game.liveVideoUrl)
                            } else {
                                Toast.makeText(context, context.getString(R.string.invalid_video_play_time), Toast.LENGTH_SHORT).show()
                            }
                        }
                )
            }
        }

        // Location
        if (hasLocation) {
            // A facility id with no entry in the map gives an empty name and a disabled click,
            // because complexID is then read as null.
            val facility = tournament.facilityHash[game.idFacility]
            val facilityName = facility?.displayName ?: ""

            Text(
                text = facilityName,
                modifier = Modifier.constrainAs(location) {
                    top.linkTo(parent.top)
                    // The start link uses the closest visible item to the left, checking sub-score
                    // first, then work team, then the parent edge.
                    when {
                        hasSubScore -> start.linkTo(subScore.end, margin = 8.dp)
                        hasWorkTeam -> start.linkTo(workTeam.end, margin = 8.dp)
                        else -> start.linkTo(parent.start)
                    }
                    // The end is bounded by the video icon whenever hasVideoStatus is true, so the
                    // name cannot run under the icon.
                    if (hasVideoStatus) {
                        end.linkTo(videoStatus.start, margin = 8.dp)
                    } else {
                        end.linkTo(parent.end)
                    }
                    // fillToConstraints makes the name exactly as wide as the space between its
                    // start and end links, so one line with an ellipsis fits the gap.
                    width = Dimension.fillToConstraints
                }.clickable(enabled = facility?.complexID != null) {
                    facility?.complexID?.let { complexId ->
                        EventBus.getDefault().postSticky(ShowComplexEvent(complexId))
                    }
                },
                fontSize = 12.sp,
                color = colorResource(R.color.font_gray_color),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
