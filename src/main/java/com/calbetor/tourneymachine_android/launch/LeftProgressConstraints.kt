/*
 * Constrain block that places an element between the given reference's end and the parent's end,
 * with its bottom 102 dp above the parent's bottom; the splash content applies it to
 * rightProgress, passing leftProgress.
 */
package com.calbetor.tourneymachine_android.launch

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LeftProgressConstraints(
	private val leftProgress: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) {
		scope.start.linkTo(
			leftProgress.end
		)
		scope.end.linkTo(
			scope.parent.end
		)
		scope.bottom.linkTo(
			anchor = scope.parent.bottom,
			margin = 102.dp
		)
	}
}
