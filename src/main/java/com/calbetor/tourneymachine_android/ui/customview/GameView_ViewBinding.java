/*
 * Connects GameView's fields to child views by resource ID and clears them on unbind. The
 * team1_name view is looked up as optional, so that field may be null. Every other view is
 * required, and a missing one makes the lookup fail.
 */
package com.calbetor.tourneymachine_android.ui.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class GameView_ViewBinding implements Unbinder {
  private GameView target;

  /**
   * Uses the view itself as the source to search for children.
   */
  public GameView_ViewBinding(GameView target) {
    this(target, target);
  }

  public GameView_ViewBinding(GameView target, View source) {
    this.target = target;

    // The only optional lookup here; code that uses team1TextView cannot rely on it being present.
    target.team1TextView = Utils.findOptionalViewAsType(source, R.id.team1_name, "field 'team1TextView'", TextView.class);
    target.team1ScoreTextView = Utils.findRequiredViewAsType(source, R.id.team1_score, "field 'team1ScoreTextView'", TextView.class);
    target.team2TextView = Utils.findRequiredViewAsType(source, R.id.team2_name, "field 'team2TextView'", TextView.class);
    target.team2ScoreTextView = Utils.findRequiredViewAsType(source, R.id.team2_score, "field 'team2ScoreTextView'", TextView.class);
    target.team3TextView = Utils.findRequiredViewAsType(source, R.id.team3_name, "field 'team3TextView'", TextView.class);
    target.gameDateTextView = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'gameDateTextView'", TextView.class);
    target.gameLocationTextView = Utils.findRequiredViewAsType(source, R.id.location, "field 'gameLocationTextView'", TextView.class);
    target.gameSubScoreView = Utils.findRequiredViewAsType(source, R.id.subgame_score, "field 'gameSubScoreView'", TextView.class);
    target.team1RankTextView = Utils.findRequiredViewAsType(source, R.id.team1_rank, "field 'team1RankTextView'", TextView.class);
    target.team2RankTextView = Utils.findRequiredViewAsType(source, R.id.team2_rank, "field 'team2RankTextView'", TextView.class);
    target.liveVideoStatusIV = Utils.findRequiredViewAsType(source, R.id.live_video_status_img, "field 'liveVideoStatusIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    GameView target = this.target;
    // unbind can run only once per binding; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.team1TextView = null;
    target.team1ScoreTextView = null;
    target.team2TextView = null;
    target.team2ScoreTextView = null;
    target.team3TextView = null;
    target.gameDateTextView = null;
    target.gameLocationTextView = null;
    target.gameSubScoreView = null;
    target.team1RankTextView = null;
    target.team2RankTextView = null;
    target.liveVideoStatusIV = null;
  }
}
