/*
 * Shows a spinner in a dialog whose dismiss callback does nothing, so back presses and outside
 * taps leave it showing.
 */
package com.calbetor.tourneymachine_android.main

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

@Composable
fun LoadingProgressDialog() {
    Dialog(
        onDismissRequest = { },
        content = { CircularProgressIndicator() }
    )
}
