/*
 * Spots a downward pull on a page already scrolled to its top without taking any touches from the
 * WebView. The down event records the start point and whether upward scrolling was impossible. The
 * up event checks both again and measures the drop, and a second finger or a cancel spoils the
 * gesture.
 */
package com.calbetor.tourneymachine_android.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * A WebView that calls [onPullToRefresh] when the user, with the page already at its top, pulls
 * down by more than a threshold and lifts the finger.
 */
class EdgeAwareWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    var onPullToRefresh: (() -> Unit)? = null

    private val pullThreshold = PULL_THRESHOLD_DP * resources.displayMetrics.density
    private var startY = 0f
    private var pullFromTop = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startY = event.y
                pullFromTop = !canScrollVertically(-1)
            }
            // A second finger (pinch zoom) is not a pull.
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_CANCEL -> pullFromTop = false
            MotionEvent.ACTION_UP -> {
                // The threshold is in pixels, 100 dp times density: at density 2, a down at y 50
                // and an up at y 260 drop by 210, which is more than 200, so the callback fires.
                if (pullFromTop && !canScrollVertically(-1) && event.y - startY > pullThreshold) {
                    onPullToRefresh?.invoke()
                }
                pullFromTop = false
            }
        }
        return super.onTouchEvent(event)
    }

    private companion object {
        const val PULL_THRESHOLD_DP = 100
    }
}
