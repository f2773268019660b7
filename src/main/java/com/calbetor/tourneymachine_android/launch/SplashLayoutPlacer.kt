/*
 * Placement block for children that are already measured: with the Measurer2 as receiver it calls
 * performLayout on the given placement scope, passing the measurables and their placeables.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.calbetor.tourneymachine_android.launch

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class SplashLayoutPlacer(
	private val measurer: Measurer2,
	private val measurables: List<Measurable>,
	private val placeableMap: Map<Measurable, Placeable?>
): (Placeable.PlacementScope) -> Unit {
	override fun invoke(placeScope: Placeable.PlacementScope) {
		with(measurer) { placeScope.performLayout(measurables, placeableMap) }
	}
}
