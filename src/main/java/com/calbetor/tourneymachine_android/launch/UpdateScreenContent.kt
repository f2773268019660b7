/*
 * Shows a full-screen app update prompt. A looping Lottie rocket animation fills the space above a
 * column anchored to the bottom, which holds a logo, the title, the body text and an update
 * button. The caller supplies the text and the click callbacks. showLaterButton picks between a
 * mandatory layout, where a fixed spacer follows the button, and an optional one that adds a
 * "later" text button and a close icon in the top-right corner. Two previews render each variant
 * on a fixed background color.
 */
package com.calbetor.tourneymachine_android.launch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calbetor.tourneymachine_android.R

/**
 * onLaterClick and onCloseClick default to no-ops, so a mandatory caller only needs onUpdateClick.
 * Neither callback is attached to a control unless showLaterButton is true.
 */
@Composable
fun UpdateScreenContent(
    title: String,
    body: String,
    showLaterButton: Boolean = false,
    onUpdateClick: () -> Unit,
    onLaterClick: () -> Unit = {},
    onCloseClick: () -> Unit = {}
) {
    val isInPreview = LocalInspectionMode.current
    // composition is delegated state that stays null until the raw resource loads, so the
    // animation area is blank at first.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.rocket_animation),
        // Loading is retried only when rendered in preview mode
        onRetry = { _, _ -> isInPreview }
    )

    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        // The two references let the animation be constrained against the column rather than
        // against fixed sizes.
        val (lottie, contentColumn) = createRefs()

        LottieAnimation(
            composition = composition,
            modifier = Modifier.constrainAs(lottie) {
                // fillToConstraints, with top linked to the parent and bottom linked to the
                // column's top, gives the animation exactly the height the column leaves free.
                // Crop then scales it to cover that area and clips what overflows.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
                top.linkTo(parent.top)
                bottom.linkTo(contentColumn.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            iterations = LottieConstants.IterateForever,
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier.constrainAs(contentColumn) {
                // The column takes its content height and is pinned to the parent's bottom, so it
                // grows upward. A longer body text shrinks the animation above it.
                height = Dimension.wrapContent
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Color.Unspecified keeps the drawable's own colors instead of the default content
            // tint. The padding comes after size, so it falls inside the 140dp box: the logo is
            // drawn in the top 116dp with 24dp left blank below.
            Icon(
                painter = painterResource(id = R.drawable.ic_set_fu_splashad_logo),
                contentDescription = "SET Logo",
                modifier = Modifier
                    .size(140.dp)
                    .padding(bottom = 24.dp),
                tint = Color.Unspecified
            )
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 24.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineLarge,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = body,
                modifier = Modifier.padding(horizontal = 24.dp).padding(bottom = 60.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Normal)
            )
            // RoundedCornerShape(50) is a percentage. At 50dp height that gives 25dp corners, so
            // both ends are fully round. The width is the full width minus 60dp on each side.
            Button(
                onClick = onUpdateClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 60.dp)
                    .height(50.dp),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.accent_color)
                )
            ) {
                Text(text = stringResource(id = R.string.recommended_update_button))
            }
            // Both branches leave bottom space below the update button: the later button adds 8dp
            // above and 48dp below itself, while the mandatory layout uses a 64dp spacer.
            if (showLaterButton) {
                TextButton(
                    onClick = onLaterClick,
                    modifier = Modifier
                        .padding(top = 8.dp, bottom = 48.dp)
                ) {
                    Text(
                        text = stringResource(id = R.string.update_later_button),
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            } else {
                Spacer(modifier = Modifier.height(64.dp))
            }
        }
    }

    // The close button is emitted as a sibling after the ConstraintLayout, not inside it. It only
    // sits on top when the parent layout stacks its children.
    if (showLaterButton) {
        val darkBackground = Color.Black.copy(alpha = 0.3f)
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The order of the modifiers matters. The 16dp offset plus 16dp padding puts the
            // circle 32dp below the top edge and 16dp from the end edge, and because background
            // comes after padding, the circle is drawn only behind the button itself.
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(y = 16.dp)
                    .padding(16.dp)
                    .background(color = darkBackground, shape = CircleShape)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_set_fu_close),
                    contentDescription = "Close",
                    tint = Color.White
                )
            }
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF00478F)
@Composable
private fun MandatoryUpdateScreenPreview() {
    MaterialTheme {
        // Leaving showLaterButton at its default of false shows the spacer and no close button.
        UpdateScreenContent(
            title = stringResource(id = R.string.update_title_mandatory),
            body = stringResource(id = R.string.update_body_mandatory),
            onUpdateClick = {}
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF00478F)
@Composable
private fun RecommendedUpdateScreenPreview() {
    MaterialTheme {
        // The later and close callbacks keep their no-op defaults here, so tapping them in preview
        // does nothing.
        UpdateScreenContent(
            title = stringResource(id = R.string.update_title_recommended),
            body = stringResource(id = R.string.update_body_recommended),
            showLaterButton = true,
            onUpdateClick = {}
        )
    }
}
