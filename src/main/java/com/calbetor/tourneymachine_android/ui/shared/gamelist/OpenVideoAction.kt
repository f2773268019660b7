/*
 * Click handler that opens the game's live video URL through an ACTION_VIEW intent.
 */
package com.calbetor.tourneymachine_android.ui.shared.gamelist

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.calbetor.tourneymachine_android.data.model.GameData
import timber.log.Timber

class OpenVideoAction(
    private val game: GameData,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Any exception from parsing or launching, such as no app being able to handle the intent,
        // is logged with the URL rather than propagated.
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(game.liveVideoUrl))
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to open video URL: ${game.liveVideoUrl}")
        }
    }
}
