package com.calbetor.tourneymachine_android.ui.activity

/**
 * Implementers receive text that is ready to display, so callers resolve string resources before
 * calling.
 */
interface ToolbarTitleSetter {
    //DO NOT PASS IN RESOURCE ID
    fun setTBTitle(title: String)
}
