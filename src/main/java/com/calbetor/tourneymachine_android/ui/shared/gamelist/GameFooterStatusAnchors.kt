/*
 * Constrain block pinning an element to its parent's top-end corner, used for the video status
 * icon.
 */
package com.calbetor.tourneymachine_android.ui.shared.gamelist

import androidx.constraintlayout.compose.ConstrainScope

internal object GameFooterStatusAnchors : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
    }
}
