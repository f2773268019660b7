/*
 * A shared lazy-list item that adds a fixed 100 dp blank gap. It is held in one top-level value,
 * so every use gets the same lambda.
 */
package com.calbetor.tourneymachine_android.inbox

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val inboxSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(100.dp))
}
