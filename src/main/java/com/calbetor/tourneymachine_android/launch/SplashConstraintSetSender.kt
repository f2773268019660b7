/*
 * Turns the scope's current constraints into a RawConstraintSet each time it is invoked, so it can
 * serve as a SideEffect callback. It shares the start and end states and the channel with the
 * composing content; the first set fills those states and each later set is offered to the channel
 * with trySend, which does not suspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.calbetor.tourneymachine_android.launch

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class SplashConstraintSetSender(
	private val scope: ConstraintLayoutScope,
	private val start: MutableState<RawConstraintSet?>,
	private val end: MutableState<RawConstraintSet?>,
	private val channel: Channel<RawConstraintSet>
): () -> Unit {
	override fun invoke() {
		sendOrStore()
	}

	// The first set becomes both start and end; later sets go to the channel.
	private fun sendOrStore() {
		val constraintSet = RawConstraintSet(
			scope.containerObject.clone()
		)

		// If either state is still null, both are set again, and end ends up holding the same set
		// object as start.
		if (start.value == null || end.value == null) {
			start.value = constraintSet
			end.value = start.value
		} else {
			channel.trySend(constraintSet)
		}
	}
}
