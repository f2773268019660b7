/*
 * Binds the developer-mode layout, whose root must be a LinearLayout, to six typed TextView
 * references. Callers either inflate the layout through one of the two inflate methods, both of
 * which end in bind, or pass an already inflated view straight to bind. bind finds each child by
 * ID and throws on the first absent one. Otherwise it passes every reference to the private
 * constructor, so a returned instance holds only non-null views.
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

public final class FragmentDeveloperModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCopyDeviceId;

  @NonNull
  public final TextView tvCopyToken;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvLabelDeviceId;

  @NonNull
  public final TextView tvLabelPNToken;

  @NonNull
  public final TextView tvPNToken;

  private FragmentDeveloperModeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCopyDeviceId, @NonNull TextView tvCopyToken,
      @NonNull TextView tvDeviceId, @NonNull TextView tvLabelDeviceId,
      @NonNull TextView tvLabelPNToken, @NonNull TextView tvPNToken) {
    this.rootView = rootView;
    this.tvCopyDeviceId = tvCopyDeviceId;
    this.tvCopyToken = tvCopyToken;
    this.tvDeviceId = tvDeviceId;
    this.tvLabelDeviceId = tvLabelDeviceId;
    this.tvLabelPNToken = tvLabelPNToken;
    this.tvPNToken = tvPNToken;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the root detached. Attaching is then done by hand below, and only when asked. If
    // attachToParent is true but parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_developer_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperModeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labelled block skips the return and lands on the throw, with id still
    // holding the ID that failed. For example, if tvDeviceId and tvPNToken are both absent,
    // tvDeviceId is reported because it is checked first.
    missingId: {
      id = R.id.tvCopyDeviceId;
      TextView tvCopyDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyDeviceId == null) {
        break missingId;
      }

      id = R.id.tvCopyToken;
      TextView tvCopyToken = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyToken == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tvLabelDeviceId;
      TextView tvLabelDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDeviceId == null) {
        break missingId;
      }

      id = R.id.tvLabelPNToken;
      TextView tvLabelPNToken = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPNToken == null) {
        break missingId;
      }

      id = R.id.tvPNToken;
      TextView tvPNToken = ViewBindings.findChildViewById(rootView, id);
      if (tvPNToken == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, even when all
      // six children were found.
      return new FragmentDeveloperModeBinding((LinearLayout) rootView, tvCopyDeviceId, tvCopyToken,
          tvDeviceId, tvLabelDeviceId, tvLabelPNToken, tvPNToken);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.calbetor.tourneymachine_android:id/tvCopyToken, so the message names the exact view that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
