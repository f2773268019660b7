/*
 * Callback that marks the ad as loaded by setting the shared state to true.
 */
package com.calbetor.tourneymachine_android.launch

import androidx.compose.runtime.MutableState

internal class SetAdLoadedTrue(
	private val isAdLoaded: MutableState<Boolean>
): () -> Unit {
	override fun invoke() {
		isAdLoaded.value = true
	}
}
