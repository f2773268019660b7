/*
 * Placement callback that hands the child measurables and their placeables to
 * Measurer2.performLayout, which positions them within the PlacementScope the callback is invoked
 * with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.calbetor.tourneymachine_android.ui.shared.gamelist

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class GameFooterPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable?>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is a PlacementScope extension declared inside Measurer2, so it can only be
        // called within the measurer's scope.
        with(measurer) {
            scope.performLayout(
                measurables = measurables,
                placeableMap = placeableMap
            )
        }
    }
}
