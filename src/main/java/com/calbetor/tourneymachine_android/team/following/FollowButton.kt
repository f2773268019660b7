package com.calbetor.tourneymachine_android.team.following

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
import com.calbetor.tourneymachine_android.ui.vm.VMResult
import com.calbetor.tourneymachine_android.util.Notifications
import com.calbetor.tourneymachine_android.util.TmmPreferences
import org.koin.compose.viewmodel.koinViewModel

private const val SPONSOR_MESSAGE_CODE = 1002

/**
 * Shows a square follow toggle that flips its own state at once and asks the view model to follow
 * or unfollow. ResultHandling reverts the flip and reports an error through onResultCallback when
 * the request fails. PushNotificationProcessing posts the sponsor notification whenever the view
 * model emits one.
 */
@Composable
fun FollowButton(
    tournamentId: String,
    teamId: String,
    size: Size,
    pushMessage: String,
    showAds: Boolean,
    onResultCallback: (String) -> Unit = {}
) {
    val viewModel = koinViewModel<FollowTeamViewModel>()
    // This is queried again on every recomposition, so isFollowing reflects the view model's
    // current followed list.
    val isFollowing = viewModel.isTeamInFollowedList(tournamentId, teamId)
    // The state is keyed on teamId and isFollowing, so a new team or a changed followed list
    // replaces any locally flipped value.
    val isFollowingResponse = remember(teamId, isFollowing) { mutableStateOf(isFollowing) }

    // All three conditions must hold. For example, with showAds true and a non-empty message, this
    // is still false once the sent flag is recorded.
    val sendSponsorPN = showAds && !TmmPreferences.sponsorPushNotificationSent() && pushMessage.isNotEmpty()

    // On failure, onRevertNeeded flips the state back, undoing the optimistic toggle made in
    // onClick.
    ResultHandling(
        viewModel = viewModel,
        following = isFollowingResponse.value,
        sendSponsorPN = sendSponsorPN,
        teamId = teamId,
        onResultCallback = onResultCallback,
        onRevertNeeded = {
            isFollowingResponse.value = !isFollowingResponse.value
        }
    )

    PushNotificationProcessing(
        viewModel = viewModel,
        tournamentId = tournamentId,
        pushMessage = pushMessage
    )

    // Size.NORMAL gives 48dp and 11sp text; every other size gives 38dp and 9sp.
    val buttonSize = if (size == Size.NORMAL) 48.dp else 38.dp
    val textSize = if (size == Size.NORMAL) 11 else 9

    // The state is flipped first, and the new value picks the call. For example, false becomes
    // true, so startFollowingTeam runs.
    Button(
        onClick = {
            isFollowingResponse.value = !isFollowingResponse.value
            if (isFollowingResponse.value) {
                viewModel.startFollowingTeam(tournamentId, teamId)
            } else {
                viewModel.stopFollowingTeam(tournamentId, teamId)
            }
        },
        shape = RoundedCornerShape(5.dp),
        contentPadding = PaddingValues(0.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(id = if (isFollowingResponse.value) R.color.green_color else R.color.accent_color),
        ),
        modifier = Modifier.size(buttonSize)
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = if (isFollowingResponse.value) stringResource(R.string.tm_font_si_team_following) else stringResource(R.string.tm_font_si_team_follow),
                color = Color.White,
                fontSize = if (size == Size.NORMAL) 22.sp else 18.sp,
                fontFamily = FontFamily(Font(R.font.si_play_icons_font)),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .offset(x = 3.dp)
            )
            // The text label appears only while not following; when following, only the icon glyph
            // is shown.
            if (!isFollowingResponse.value) {
                Text(
                    text = stringResource(R.string.follow),
                    color = Color.White,
                    fontSize = textSize.sp,
                    fontFamily = FontFamily(Font(R.font.roboto_regular)),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                )
            }
        }
    }
}

/**
 * showAds is false here, so sendSponsorPN is false and no sponsor notification is scheduled.
 */
@Preview
@Composable
fun PreviewNormalFollowButton() {
    FollowButton(
        tournamentId = "1",
        teamId = "2",
        size = Size.NORMAL,
        pushMessage = "",
        showAds = false
    )
}

@Preview
@Composable
fun PreviewSmallFollowButton() {
    FollowButton(
        tournamentId = "1",
        teamId = "2",
        size = Size.SMALL,
        pushMessage = "",
        showAds = false
    )
}

@Composable
private fun ResultHandling(
    viewModel: FollowTeamViewModel,
    following: Boolean,
    sendSponsorPN: Boolean,
    teamId: String,
    onResultCallback: (String) -> Unit,
    onRevertNeeded: () -> Unit
) {
    // This is remembered without keys, so it keeps the following value from the first composition.
    // The LaunchedEffect key and the error wording below use that first value.
    val isFollowingState = remember { mutableStateOf(following) }
    // The collector below outlives compositions, so it reads the latest values through these.
    val latestFollowing = rememberUpdatedState(following)
    val latestSendSponsorPN = rememberUpdatedState(sendSponsorPN)
    // The action word is inserted into the error template. A first value of true yields the
    // unfollowing wording; false yields the following wording.
    val errorMessage =
        String.format(stringResource(R.string.following_error), stringResource(if (isFollowingState.value) R.string.unfollowing else R.string.following))

    // Collection restarts when teamId changes. The shared flow can carry results for any team, so
    // each result is matched against teamId.
    LaunchedEffect(teamId, isFollowingState.value) {
        viewModel.resultSharedFlow.collect { result ->
            when (result) {
                is VMResult.Success -> {
                    // Success results for other teams are ignored.
                    if (result.data == teamId) {
                        // A sponsor notification is scheduled only after a successful follow, not
                        // an unfollow, and only when the latest sendSponsorPN allows it.
                        if (latestFollowing.value && latestSendSponsorPN.value) {
                            viewModel.scheduleSponsorPushNotification()
                        }
                    }
                }

                is VMResult.Failure -> {
                    if (result.data == teamId) {
                        // The revert happens before the callback, so the button already shows the
                        // restored state when the error message is delivered.
                        onRevertNeeded()
                        onResultCallback(errorMessage)
                    }
                }

                is VMResult.Idle -> {}
            }
        }
    }
}

@Composable
private fun PushNotificationProcessing(
    viewModel: FollowTeamViewModel,
    tournamentId: String,
    pushMessage: String
) {
    val context = LocalContext.current

    // The Unit key starts collection once and keeps it running for as long as this composable
    // stays in composition. tournamentId and pushMessage are read from that first launch.
    LaunchedEffect(Unit) {
        viewModel.sponsorNotificationEvent.collect {
            // The extras idTournament and fromSponsor travel with the MainActivity intent attached
            // to the notification.
            val mainActivityAction = Intent(context, MainActivity::class.java)
            mainActivityAction.putExtra("idTournament", tournamentId)
            mainActivityAction.putExtra("fromSponsor", true)
            // SPONSOR_MESSAGE_CODE is passed here as the notification's code.
            Notifications.putNotificationOnSystemTray(
                context,
                context.getString(R.string.app_name_complete),
                pushMessage,
                mainActivityAction,
                SPONSOR_MESSAGE_CODE
            )
            // The flag is recorded only after posting. FollowButton checks
            // TmmPreferences.sponsorPushNotificationSent() when it computes sendSponsorPN.
            TmmPreferences.setSponsorPushNotificationSentFlag()
        }
    }
}
