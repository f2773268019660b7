/*
 * Snapshots the ConstraintLayout scope's container as a RawConstraintSet after each composition
 * pass, either seeding the shared start and end states or handing the snapshot to a channel for a
 * consumer to apply.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.calbetor.tourneymachine_android.ui.shared.gamelist

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class GameFooterConstraintSync(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        // The container is cloned so the captured set stays as it was when later passes reset and
        // rebuild the scope.
        val set = RawConstraintSet(scope.containerObject.clone())
        // The first pass seeds both sets; later passes send updates through the channel
        if (start.value == null || end.value == null) {
            start.value = set
            // Start and end hold the same instance, so the first layout has nothing to move
            // between.
            end.value = start.value
        } else {
            // trySend never suspends; if the channel cannot take the set, the result is ignored
            // and the snapshot is dropped.
            channel.trySend(set)
        }
    }
}
