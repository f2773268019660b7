/*
 * Mirror of the other progress block: the element sits between the parent's start and the given
 * reference's start, its bottom 102 dp above the parent's bottom; the splash content applies it to
 * leftProgress, passing rightProgress.
 */
package com.calbetor.tourneymachine_android.launch

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RightProgressConstraints(
	private val rightProgress: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) {
		scope.start.linkTo(
			scope.parent.start
		)
		scope.end.linkTo(
			rightProgress.start
		)
		scope.bottom.linkTo(
			anchor = scope.parent.bottom,
			margin = 102.dp
		)
	}
}
