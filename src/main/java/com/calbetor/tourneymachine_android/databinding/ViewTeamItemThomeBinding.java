/*
 * Binds the team list item layout to typed references. inflate builds
 * R.layout.view_team_item_thome and hands the root to bind. bind finds four TextViews by their
 * snake_case ids and stores them in camelCase fields next to the LinearLayout root. Binding fails
 * with a NullPointerException naming the first id that is missing.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ViewTeamItemThomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView grayRightChevron;

  @NonNull
  public final TextView tournamentTeamDivision;

  @NonNull
  public final TextView tournamentTeamJersey;

  @NonNull
  public final TextView tournamentTeamName;

  /**
   * Only bind calls this, after all four lookups succeed.
   */
  private ViewTeamItemThomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView grayRightChevron, @NonNull TextView tournamentTeamDivision,
      @NonNull TextView tournamentTeamJersey, @NonNull TextView tournamentTeamName) {
    this.rootView = rootView;
    this.grayRightChevron = grayRightChevron;
    this.tournamentTeamDivision = tournamentTeamDivision;
    this.tournamentTeamJersey = tournamentTeamJersey;
    this.tournamentTeamName = tournamentTeamName;
  }

  /**
   * Returns the root as a LinearLayout, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTeamItemThomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTeamItemThomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated root, not the parent, is what reaches bind; parent still
    // provides the root's layout params.
    View root = inflater.inflate(R.layout.view_team_item_thome, parent, false);
    // Needs a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTeamItemThomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each of the four lookups; e.g. if tournament_team_jersey is missing, id
    // stays R.id.tournament_team_jersey and tournament_team_name is not searched.
    missingId: {
      id = R.id.gray_right_chevron;
      TextView grayRightChevron = ViewBindings.findChildViewById(rootView, id);
      if (grayRightChevron == null) {
        break missingId;
      }

      id = R.id.tournament_team_division;
      TextView tournamentTeamDivision = ViewBindings.findChildViewById(rootView, id);
      if (tournamentTeamDivision == null) {
        break missingId;
      }

      id = R.id.tournament_team_jersey;
      TextView tournamentTeamJersey = ViewBindings.findChildViewById(rootView, id);
      if (tournamentTeamJersey == null) {
        break missingId;
      }

      id = R.id.tournament_team_name;
      TextView tournamentTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tournamentTeamName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type makes this cast throw ClassCastException.
      return new ViewTeamItemThomeBinding((LinearLayout) rootView, grayRightChevron,
          tournamentTeamDivision, tournamentTeamJersey, tournamentTeamName);
    }
    // Runs only after a break; the resource name shows which of the four ids the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
