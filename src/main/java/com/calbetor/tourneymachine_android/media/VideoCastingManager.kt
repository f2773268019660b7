/*
 * Launches an external viewer for a video URL; each getInstance call returns a new, stateless
 * instance, so no setup order is needed.
 */
package com.calbetor.tourneymachine_android.media

import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/**
 * Opens a game's live video. There is no cast session: the URL is handed to whatever app handles
 * ACTION_VIEW for it.
 */
class VideoCastingManager private constructor() {

    /**
     * Failures such as no app for the URL are logged, and the click is otherwise ignored.
     */
    fun showWebCastControllerDlg(context: Context, videoUrl: String) {
        try {
            // Uri.parse accepts any string without checking it, so an unusable URL surfaces, if at
            // all, as an exception from startActivity.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)))
        } catch (e: Exception) {
            Timber.e(e, "Failed to open video URL: $videoUrl")
        }
    }

    companion object {
        // Holds no state, so a new instance per call is enough; the context is not needed yet.
        fun getInstance(context: Context): VideoCastingManager? = VideoCastingManager()
    }
}
