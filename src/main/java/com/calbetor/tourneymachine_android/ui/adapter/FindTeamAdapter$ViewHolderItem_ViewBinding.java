/*
 * Fills a team row's ViewHolderItem with its jersey, name and division TextViews and its
 * follow-button ComposeView, each found by id in the row view. findRequiredViewAsType fails if an
 * id is absent or the view has another type. unbind nulls all four fields and the target, so a
 * second call throws IllegalStateException.
 */
package com.calbetor.tourneymachine_android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class FindTeamAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private FindTeamAdapter.ViewHolderItem target;

  public FindTeamAdapter$ViewHolderItem_ViewBinding(FindTeamAdapter.ViewHolderItem target,
      View source) {
    this.target = target;

    target.jerseyTV = Utils.findRequiredViewAsType(source, R.id.find_team_jersey, "field 'jerseyTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.find_team_name, "field 'nameTV'", TextView.class);
    target.divFilteringTV = Utils.findRequiredViewAsType(source, R.id.find_team_division_filtering, "field 'divFilteringTV'", TextView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_team_switch, "field 'followButton'", ComposeView.class);
  }

  @Override
  public void unbind() {
    FindTeamAdapter.ViewHolderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes any later unbind call fail at once.
    this.target = null;

    target.jerseyTV = null;
    target.nameTV = null;
    target.divFilteringTV = null;
    target.followButton = null;
  }
}
