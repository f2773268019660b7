/*
 * Inflates or wraps the roster header layout, whose root is a TableRow, and resolves its jersey
 * number and player header text views into final fields. Inflation always goes through bind, which
 * stops at the first required header missing and throws with that view's resource name.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbetor.tourneymachine_android.R;

/**
 * A view binding for the header of the roster row view that exposes sub-views.
 * */
public final class ViewRosterrowheaderBinding implements ViewBinding {

  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView jerseyNumberHeader;

  @NonNull
  public final TextView playerHeader;

  private ViewRosterrowheaderBinding(@NonNull TableRow rootView,
      @NonNull TextView jerseyNumberHeader,
      @NonNull TextView playerHeader) {
    this.rootView = rootView;
    this.jerseyNumberHeader = jerseyNumberHeader;
    this.playerHeader = playerHeader;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRosterrowheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRosterrowheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the header row itself, with parent only supplying layout
    // params; addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_rosterrowheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRosterrowheaderBinding bind(@NonNull View rootView) {
    int id;
    // The label lets either failed lookup skip construction, and id keeps the resource id of the
    // view not found, e.g. R.id.jerseyNumberHeader when the first lookup returns null.
    missingId: {
      id = R.id.jerseyNumberHeader;
      TextView jerseyNumberHeader = rootView.findViewById(id);
      if (jerseyNumberHeader == null) {
        break missingId;
      }

      id = R.id.playerHeader;
      TextView playerHeader = rootView.findViewById(id);
      if (playerHeader == null) {
        break missingId;
      }

      // The root must be a TableRow for this cast to succeed.
      return new ViewRosterrowheaderBinding((TableRow) rootView, jerseyNumberHeader, playerHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
