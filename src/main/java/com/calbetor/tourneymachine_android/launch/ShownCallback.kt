/*
 * Forwards each call to the given onSplashAdShown function.
 */
package com.calbetor.tourneymachine_android.launch

internal class ShownCallback(
	private val onSplashAdShown: () -> Unit
): () -> Unit {
	override fun invoke() {
		onSplashAdShown()
	}
}
