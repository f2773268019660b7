/*
 * Shows a centred empty-state screen for when no tournament is selected: a heading, a prompt read
 * from string resources, and an accent-coloured button. The composable holds no state of its own.
 * A tap on the button only calls the lambda the caller passes in, so the caller decides what
 * finding a tournament means.
 */
package com.calbetor.tourneymachine_android.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calbetor.tourneymachine_android.R

@Composable
fun ZeroStateInMain(onFindTournamentClick: () -> Unit) {
    // The whole column is inset by 32dp, which keeps the centred text away from the screen edges.
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center,
    modifier = Modifier.padding(32.dp)){
        Text(
            text = "You have not selected a tournament",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall,
            color = colorResource(id = R.color.accent_color)
        )
        // The 16dp gap sits between the heading and the prompt. The larger 32dp gap below sets the
        // button apart from the text.
        Spacer(modifier = Modifier.height(16.dp))
        Text( color = colorResource(id = R.color.accent_color),
            text = stringResource(id = R.string.lets_find_one),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The button uses the accent colour as its background and white for its label, so it
        // stands out against the accent-coloured text above it.
        Button(
            onClick = onFindTournamentClick,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = R.color.accent_color),
                contentColor = colorResource(id = R.color.white)
            )
        ) {
            Text(text = "Find a Tournament")
        }
    }

}

/**
 * This preview passes an empty lambda, so tapping the button in the preview does nothing.
 */
@Preview
@Composable
fun ShowZS(){
    ZeroStateInMain{}
}
