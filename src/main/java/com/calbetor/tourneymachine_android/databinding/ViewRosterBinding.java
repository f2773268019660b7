/*
 * Binds a layout whose root is a RosterView containing a ComposeView child. inflate creates the
 * layout and passes it to bind. bind finds the ComposeView by id and reuses the root as the
 * RosterView field. As a result, rootView and rosterView always refer to the same object.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.customview.RosterView;

public final class ViewRosterBinding implements ViewBinding {
  @NonNull
  private final RosterView rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RosterView rosterView;

  private ViewRosterBinding(@NonNull RosterView rootView, @NonNull ComposeView composeView,
      @NonNull RosterView rosterView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.rosterView = rosterView;
  }

  @Override
  @NonNull
  public RosterView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView follows when attachToParent is true and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_roster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup. If the ComposeView is absent, the break leaves id set to it for
      // the exception message.
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root is cast directly rather than found by id, so a root that is not a RosterView
      // throws ClassCastException.
      RosterView rosterView = (RosterView) rootView;

      return new ViewRosterBinding((RosterView) rootView, composeView, rosterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
