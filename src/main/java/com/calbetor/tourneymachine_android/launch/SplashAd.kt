/*
 * Shows a full-screen white splash with a pulsing logo, a banner ad in the center, two progress
 * bars along the bottom and a skip button. The ad view reports a load by setting AdBox's own flag,
 * which scales the ad up, and then SplashAd's flag, which shows the skip button. An ad impression
 * is passed to onSplashAdShown. The caller owns both progress states, and each new float value it
 * writes starts a tween of duration seconds. Colours, the button label and the ad unit id are read
 * from FirebaseRCValues, and colour strings are parsed as hex.
 */
package com.calbetor.tourneymachine_android.launch

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.ads.AdsHelper

@Composable
fun SplashAd(
    leftProgressState: MutableFloatState,
    rightProgressState: MutableFloatState,
    duration: Int,
    onSplashAdShown: () -> Unit,
    onSkipButtonClick: () -> Unit
) {
    // SplashAd keeps its own loaded flag, separate from AdBox's. It is set only through
    // onSplashAdLoaded and controls only whether SkipButton is composed.
    val isAdLoaded = remember { mutableStateOf(false) }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white))
    ) {
        val (logo, adBox, leftProgress, rightProgress, skipButton) = createRefs()

        BackgroundLogo(modifier = Modifier.constrainAs(logo) {
            centerTo(parent)
        })

        // AdBox fills the whole layout, so centering it only matters when the parent is bigger
        // than the box.
        AdBox(
            modifier = Modifier.constrainAs(adBox) {
                centerTo(parent)
            },
            onSplashAdLoaded = { isAdLoaded.value = true },
            onSplashAdImpression = { onSplashAdShown() }
        )

        // Scaling X by -1 mirrors this bar, so it fills from its right edge, next to the center,
        // toward the left. Together with the right bar, progress grows outward from the middle.
        ProgressIndicator(
            targetProgress = leftProgressState.floatValue,
            duration = duration,
            modifier = Modifier
                .scale(scaleX = -1f, scaleY = 1f)
                .constrainAs(leftProgress) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(rightProgress.start)
                }
        )

        ProgressIndicator(
            targetProgress = rightProgressState.floatValue,
            duration = duration,
            modifier = Modifier.constrainAs(rightProgress) {
                bottom.linkTo(parent.bottom)
                start.linkTo(leftProgress.end)
                end.linkTo(parent.end)
            }
        )

        // A packed chain keeps the two bars touching and centers the pair horizontally, so both
        // bars grow out from the same point.
        createHorizontalChain(leftProgress, rightProgress, chainStyle = ChainStyle.Packed)

        // Until an ad loads the button is not composed at all, so its reference has no constraints
        // and nothing can be tapped.
        if (isAdLoaded.value) {
            SkipButton(
                onClick = onSkipButtonClick,
                modifier = Modifier.constrainAs(skipButton) {
                    bottom.linkTo(leftProgress.top)
                    end.linkTo(parent.end)
                }
            )
        }
    }
}

@Composable
private fun BackgroundLogo(modifier: Modifier) {
    // The logo shrinks from 1.2 to 0.4 over 1200 ms, then grows back, and this repeats for as long
    // as it is composed.
    val infiniteTransition = rememberInfiniteTransition(label = "")
    val bgLogoScale by infiniteTransition.animateFloat(
        initialValue = 1.2f,
        targetValue = 0.4f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1200,
                easing = LinearOutSlowInEasing
            ),
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )

    Image(
        painter = painterResource(id = R.drawable.ic_set_fu_splashad_logo),
        contentDescription = stringResource(id = R.string.app_name),
        modifier = modifier
            .size(160.dp)
            .graphicsLayer {
                // Scaling in graphicsLayer changes only drawing, so the 160dp layout size and the
                // centering stay fixed while the logo pulses.
                scaleX = bgLogoScale
                scaleY = bgLogoScale
            }
    )
}

@Composable
private fun AdBox(
    modifier: Modifier,
    onSplashAdLoaded: () -> Unit = { },
    onSplashAdImpression: () -> Unit = { }
) {
    // This local flag drives only the scale animation below. The parent learns about the load
    // through onSplashAdLoaded.
    val isAdLoaded = remember { mutableStateOf(false) }

    // The ad starts at 0.8 scale and springs to 1 once loaded. Low stiffness with medium bounce
    // makes it settle slowly and overshoot a little.
    val scaleXY by animateFloatAsState(
        targetValue = if (isAdLoaded.value) 1f else 0.8f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessVeryLow
        ),
        label = ""
    )
    Box(modifier = modifier.fillMaxSize()) {
        // Disabled clickable layer behind the ad
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(enabled = false, onClick = { })
        )

        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer {
                    scaleX = scaleXY
                    scaleY = scaleXY
                },
            factory = { context ->
                AdView(context).apply {
                    // The factory runs once, when the view is created, so only one ad request is
                    // made while AdBox stays composed.
                    adSize = AdSize.FLUID
                    adUnitId = FirebaseRCValues.adUnitID

                    adListener = object : AdListener() {
                        // The local flag is set before the callback, so the scale-up and the
                        // parent's skip button are triggered by the same load event.
                        override fun onAdLoaded() {
                            isAdLoaded.value = true
                            onSplashAdLoaded()
                        }

                        // This is the only path to SplashAd's onSplashAdShown. A load without an
                        // impression does not call it.
                        override fun onAdImpression() {
                            onSplashAdImpression()
                        }
                    }

                    loadAd(AdsHelper.newAdRequest(context))
                }
            }
        )
    }
}

@Composable
fun ProgressIndicator(
    targetProgress: Float,
    duration: Int,
    modifier: Modifier
) {
    // The bar draws from this copy, which starts at 0 before any animation frame arrives.
    val coercedProgress = remember { mutableFloatStateOf(0f) }
    // The tween length is duration × 1000 ms, so duration is in seconds: for example, 3 gives a
    // 3000 ms tween. A duration of 0 jumps straight to the target.
    val linearProgress = animateFloatAsState(
        targetValue = targetProgress,
        animationSpec = tween(duration * 1000),
        label = ""
    )

    // The bar follows every frame of the animated value. A new targetProgress restarts the
    // collection from wherever the tween had reached.
    LaunchedEffect(key1 = targetProgress) {
        // collect never finishes on its own. The coroutine ends only when targetProgress changes
        // or the indicator leaves composition.
        snapshotFlow { linearProgress.value }.collect { coercedProgress.floatValue = it }
    }

    // The track is transparent, so the unfilled part of each bar shows the white background.
    LinearProgressIndicator(
        progress = { coercedProgress.floatValue },
        modifier = modifier
            .offset(x = (-1).dp),
        color = parsedColor(FirebaseRCValues.defaultProgressBarColor),
        trackColor = Color.Transparent,
    )
}

@Composable
private fun SkipButton(onClick: () -> Unit, modifier: Modifier) {
    Button(
        modifier = modifier,
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(
            containerColor = parsedColor(FirebaseRCValues.defaultButtonPrimaryColor)
        )
    ) {
        // The font family is rebuilt each time the button content recomposes.
        val skipFont = FontFamily(
            Font(R.font.roboto_medium)
        )
        Text(
            text = FirebaseRCValues.defaultButtonText,
            color = parsedColor(FirebaseRCValues.defaultButtonLabelColor),
            fontSize = dimensionResource(R.dimen.text_size_14).value.sp,
            fontFamily = skipFont
        )
    }
}


/**
 * android.graphics.Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
 * IllegalArgumentException on an unknown string. Such an error would surface during composition.
 */
private fun parsedColor(hexColor: String) = Color(android.graphics.Color.parseColor(hexColor))
