/*
 * Composes the splash screen inside a ConstraintLayout scope: a full-screen background logo, an ad
 * box at the top start, two progress indicators packed side by side near the bottom, and a skip
 * button shown only once the ad is flagged as loaded. Each composition resets the scope and
 * rebuilds refs and constraints, then a SideEffect hands the result to SplashConstraintSetSender,
 * which fills start and end with the first set and sends later ones to the channel. The
 * suppressions let the file use library members that are not normally visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.calbetor.tourneymachine_android.launch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class SplashConstraintLayoutContent(
	private val contentTracker: MutableState<Unit>,
	private val compositionSource: Ref<CompositionSource>,
	private val scope: ConstraintLayoutScope,
	private val channel: Channel<RawConstraintSet>,
	private val start: MutableState<RawConstraintSet?>,
	private val end: MutableState<RawConstraintSet?>,
	private val onSplashAdShown: () -> Unit,
	private val leftProgressState: MutableFloatState,
	private val duration: Int,
	private val rightProgressState: MutableFloatState,
	private val onSkipButtonClick: () -> Unit,
	private val isAdLoaded: MutableState<Boolean>
) {
	@Composable
	fun Content() {
		contentTracker.value = Unit
		// Only an unknown source is overwritten; a source already recorded is kept.
		if (compositionSource.value == CompositionSource.Unknown) {
			compositionSource.value = CompositionSource.Content
		}
		// Clears the scope before this pass creates its refs and constraints again.
		scope.reset()
		with(scope) {
			// The five refs are destructured in the order they are created.
			val (backgroundLogo, ad, leftProgress, rightProgress, skip) = createRefs()

			BackgroundLogo(
				Modifier.constrainAs(
					ref = backgroundLogo,
					constrainBlock = FillParentConstraints
				)
			)

			// AdBox receives the callback that sets isAdLoaded, which is what makes the skip
			// button appear; that setter is remembered with no keys, while the shown callback is
			// rebuilt whenever onSplashAdShown changes.
			AdBox(
				Modifier.constrainAs(
					ref = ad,
					constrainBlock = TopStartConstraints
				),
				remember { SetAdLoadedTrue(isAdLoaded) },
				remember(onSplashAdShown) { ShownCallback(onSplashAdShown) }
			)

			// Flipped horizontally with scaleX = -1 so it mirrors the right indicator; its
			// constraints end it at rightProgress's start.
			ProgressIndicator(
				leftProgressState.floatValue,
				duration,
				Modifier
					.scale(
						scaleX = -1f,
						scaleY = 1f
					)
					.constrainAs(
						ref = leftProgress,
						constrainBlock = remember(rightProgress) { RightProgressConstraints(rightProgress) }
					)
			)
			// Starts at leftProgress's end; both indicators use the same duration.
			ProgressIndicator(
				rightProgressState.floatValue,
				duration,
				Modifier.constrainAs(
					ref = rightProgress,
					constrainBlock = remember(leftProgress) { LeftProgressConstraints(leftProgress) }
				)
			)


			// The packed chain keeps the two indicators together as one group rather than
			// spreading them across the width.
			createHorizontalChain(
				leftProgress,
				rightProgress,
				chainStyle = ChainStyle.Packed
			)

			// Reading isAdLoaded here means the button is composed only once the flag is true, and
			// the content recomposes when it changes.
			if (isAdLoaded.value) {
				SkipButton(
					onSkipButtonClick,
					Modifier.constrainAs(
						ref = skip,
						constrainBlock = remember(leftProgress) { SkipButtonConstraints(leftProgress) }
					)
				)
			}
		}

		// Runs after each successful composition; the sender is reused while scope and channel
		// stay the same, and it reads the start and end states at the time it runs.
		SideEffect(remember(scope, channel) {
			SplashConstraintSetSender(
				scope = scope,
				start = start,
				end = end,
				channel = channel
			)
		})
	}
}
