package com.calbetor.tourneymachine_android.ui.base

/**
 * Tracks the last global screen name.
 */
class GlobalScreenTracker {
    /**
     * Null until a name is first stored; it holds a single value and each store overwrites it.
     */
    var lastGlobalScreenName: String? = null
}
