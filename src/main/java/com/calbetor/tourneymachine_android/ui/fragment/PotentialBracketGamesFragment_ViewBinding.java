/*
 * Binds the eight views of PotentialBracketGamesFragment (toolbar, title, and name, time and
 * location for the win and loss cases) from its inflated layout. unbind nulls each of them and
 * then lets TabFragment_ViewBinding release the base-class views.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class PotentialBracketGamesFragment_ViewBinding extends TabFragment_ViewBinding {
  private PotentialBracketGamesFragment target;

  public PotentialBracketGamesFragment_ViewBinding(PotentialBracketGamesFragment target,
      View source) {
    // The base binding runs first, so TabFragment's own views are ready before these.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.pbg_toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.pbg_screen_title, "field 'titleTV'", TextView.class);
    target.winsOpponentNameTV = Utils.findRequiredViewAsType(source, R.id.wins_opponent_name, "field 'winsOpponentNameTV'", TextView.class);
    target.winsGameTimeTV = Utils.findRequiredViewAsType(source, R.id.wins_game_time, "field 'winsGameTimeTV'", TextView.class);
    target.winsGameLocationTV = Utils.findRequiredViewAsType(source, R.id.wins_game_location, "field 'winsGameLocationTV'", TextView.class);
    target.losesOpponentNameTV = Utils.findRequiredViewAsType(source, R.id.loses_opponent_name, "field 'losesOpponentNameTV'", TextView.class);
    target.losesGameTimeTV = Utils.findRequiredViewAsType(source, R.id.loses_game_time, "field 'losesGameTimeTV'", TextView.class);
    target.losesGameLocationTV = Utils.findRequiredViewAsType(source, R.id.loses_game_location, "field 'losesGameLocationTV'", TextView.class);
  }

  @Override
  public void unbind() {
    PotentialBracketGamesFragment target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTV = null;
    target.winsOpponentNameTV = null;
    target.winsGameTimeTV = null;
    target.winsGameLocationTV = null;
    target.losesOpponentNameTV = null;
    target.losesGameTimeTV = null;
    target.losesGameLocationTV = null;

    super.unbind();
  }
}
