/*
 * Constrain block pinning an element to its parent's top-start corner, used for the work-team
 * line.
 */
package com.calbetor.tourneymachine_android.ui.shared.gamelist

import androidx.constraintlayout.compose.ConstrainScope

internal object GameFooterStartAnchors : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
    }
}
