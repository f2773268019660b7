/*
 * Shows a multi-step app rating prompt. The caller supplies the current DialogStep, and this code
 * keeps no state of its own, so the caller must advance the step through the callbacks. The first
 * question branches to a store prompt or a feedback prompt via onPositiveFirstAnswer or
 * onNegativeFirstAnswer. Every button and every outside dismissal in the later steps ends in
 * onWorkflowCompleted. All visible steps share one styled AlertDialog wrapper, and HIDDEN draws
 * nothing.
 */
package com.calbetor.tourneymachine_android.home.apprating

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.calbetor.tourneymachine_android.R
import timber.log.Timber

@Composable
fun AppRatingDialog(
    currentStep: DialogStep,
    onPositiveFirstAnswer: () -> Unit,
    onNegativeFirstAnswer: () -> Unit,
    onWorkflowCompleted: () -> Unit
) {
    // Read here during composition because a CompositionLocal can only be read inside composable
    // scope, not inside the onConfirm lambda that later uses it.
    val context = LocalContext.current

    when (currentStep) {
        // Dismissing by back press or an outside tap calls onWorkflowCompleted rather than
        // onNegativeFirstAnswer, so it ends the flow instead of counting as a negative answer.
        DialogStep.INITIAL_QUESTION -> MaterialAlertDialog(
            body = stringResource(id = R.string.reviews_ask_user),
            onDismissRequest = onWorkflowCompleted,
            confirmButtonText = stringResource(id = R.string.reviews_ask_user_positive),
            onConfirm = onPositiveFirstAnswer,
            dismissButtonText = stringResource(id = R.string.reviews_ask_user_negative),
            onDismiss = onNegativeFirstAnswer
        )

        DialogStep.POSITIVE_ANSWER -> MaterialAlertDialog(
            body = stringResource(id = R.string.reviews_ask_store),
            onDismissRequest = onWorkflowCompleted,
            confirmButtonText = stringResource(id = R.string.reviews_ask_store_positive),
            onConfirm = {
                try {
                    // The market: scheme only resolves if an installed app handles it. If none
                    // does, startActivity throws ActivityNotFoundException.
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.calbetor.tourneymachine_android")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // A failure is only logged. Execution still falls through to
                    // onWorkflowCompleted, so the flow ends whether or not the store opened.
                    Timber.e(e, "launchRateApp")
                }
                onWorkflowCompleted()
            },
            dismissButtonText = stringResource(id = R.string.reviews_ask_store_negative),
            onDismiss = onWorkflowCompleted
        )

        DialogStep.NEGATIVE_ANSWER -> MaterialAlertDialog(
            body = stringResource(id = R.string.reviews_ask_feedback),
            onDismissRequest = onWorkflowCompleted,
            confirmButtonText = stringResource(id = R.string.reviews_ask_feedback_positive),
            onConfirm = onWorkflowCompleted,
            dismissButtonText = stringResource(id = R.string.reviews_ask_feedback_negative),
            onDismiss = onWorkflowCompleted
        )

        // Emits nothing, so the caller can keep this composable in the tree permanently and hide
        // it by switching the step.
        DialogStep.HIDDEN -> Unit
    }
}

@Composable
private fun MaterialAlertDialog(
    body: String,
    onDismissRequest: () -> Unit,
    confirmButtonText: String,
    onConfirm: () -> Unit,
    dismissButtonText: String,
    onDismiss: () -> Unit
) {
    // The title slot is an empty lambda, so only the body text shows. Button labels pass through
    // uppercase(), which maps text without the device locale, so a label such as "Sure" renders as
    // "SURE".
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(
                    text = confirmButtonText.uppercase(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(id = R.color.accent_color),
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(
                    text = dismissButtonText.uppercase(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF9E9E9E),
                )
            }
        },
        title = {},
        text = {
            Text(
                text = body,
                lineHeight = 22.sp,
                color = Color(0xFF757575),
                style = MaterialTheme.typography.bodyLarge
            )
        },
        containerColor = Color.White
    )
}

/**
 * Renders only the first step, with no-op callbacks, so tapping either button in the preview
 * changes nothing.
 */
@Preview(
    showSystemUi = true,
    device = "spec:width=411dp,height=891dp,dpi=420,isRound=false,chinSize=0dp,orientation=portrait,navigation=gestural",
    apiLevel = 30
)
@Composable
fun PreviewAppRatingDialog() {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        AppRatingDialog(
            currentStep = DialogStep.INITIAL_QUESTION,
            onPositiveFirstAnswer = { },
            onNegativeFirstAnswer = { },
            onWorkflowCompleted = { }
        )
    }
}
