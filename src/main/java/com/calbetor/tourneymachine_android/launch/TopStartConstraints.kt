/*
 * Anchors an element's top and start to the parent's top and start; used for the ad box.
 */
package com.calbetor.tourneymachine_android.launch

import androidx.constraintlayout.compose.ConstrainScope

internal object TopStartConstraints: (ConstrainScope) -> Unit {
	override fun invoke(scope: ConstrainScope) {
		scope.top.linkTo(
			scope.parent.top
		)
		scope.start.linkTo(
			scope.parent.start
		)
	}
}
