/*
 * Visibility shortcuts; hiding uses GONE, so hidden views take no layout space.
 */
package com.calbetor.tourneymachine_android.util

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.setVisible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}
