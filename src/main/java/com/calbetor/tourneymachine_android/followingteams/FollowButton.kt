/*
 * Draws a square follow/unfollow button for one team in one tournament, flips its state as soon as
 * it is tapped, and asks FollowTeamViewModel to start or stop following. ResultHandling listens to
 * the view model's results for this team: a failure flips the button back and passes an error
 * message to the caller, and a successful follow can schedule a sponsor push.
 * PushNotificationProcessing listens for the view model's sponsor events, posts a system
 * notification that opens MainActivity, and records in TmmPreferences that the sponsor push was
 * sent.
 */
package com.calbetor.tourneymachine_android.followingteams

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.main.MainActivity
import com.calbetor.tourneymachine_android.team.following.FollowTeamViewModel
import com.calbetor.tourneymachine_android.team.following.Size
import com.calbetor.tourneymachine_android.ui.vm.VMResult
import com.calbetor.tourneymachine_android.util.Notifications
import com.calbetor.tourneymachine_android.util.TmmPreferences
import org.koin.compose.viewmodel.koinViewModel

/**
 * Request code given to Notifications.putNotificationOnSystemTray for every sponsor notification
 * posted from this file.
 */
private const val SPONSOR_MESSAGE_CODE = 1002

@Composable
fun FollowButton(
    tournamentId: String,
    teamId: String,
    size: Size,
    pushMessage: String,
    sendSponsorPush: Boolean,
    onResultCallback: (String) -> Unit = {}
) {
    val viewModel: FollowTeamViewModel = koinViewModel()

    val teamFollowingStatus = viewModel.isTeamInFollowedList(tournamentId, teamId)
    // Remembered without keys, so it keeps only the status read at first composition; after that,
    // only the click handler and the failure revert change it.
    val followingTeamStatus = remember { mutableStateOf(teamFollowingStatus) }

    // True only when all three conditions hold; for example, sendSponsorPush true with the
    // preference flag already set gives false. It is worked out again on each recomposition.
    val shouldSendSponsorMessage =
        sendSponsorPush
                && !TmmPreferences.sponsorPushNotificationSent()
                && pushMessage.isNotEmpty()

    // The revert lambda flips the same state the click handler flipped, which undoes the tap when
    // the view model reports a failure.
    ResultHandling(
        viewModel,
        followingTeamStatus.value,
        shouldSendSponsorMessage,
        teamId,
        onResultCallback,
        { followingTeamStatus.value = !followingTeamStatus.value })

    PushNotificationProcessing(viewModel, tournamentId, pushMessage)

    // Size.NORMAL gives a 48dp button and every other Size gives 38dp; the text sizes below split
    // the same way.
    val buttonSize = when (size) {
        Size.NORMAL -> {
            48.dp
        }

        else -> {
            38.dp
        }
    }
    Button(
        modifier = Modifier
            .size(buttonSize),
        contentPadding = PaddingValues(0.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(
                if (followingTeamStatus.value) {
                    R.color.green_color
                } else {
                    R.color.accent_color
                }
            )
        ),
        shape = RoundedCornerShape(5.dp),
        onClick = remember(viewModel, tournamentId, teamId) {
            {
                // The state flips before the view model call, so the colour and icon change at
                // once. If the call later fails, ResultHandling flips it back.
                followingTeamStatus.value = !followingTeamStatus.value
                // This reads the value after the flip, so a tap on a button that was not following
                // (false to true) calls startFollowingTeam.
                if (followingTeamStatus.value) {
                    viewModel.startFollowingTeam(tournamentId, teamId)
                } else {
                    viewModel.stopFollowingTeam(tournamentId, teamId)
                }
            }
        })
    {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both branches draw a glyph from the icon font; only the string resource differs
            // between the following and follow icons.
            if (followingTeamStatus.value) {
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .offset(3.dp),
                    text = stringResource(R.string.tm_font_si_team_following),
                    fontFamily = FontFamily(Font(R.font.si_play_icons_font)),
                    fontSize = when (size) {
                        Size.NORMAL -> {
                            22.sp
                        }

                        else -> {
                            18.sp
                        }
                    },
                    color = Color.White
                )
            } else {
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .offset(3.dp),
                    text = stringResource(R.string.tm_font_si_team_follow),
                    fontFamily = FontFamily(Font(R.font.si_play_icons_font)),
                    fontSize = when (size) {
                        Size.NORMAL -> {
                            22.sp
                        }

                        else -> {
                            18.sp
                        }
                    },
                    color = Color.White
                )
            }
            // The "follow" caption shows only while not following, so a followed team's button
            // shows just the icon.
            if (!followingTeamStatus.value) {
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.follow),
                    fontFamily = FontFamily(Font(R.font.roboto_regular)),
                    fontSize = when (size) {
                        Size.NORMAL -> {
                            11.sp
                        }

                        else -> {
                            9.sp
                        }
                    },
                    color = Color.White
                )
            }
        }
    }
}

/**
 * The empty push message and false flag keep shouldSendSponsorMessage false in the preview.
 */
@Preview
@Composable
fun PreviewNormalFollowButton() {
    FollowButton("1", "2", Size.NORMAL, "", false)
}

@Preview
@Composable
fun PreviewSmallFollowButton() {
    FollowButton("1", "2", Size.SMALL, "", false)
}

@Composable
private fun ResultHandling(
    viewModel: FollowTeamViewModel,
    isFollowing: Boolean,
    sendSponsorPush: Boolean,
    teamId: String,
    onResultCallback: (String) -> Unit,
    onRevertNeeded: () -> Unit
) {
    // Set once from isFollowing and never written in this function. It picks the verb in the error
    // message and is also a key of the effect below.
    val currentFollowingStatus = remember { mutableStateOf(isFollowing) }
    // Keeps the running collector in sync with the latest following status
    val latestIsFollowing = rememberUpdatedState(isFollowing)
    // Lets the running collector read the newest sponsor decision without being restarted.
    val latestSendSponsorPush = rememberUpdatedState(sendSponsorPush)

    // Built during composition and captured by the effect when it launches. The collector uses
    // this text until the effect restarts.
    val errorMessage = String.format(
        stringResource(R.string.following_error),
        stringResource(
            id = if (currentFollowingStatus.value) {
                R.string.unfollowing
            } else {
                R.string.following
            }
        )
    )

    // A change of teamId or of the remembered status cancels the collector and subscribes again. A
    // shared flow delivers only what is emitted after subscription.
    LaunchedEffect(teamId, currentFollowingStatus.value) {
        viewModel.resultSharedFlow.collect { result ->
            when (result) {
                is VMResult.Success -> {
                    // Only results whose data equals this teamId are handled; all other results
                    // are ignored.
                    if (result.data == teamId) {
                        // A successful follow with a sponsor push due schedules it. A successful
                        // unfollow has latestIsFollowing false, so nothing is scheduled.
                        if (latestIsFollowing.value && latestSendSponsorPush.value) {
                            viewModel.scheduleSponsorPushNotification()
                        }
                    }
                }

                is VMResult.Failure -> {
                    if (result.data == teamId) {
                        // The optimistic flip is undone first, then the caller receives the
                        // localized error text.
                        onRevertNeeded()
                        onResultCallback(errorMessage)
                    }
                }

                is VMResult.Idle -> {
                    // Do nothing
                }
            }
        }
    }
}

@Composable
private fun PushNotificationProcessing(
    viewModel: FollowTeamViewModel,
    tournamentId: String,
    sponsorPushMessage: String
) {
    val context = LocalContext.current

    // Keyed on Unit, so it runs once for as long as this stays composed. The context, tournamentId
    // and message are the ones captured at launch.
    LaunchedEffect(Unit) {
        viewModel.sponsorNotificationEvent.collect {
            // Tapping the notification opens MainActivity with the tournament id and the
            // fromSponsor marker as extras.
            val notificationIntent = Intent(context, MainActivity::class.java)
            notificationIntent.putExtra("idTournament", tournamentId)
            notificationIntent.putExtra("fromSponsor", true)
            Notifications.putNotificationOnSystemTray(
                context,
                context.getString(R.string.app_name_complete),
                sponsorPushMessage,
                notificationIntent,
                SPONSOR_MESSAGE_CODE
            )
            // Set after posting, so later compositions compute shouldSendSponsorMessage as false
            // and no further sponsor push is scheduled.
            TmmPreferences.setSponsorPushNotificationSentFlag()
        }
    }
}
