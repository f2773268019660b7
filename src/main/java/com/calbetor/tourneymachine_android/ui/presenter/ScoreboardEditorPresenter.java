/*
 * Contract for posting a live-scored game's data or settings, keyed by sport and game id, on
 * behalf of a ScoreboardEditorView.
 */
package com.calbetor.tourneymachine_android.ui.presenter;

import com.calbetor.tourneymachine_android.ui.view.ScoreboardEditorView;

public interface ScoreboardEditorPresenter extends Presenter<ScoreboardEditorView> {

    void postGameUpdate(String sport, String gameId, Object gameData);

    void postSettingsUpdate(String sport, String gameId, Object gameSettings);
}
