/*
 * Looks up the division-name TextView in a header row's view and stores it in the
 * ViewHolderHeader, then clears it again on unbind. unbind may run only once: a second call finds
 * the target already null and throws IllegalStateException.
 */
package com.calbetor.tourneymachine_android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class FindTeamAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private FindTeamAdapter.ViewHolderHeader target;

  public FindTeamAdapter$ViewHolderHeader_ViewBinding(FindTeamAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    target.divisionTV = Utils.findRequiredViewAsType(source, R.id.find_team_division_name, "field 'divisionTV'", TextView.class);
  }

  @Override
  public void unbind() {
    FindTeamAdapter.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divisionTV = null;
  }
}
