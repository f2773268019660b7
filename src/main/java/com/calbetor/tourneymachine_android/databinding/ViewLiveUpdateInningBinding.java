/*
 * Gives typed access to the inning number text view of a layout that is merged into a
 * caller-supplied parent, using that parent as the binding's root.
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

public final class ViewLiveUpdateInningBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView inningNumber;

  private ViewLiveUpdateInningBinding(@NonNull View rootView, @NonNull TextView inningNumber) {
    this.rootView = rootView;
    this.inningNumber = inningNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveUpdateInningBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front because this inflate has no detached form and must add the
    // views to a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_live_update_inning, parent);
    // bind works on parent since the inflated children now live there.
    return bind(parent);
  }

  @NonNull
  public static ViewLiveUpdateInningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      TextView inningNumber = ViewBindings.findChildViewById(rootView, R.id.inning_number);
      // A missing inning_number view sets id and jumps to the error path below, which throws
      // NullPointerException naming the resource.
      if (inningNumber == null) {
        id = R.id.inning_number;
        break missingId;
      }
      return new ViewLiveUpdateInningBinding(rootView, inningNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
