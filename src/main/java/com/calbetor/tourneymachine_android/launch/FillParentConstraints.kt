/*
 * Pins all four edges of a constrained element to the parent's matching edges, so it spans the
 * whole layout.
 */
package com.calbetor.tourneymachine_android.launch

import androidx.constraintlayout.compose.ConstrainScope

internal object FillParentConstraints: (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) {
		scope.top.linkTo(
			scope.parent.top
		)
		scope.bottom.linkTo(
			scope.parent.bottom
		)
		scope.start.linkTo(
			scope.parent.start
		)
		scope.end.linkTo(
			scope.parent.end
		)
	}
}
