/*
 * Scoreboard editor contract: it hides its loader on request and shows error messages.
 */
package com.calbetor.tourneymachine_android.ui.view;

public interface ScoreboardEditorView extends BaseView{

    void hideLoader();
    void showError(String errorMessage);

}
