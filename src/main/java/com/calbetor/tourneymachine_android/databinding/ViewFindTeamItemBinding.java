/*
 * Holds the views of one find-team list row: inflate builds view_find_team_item, and bind fetches
 * the division filter text, jersey text, team name and ComposeView follow switch under a
 * LinearLayout root. The four lookups run in that order, and the first missing one ends bind with
 * a NullPointerException naming its id.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ViewFindTeamItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView findTeamDivisionFiltering;

  @NonNull
  public final TextView findTeamJersey;

  @NonNull
  public final TextView findTeamName;

  /**
   * Typed as ComposeView, so the generic lookup in bind must find that type at follow_team_switch;
   * any other view type there fails at the assignment with ClassCastException.
   */
  @NonNull
  public final ComposeView followTeamSwitch;

  private ViewFindTeamItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView findTeamDivisionFiltering, @NonNull TextView findTeamJersey,
      @NonNull TextView findTeamName, @NonNull ComposeView followTeamSwitch) {
    this.rootView = rootView;
    this.findTeamDivisionFiltering = findTeamDivisionFiltering;
    this.findTeamJersey = findTeamJersey;
    this.findTeamName = findTeamName;
    this.followTeamSwitch = followTeamSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFindTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached using parent's layout parameters, then attaches via addView only when asked;
   * a null parent with attachToParent true fails there.
   */
  @NonNull
  public static ViewFindTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_find_team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFindTeamItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the throw below can report the exact id that broke out of the
    // block.
    int id;
    missingId: {
      id = R.id.find_team_division_filtering;
      TextView findTeamDivisionFiltering = ViewBindings.findChildViewById(rootView, id);
      if (findTeamDivisionFiltering == null) {
        break missingId;
      }

      id = R.id.find_team_jersey;
      TextView findTeamJersey = ViewBindings.findChildViewById(rootView, id);
      if (findTeamJersey == null) {
        break missingId;
      }

      id = R.id.find_team_name;
      TextView findTeamName = ViewBindings.findChildViewById(rootView, id);
      if (findTeamName == null) {
        break missingId;
      }

      id = R.id.follow_team_switch;
      ComposeView followTeamSwitch = ViewBindings.findChildViewById(rootView, id);
      if (followTeamSwitch == null) {
        break missingId;
      }

      return new ViewFindTeamItemBinding((LinearLayout) rootView, findTeamDivisionFiltering,
          findTeamJersey, findTeamName, followTeamSwitch);
    }
    // Example: with find_team_jersey absent, the first lookup succeeds and id becomes
    // R.id.find_team_jersey. The second lookup then returns null, and that name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
