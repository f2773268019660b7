/*
 * Lays out one footer element inside a ConstraintLayout: an instance serves as the constrainAs
 * block, and the flags given at construction pick which sibling reference each edge links to.
 */
package com.calbetor.tourneymachine_android.ui.shared.gamelist

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints for a footer element placed below the sub score or work team row.
 */
internal class LocationAnchors(
    private val showSubScore: Boolean,
    private val subScore: ConstrainedLayoutReference,
    private val showWorkTeam: Boolean,
    private val workTeam: ConstrainedLayoutReference,
    private val showVideoStatus: Boolean,
    private val videoIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(
            when {
                // Sub score wins over work team when both are shown; with neither, the element
                // sits at the parent's top.
                showSubScore -> subScore.bottom
                showWorkTeam -> workTeam.bottom
                else -> constrainAs.parent.top
            }
        )
        constrainAs.end.linkTo(
            when {
                // The 4.dp margin applies to whichever end anchor is chosen, so the element stops
                // short of the video icon or of the parent edge.
                showVideoStatus -> videoIcon.start
                else -> constrainAs.parent.end
            }, margin = 4.dp
        )
        // The width spans from the parent's start to the chosen end anchor, so it shrinks when the
        // video icon is shown.
        constrainAs.width = Dimension.fillToConstraints
    }

}
