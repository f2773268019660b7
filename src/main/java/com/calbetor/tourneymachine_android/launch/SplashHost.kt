/*
 * Wires the splash flow to one activity: a coroutine on the activity's lifecycle first waits for
 * the version check, then acts once on the state it finds, while the Compose content redraws on
 * every state change. Both paths end through the shared done lambda, which keeps handOff to a
 * single run.
 */
package com.calbetor.tourneymachine_android.launch

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.launch.SplashViewModel.SplashUiState
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * The splash of ui.activity.SplashActivity: shows in [view] what SplashViewModel's state asks for
 * (a mandatory or recommended update, the splash ad, or nothing) and runs [handOff] once, when
 * there is nothing (more) to show. A mandatory update never hands off.
 */
fun showSplash(activity: ComponentActivity, view: ComposeView, handOff: Runnable) {
    val viewModel by activity.viewModel<SplashViewModel>()
    var handedOff = false
    // Both the coroutine and several UI callbacks may call done; only the first call runs handOff,
    // and later ones do nothing.
    val done = { if (!handedOff) { handedOff = true; handOff.run() } }
    activity.lifecycleScope.launch {
        viewModel.verifyNewVersionAvailability()
        // The state is read once after the check; later changes reach only the composable below.
        when (viewModel.uiState.value) {
            // Loading after the check means there is nothing to show, so the app continues at
            // once.
            SplashUiState.Loading -> done()
            // Remembered as soon as it is shown, so it is shown once per store version.
            SplashUiState.ShowRecommendedUpdate ->
                viewModel.setRecommendedUpdateShownForVersion(FirebaseRCValues.storeVersionForAppUpdates)
            else -> Unit
        }
    }
    view.setContent {
        val openStore = { openStorePage(activity) }
        when (viewModel.uiState.collectAsState().value) {
            SplashUiState.ShowMandatoryUpdate -> OnSplashBackground {
                UpdateScreenContent(stringResource(R.string.update_title_mandatory),
                    stringResource(R.string.update_body_mandatory), onUpdateClick = openStore)
            }
            SplashUiState.ShowRecommendedUpdate -> OnSplashBackground {
                // done is passed for two callbacks, so either of them ends the splash through the
                // same single handOff.
                UpdateScreenContent(stringResource(R.string.update_title_recommended),
                    stringResource(R.string.update_body_recommended), true, openStore, done, done)
            }
            SplashUiState.ShowSplashAd -> TimedSplashAd(viewModel, done)
            SplashUiState.Loading -> Unit
        }
    }
}

/** Covers the splash logo of activity_splash with its own background colour. */
@Composable
private fun OnSplashBackground(content: @Composable () -> Unit) =
    Box(Modifier.fillMaxSize().background(colorResource(R.color.primary))) { content() }

/** The ad with both progress bars filling over its duration; then, or on skip, [done]. */
@Composable
private fun TimedSplashAd(viewModel: SplashViewModel, done: () -> Unit) {
    // Seconds from remote config become milliseconds for the tween: 5 gives 5000 ms.
    val duration = FirebaseRCValues.adDurationInSeconds.toInt()
    val left = remember { mutableFloatStateOf(0f) }
    val right = remember { mutableFloatStateOf(0f) }
    // Keyed on Unit, the animation starts once while the ad stays in composition and restarts only
    // if the ad screen is left and shown again.
    LaunchedEffect(Unit) {
        animate(0f, 1f, animationSpec = tween(duration * 1000, easing = LinearEasing)) { value, _ ->
            left.floatValue = value
            right.floatValue = value
        }
        // Reached when the fill completes; a skip calls done earlier, and this later call is then
        // ignored.
        done()
    }
    SplashAd(left, right, duration, { viewModel.saveTimestamp(ZonedDateTime.now()) }, done)
}

private fun openStorePage(activity: ComponentActivity) {
    try {
        // The market: URI opens the store's page for this app's own package name.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
    } catch (e: ActivityNotFoundException) {
        // Without a store app the failure is only logged, and the update screen stays.
        Timber.e(e, "No store app to update from")
    }
}
