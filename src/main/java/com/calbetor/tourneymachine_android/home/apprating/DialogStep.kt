/*
 * Rating dialog steps; the view model starts and ends at HIDDEN.
 */
package com.calbetor.tourneymachine_android.home.apprating

enum class DialogStep {
    INITIAL_QUESTION,
    POSITIVE_ANSWER,
    NEGATIVE_ANSWER,
    HIDDEN
}
