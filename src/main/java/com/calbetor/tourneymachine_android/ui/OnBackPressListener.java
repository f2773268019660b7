/*
 * Single-method callback for back presses that returns a boolean result.
 */
package com.calbetor.tourneymachine_android.ui;

public interface OnBackPressListener {
    boolean onBackPressed();
}
