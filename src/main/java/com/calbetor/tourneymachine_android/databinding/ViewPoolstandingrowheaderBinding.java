/*
 * Binds the standings header layout to typed references. inflate builds the tree from
 * R.layout.view_poolstandingrowheader and hands the root to bind, which looks up eight TextView
 * headers by id and passes them to the private constructor. The root itself is stored twice, as
 * rootView and as teamHeaderRow, so it must be a PoolStandingRowHeaderView. A missing header stops
 * binding with a NullPointerException naming its id.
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
import com.calbetor.tourneymachine_android.ui.customview.PoolStandingRowHeaderView;

public final class ViewPoolstandingrowheaderBinding implements ViewBinding {
  @NonNull
  private final PoolStandingRowHeaderView rootView;

  @NonNull
  public final TextView lossesHeader;

  @NonNull
  public final TextView pointsHeader;

  @NonNull
  public final TextView scoreDifferentialHeader;

  @NonNull
  public final TextView scoresAgainstHeader;

  @NonNull
  public final TextView scoresForHeader;

  /**
   * Holds the same object as rootView, not a child view, so changes through either field affect
   * the same view.
   */
  @NonNull
  public final PoolStandingRowHeaderView teamHeaderRow;

  @NonNull
  public final TextView teamNameHeader;

  @NonNull
  public final TextView tiesHeader;

  @NonNull
  public final TextView winsHeader;

  /**
   * Only bind calls this, once each lookup has returned a view.
   */
  private ViewPoolstandingrowheaderBinding(@NonNull PoolStandingRowHeaderView rootView,
      @NonNull TextView lossesHeader, @NonNull TextView pointsHeader,
      @NonNull TextView scoreDifferentialHeader, @NonNull TextView scoresAgainstHeader,
      @NonNull TextView scoresForHeader, @NonNull PoolStandingRowHeaderView teamHeaderRow,
      @NonNull TextView teamNameHeader, @NonNull TextView tiesHeader, @NonNull TextView winsHeader) {
    this.rootView = rootView;
    this.lossesHeader = lossesHeader;
    this.pointsHeader = pointsHeader;
    this.scoreDifferentialHeader = scoreDifferentialHeader;
    this.scoresAgainstHeader = scoresAgainstHeader;
    this.scoresForHeader = scoresForHeader;
    this.teamHeaderRow = teamHeaderRow;
    this.teamNameHeader = teamNameHeader;
    this.tiesHeader = tiesHeader;
    this.winsHeader = winsHeader;
  }

  /**
   * Returns the header view as its own type so no cast is needed.
   */
  @Override
  @NonNull
  public PoolStandingRowHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPoolstandingrowheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPoolstandingrowheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned View is the inflated root and not the parent; parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.view_poolstandingrowheader, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPoolstandingrowheaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order; a break leaves id at the first missing header, e.g.
    // R.id.tiesHeader when only that one is absent, and later headers are not searched.
    missingId: {
      id = R.id.lossesHeader;
      TextView lossesHeader = ViewBindings.findChildViewById(rootView, id);
      if (lossesHeader == null) {
        break missingId;
      }

      id = R.id.pointsHeader;
      TextView pointsHeader = ViewBindings.findChildViewById(rootView, id);
      if (pointsHeader == null) {
        break missingId;
      }

      id = R.id.scoreDifferentialHeader;
      TextView scoreDifferentialHeader = ViewBindings.findChildViewById(rootView, id);
      if (scoreDifferentialHeader == null) {
        break missingId;
      }

      id = R.id.scoresAgainstHeader;
      TextView scoresAgainstHeader = ViewBindings.findChildViewById(rootView, id);
      if (scoresAgainstHeader == null) {
        break missingId;
      }

      id = R.id.scoresForHeader;
      TextView scoresForHeader = ViewBindings.findChildViewById(rootView, id);
      if (scoresForHeader == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so id is not changed and this step cannot
      // break out, but it throws ClassCastException if the root is another type.
      PoolStandingRowHeaderView teamHeaderRow = (PoolStandingRowHeaderView) rootView;

      id = R.id.teamNameHeader;
      TextView teamNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (teamNameHeader == null) {
        break missingId;
      }

      id = R.id.tiesHeader;
      TextView tiesHeader = ViewBindings.findChildViewById(rootView, id);
      if (tiesHeader == null) {
        break missingId;
      }

      id = R.id.winsHeader;
      TextView winsHeader = ViewBindings.findChildViewById(rootView, id);
      if (winsHeader == null) {
        break missingId;
      }

      return new ViewPoolstandingrowheaderBinding((PoolStandingRowHeaderView) rootView, lossesHeader,
          pointsHeader, scoreDifferentialHeader, scoresAgainstHeader, scoresForHeader, teamHeaderRow,
          teamNameHeader, tiesHeader, winsHeader);
    }
    // Reached only through a break; the resource name identifies the missing header in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
