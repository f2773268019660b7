/*
 * Connects the eight TextViews of one standings row to the child views with matching ids under a
 * source view, and clears them again on unbind. The row adds team, wins and losses cells that the
 * header binding lacks. Its ids also differ from the header's, for example tiesTextView here
 * against tiesHeader there, so the row and header layouts cannot swap. Each lookup throws if its
 * id is missing or the view is not a TextView. unbind may be called once only.
 */
package com.calbetor.tourneymachine_android.ui.customview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public final class PoolStandingRowView_ViewBinding implements Unbinder {
  private PoolStandingRowView target;

  @UiThread
  public PoolStandingRowView_ViewBinding(PoolStandingRowView target) {
    // Searches inside the row view itself, so the row's layout must already be inflated into it.
    this(target, target);
  }

  @UiThread
  public PoolStandingRowView_ViewBinding(PoolStandingRowView target, View source) {
    this.target = target;

    // Team name uses a snake_case id while the other cells use camelCase ids, so a renamed layout
    // id must match exactly the string here.
    target.teamTextView = Utils.findRequiredViewAsType(source, R.id.team_name_text, "field 'teamTextView'", TextView.class);
    target.winsTextView = Utils.findRequiredViewAsType(source, R.id.winsTextView, "field 'winsTextView'", TextView.class);
    target.lossesTextView = Utils.findRequiredViewAsType(source, R.id.lossesTextView, "field 'lossesTextView'", TextView.class);
    target.tiesTextView = Utils.findRequiredViewAsType(source, R.id.tiesTextView, "field 'tiesTextView'", TextView.class);
    target.pointsTextView = Utils.findRequiredViewAsType(source, R.id.pointsTextView, "field 'pointsTextView'", TextView.class);
    target.scoreDiffTextView = Utils.findRequiredViewAsType(source, R.id.scoreDiffTextView, "field 'scoreDiffTextView'", TextView.class);
    target.scoresAgainstTextView = Utils.findRequiredViewAsType(source, R.id.scoresAgainstTextView, "field 'scoresAgainstTextView'", TextView.class);
    target.scoresForTextView = Utils.findRequiredViewAsType(source, R.id.scoresForTextView, "field 'scoresForTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoolStandingRowView target = this.target;
    // Throws on a repeated unbind rather than ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are nulled so the target no longer holds the row's child views after
    // release.
    target.teamTextView = null;
    target.winsTextView = null;
    target.lossesTextView = null;
    target.tiesTextView = null;
    target.pointsTextView = null;
    target.scoreDiffTextView = null;
    target.scoresAgainstTextView = null;
    target.scoresForTextView = null;
  }
}
