/*
 * Binds a layout inflated straight into a caller-supplied parent and exposes its one inning number
 * text view; the parent becomes the root, and bind fails fast if that view is absent.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ViewLiveUpdateInning1rBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView inningNumber;

  private ViewLiveUpdateInning1rBinding(@NonNull View rootView, @NonNull TextView inningNumber) {
    this.rootView = rootView;
    this.inningNumber = inningNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveUpdateInning1rBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard for the non-null contract, because the annotation alone does not stop a null
    // argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_live_update_inning_1r, parent);
    // The views were just attached to parent, so the lookup runs on parent rather than on the
    // inflated layout's own root.
    return bind(parent);
  }

  @NonNull
  public static ViewLiveUpdateInning1rBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      TextView inningNumber = ViewBindings.findChildViewById(rootView, R.id.inning_number);
      if (inningNumber == null) {
        id = R.id.inning_number;
        break missingId;
      }
      return new ViewLiveUpdateInning1rBinding(rootView, inningNumber);
    }
    // Reached only after a break; the id is turned into its resource name so the message names the
    // missing inning_number view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
