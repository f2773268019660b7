/*
 * Uses ButterKnife to bind three views from the LoadTournamentActivity layout to its fields, after
 * the base class has done its own binding, and clears them again on unbind. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class LoadTournamentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoadTournamentActivity target;

  public LoadTournamentActivity_ViewBinding(LoadTournamentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoadTournamentActivity_ViewBinding(LoadTournamentActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another class, so the
    // layout must contain all three views.
    target.loadTournamentLL = Utils.findRequiredViewAsType(source, R.id.loadTournamentLL, "field 'loadTournamentLL'", LinearLayout.class);
    target.loadTournamentFailedLL = Utils.findRequiredViewAsType(source, R.id.loadTournamentFailedLL, "field 'loadTournamentFailedLL'", LinearLayout.class);
    target.loadTournamentProgressBar = Utils.findRequiredViewAsType(source, R.id.loadTournamentPB, "field 'loadTournamentProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoadTournamentActivity target = this.target;
    // Setting target to null makes a second unbind fail here instead of clearing fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadTournamentLL = null;
    target.loadTournamentFailedLL = null;
    target.loadTournamentProgressBar = null;

    // The base fields are cleared last, after this class has released its own fields.
    super.unbind();
  }
}
