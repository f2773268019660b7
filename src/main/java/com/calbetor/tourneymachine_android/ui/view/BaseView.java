package com.calbetor.tourneymachine_android.ui.view;

/**
 * What every view a presenter drives is; presenters call only the members of its sub-interfaces.
 */
public interface BaseView {
}
