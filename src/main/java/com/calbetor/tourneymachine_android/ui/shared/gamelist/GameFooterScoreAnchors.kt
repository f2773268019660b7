/*
 * Constrain block for the sub-score, which is pinned to the parent's start and sits below the
 * work-team line when that line is shown, otherwise at the parent's top.
 */
package com.calbetor.tourneymachine_android.ui.shared.gamelist

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class GameFooterScoreAnchors(
    private val showWorkTeam: Boolean,
    private val workTeam: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(if (showWorkTeam) workTeam.bottom else scope.parent.top)
    }
}
