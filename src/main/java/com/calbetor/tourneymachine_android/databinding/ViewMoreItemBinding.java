/*
 * Gives typed access to the view_more_item layout: a LinearLayout root, an ImageView switch and a
 * TextView row label. inflate builds the layout and passes it to bind. bind looks up the switch,
 * takes the root itself as llMoreItem, then looks up the label, throwing with the first missing
 * view's name. getRoot and llMoreItem return the same LinearLayout.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ViewMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOnOffSwitch;

  /**
   * Holds the same object as rootView, set by casting the root in bind rather than by searching.
   */
  @NonNull
  public final LinearLayout llMoreItem;

  @NonNull
  public final TextView tvMoreRow;

  /**
   * Private, so instances exist only after bind has found ivOnOffSwitch and tvMoreRow.
   */
  private ViewMoreItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOnOffSwitch,
      @NonNull LinearLayout llMoreItem, @NonNull TextView tvMoreRow) {
    this.rootView = rootView;
    this.ivOnOffSwitch = ivOnOffSwitch;
    this.llMoreItem = llMoreItem;
    this.tvMoreRow = tvMoreRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout_* attributes on the root LinearLayout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so the inflater returns the row itself rather than parent. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the resource being searched for, so after a break it names the missing view.
    // If ivOnOffSwitch is absent, the root cast and the tvMoreRow lookup never run.
    missingId: {
      id = R.id.ivOnOffSwitch;
      ImageView ivOnOffSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivOnOffSwitch == null) {
        break missingId;
      }

      // This cast sits between the two lookups and throws ClassCastException if the root is not a
      // LinearLayout. It runs only after ivOnOffSwitch has been found.
      LinearLayout llMoreItem = (LinearLayout) rootView;

      id = R.id.tvMoreRow;
      TextView tvMoreRow = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRow == null) {
        break missingId;
      }

      return new ViewMoreItemBinding((LinearLayout) rootView, ivOnOffSwitch, llMoreItem,
          tvMoreRow);
    }
    // Reached only through a break. This turns id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
