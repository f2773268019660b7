/*
 * Constrain block for the skip button: its top sits 8 dp below the given progress reference's
 * bottom and its end 21 dp inside the parent's end.
 */
package com.calbetor.tourneymachine_android.launch

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SkipButtonConstraints(
	private val leftProgress: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) {
		scope.top.linkTo(
			anchor = leftProgress.bottom,
			margin = 8.dp
		)
		scope.end.linkTo(
			anchor = scope.parent.end,
			margin = 21.dp
		)
	}
}
