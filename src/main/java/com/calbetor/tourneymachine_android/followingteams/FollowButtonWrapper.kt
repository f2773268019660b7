/*
 * Fills a given ComposeView with a FollowButton, passing all its arguments straight through and
 * sending each result the button reports to UserMessages.showError on that same view.
 */
package com.calbetor.tourneymachine_android.followingteams

import androidx.compose.ui.platform.ComposeView
import com.calbetor.tourneymachine_android.team.following.Size
import com.calbetor.tourneymachine_android.ui.UserMessages
import kotlin.jvm.JvmStatic

object FollowButtonWrapper {
    /**
     * JvmStatic lets Java code call this directly on the class, without going through INSTANCE.
     */
    @JvmStatic
    fun setFollowButton(
        composeView: ComposeView,
        tournamentId: String,
        teamId: String,
        size: Size,
        pushMessage: String,
        showAds: Boolean
    ) {
        composeView.setContent {
            FollowButton(tournamentId, teamId, size, pushMessage, showAds, onResultCallback = {
                UserMessages.showError(it, composeView)
            })
        }
    }
}
