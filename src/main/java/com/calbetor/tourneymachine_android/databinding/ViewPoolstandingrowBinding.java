/*
 * Binds the standings-row layout to typed references. inflate builds the view tree from
 * R.layout.view_poolstandingrow and passes its root to bind. bind finds eight TextView children by
 * id and gives them, with the root, to the private constructor, so the public fields point
 * straight at those views. The root must be a PoolStandingRowView, because bind casts it to that
 * type.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.customview.PoolStandingRowView;

public final class ViewPoolstandingrowBinding implements ViewBinding {
  @NonNull
  private final PoolStandingRowView rootView;

  @NonNull
  public final TextView lossesTextView;

  @NonNull
  public final TextView pointsTextView;

  @NonNull
  public final TextView scoreDiffTextView;

  @NonNull
  public final TextView scoresAgainstTextView;

  @NonNull
  public final TextView scoresForTextView;

  @NonNull
  public final TextView teamNameText;

  @NonNull
  public final TextView tiesTextView;

  @NonNull
  public final TextView winsTextView;

  private ViewPoolstandingrowBinding(@NonNull PoolStandingRowView rootView,
      @NonNull TextView lossesTextView, @NonNull TextView pointsTextView,
      @NonNull TextView scoreDiffTextView, @NonNull TextView scoresAgainstTextView,
      @NonNull TextView scoresForTextView, @NonNull TextView teamNameText,
      @NonNull TextView tiesTextView, @NonNull TextView winsTextView) {
    this.rootView = rootView;
    this.lossesTextView = lossesTextView;
    this.pointsTextView = pointsTextView;
    this.scoreDiffTextView = scoreDiffTextView;
    this.scoresAgainstTextView = scoresAgainstTextView;
    this.scoresForTextView = scoresForTextView;
    this.teamNameText = teamNameText;
    this.tiesTextView = tiesTextView;
    this.winsTextView = winsTextView;
  }

  /**
   * Narrows the ViewBinding return type so callers get the PoolStandingRowView without a cast.
   */
  @Override
  @NonNull
  public PoolStandingRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPoolstandingrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPoolstandingrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout's own root rather than the parent,
    // while still using parent to build its layout params; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.view_poolstandingrow, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPoolstandingrowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view; e.g. if
    // tiesTextView is missing, id is R.id.tiesTextView and winsTextView is never searched.
    missingId: {
      id = R.id.lossesTextView;
      TextView lossesTextView = ViewBindings.findChildViewById(rootView, id);
      if (lossesTextView == null) {
        break missingId;
      }

      id = R.id.pointsTextView;
      TextView pointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointsTextView == null) {
        break missingId;
      }

      id = R.id.scoreDiffTextView;
      TextView scoreDiffTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreDiffTextView == null) {
        break missingId;
      }

      id = R.id.scoresAgainstTextView;
      TextView scoresAgainstTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoresAgainstTextView == null) {
        break missingId;
      }

      id = R.id.scoresForTextView;
      TextView scoresForTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoresForTextView == null) {
        break missingId;
      }

      // The layout must use the snake_case id team_name_text for this view, unlike the other ids
      // here.
      id = R.id.team_name_text;
      TextView teamNameText = ViewBindings.findChildViewById(rootView, id);
      if (teamNameText == null) {
        break missingId;
      }

      id = R.id.tiesTextView;
      TextView tiesTextView = ViewBindings.findChildViewById(rootView, id);
      if (tiesTextView == null) {
        break missingId;
      }

      id = R.id.winsTextView;
      TextView winsTextView = ViewBindings.findChildViewById(rootView, id);
      if (winsTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a PoolStandingRowView, even when all
      // eight children were found.
      return new ViewPoolstandingrowBinding((PoolStandingRowView) rootView, lossesTextView,
          pointsTextView, scoreDiffTextView, scoresAgainstTextView, scoresForTextView, teamNameText,
          tiesTextView, winsTextView);
    }
    // Reached only through a break; the resource name makes the error show which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
