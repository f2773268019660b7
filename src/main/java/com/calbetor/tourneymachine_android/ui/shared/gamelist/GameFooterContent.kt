/*
 * Composes a game row's footer inside a ConstraintLayout scope, with up to four pieces that are
 * each switched on by their own flag: a work-team line, a sub-score, a live-video status icon and
 * a facility name. Each piece is bound to one of four refs through a remembered constrain block
 * from the sibling anchor classes. Where the facility name goes depends on which of the other
 * pieces are shown. Before building anything, invocation touches the content tracker and marks the
 * composition source. After each successful composition, a SideEffect runs
 * GameFooterConstraintSync to capture the resulting constraints.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.calbetor.tourneymachine_android.ui.shared.gamelist

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.data.model.FacilityData
import com.calbetor.tourneymachine_android.data.model.GameData
import com.calbetor.tourneymachine_android.data.model.Tournament
import kotlinx.coroutines.channels.Channel

class GameFooterContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val showWorkTeam: Boolean,
    private val game: GameData,
    private val showSubScore: Boolean,
    private val showVideoStatus: Boolean,
    private val context: Context,
    private val showLocation: Boolean,
    private val tournament: Tournament
) {
    @Composable
    operator fun invoke() = with(scope) {
        // Assigns the shared tracker state on every composition of this content.
        contentTracker.value = Unit
        // The source moves from Unknown to Content only once, and any value already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting the scope before createRefs lets each recomposition start from a fresh set of
        // references instead of adding to the previous pass.
        scope.reset()
        // All four refs are always created, even for hidden pieces: ref0 is the work team, ref1
        // the sub-score, ref2 the location and ref3 the video status.
        val (ref0, ref1, ref2, ref3) = scope.createRefs()
        if (showWorkTeam) {
            Text(
                text = stringResource(R.string.game_result_work_team) + game.team3,
                modifier = Modifier.constrainAs(
                    ref = ref0,
                    constrainBlock = remember { GameFooterStartAnchors }
                ),
                color = colorResource(R.color.font_gray_color),
                fontSize = dimensionResource(R.dimen.team_name_text_size).value.sp
            )
        }
        if (showSubScore) {
            Text(
                text = game.subGameScore,
                modifier = Modifier.constrainAs(
                    ref = ref1,
                    constrainBlock = remember(showWorkTeam, ref0) {
                        GameFooterScoreAnchors(showWorkTeam, ref0)
                    }
                ),
                color = colorResource(R.color.font_gray_color),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        if (showVideoStatus) {
            // UPCOMING and SCHEDULED share one icon, and any other parsed status leaves the
            // drawable null.
            val drawable = when (GameData.LiveVideoStatus.fromString(game.liveVideoStatus)) {
                GameData.LiveVideoStatus.LIVE -> R.drawable.sep_video_live
                GameData.LiveVideoStatus.REPLAY -> R.drawable.sep_video_replay
                GameData.LiveVideoStatus.UPCOMING -> R.drawable.sep_video_upcoming
                GameData.LiveVideoStatus.SCHEDULED -> R.drawable.sep_video_upcoming
                else -> null
            }
            // With no drawable, ref3 stays unconstrained even though showVideoStatus is still true
            // when it is passed to LocationAnchors below.
            if (drawable != null) {
                Image(
                    painter = painterResource(id = drawable),
                    contentDescription = stringResource(R.string.live_video_status),
                    modifier = Modifier.constrainAs(
                        ref = ref3,
                        constrainBlock = remember { GameFooterStatusAnchors }
                    ).clickable(
                        onClick = remember(game, context) {
                            // Remembered per game and context so recomposition reuses the same
                            // click handler.
                            OpenVideoAction(game, context)
                        }
                    )
                )
            }
        }
        if (showLocation) {
            // An id missing from facilityHash gives a null facility, which yields an empty name
            // and disables the click below.
            val facility: FacilityData? = tournament.facilityHash[game.idFacility]
            val facilityName = facility?.displayName ?: ""
            Text(
                text = facilityName,
                modifier = Modifier.constrainAs(
                    ref = ref2,
                    constrainBlock = remember(showSubScore, ref1, showWorkTeam, ref0, showVideoStatus, ref3) {
                        // LocationAnchors receives every flag with its ref so it can place the
                        // name against whichever of the other pieces are present.
                        LocationAnchors(showSubScore, ref1, showWorkTeam, ref0, showVideoStatus, ref3)
                    }
                ).clickable(
                    enabled = facility?.complexID != null,
                    onClick = remember(facility) {
                        // Rebuilt only when the facility changes.
                        FacilityClickAction(facility)
                    }
                ),
                color = colorResource(R.color.font_gray_color),
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // SideEffect runs only after a composition has been applied, so the captured constraints
        // reflect the pieces built above.
        SideEffect(
            effect = remember(scope, channel) {
                GameFooterConstraintSync(
                    scope = scope,
                    start = start,
                    end = end,
                    channel = channel
                )
            }
        )
    }
}
