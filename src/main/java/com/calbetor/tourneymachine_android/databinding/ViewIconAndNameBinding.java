/*
 * Gives typed access to the two TextViews of the view_icon_and_name layout: the item icon and the
 * item name. inflate builds the layout and calls bind, which looks up both children, throws on the
 * first one missing, and builds the instance. The root LinearLayout is reachable only through
 * getRoot.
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

public final class ViewIconAndNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView rather than an ImageView, so bind throws ClassCastException if the layout puts
   * another view class under item_icon.
   */
  @NonNull
  public final TextView itemIcon;

  @NonNull
  public final TextView itemName;

  private ViewIconAndNameBinding(@NonNull LinearLayout rootView, @NonNull TextView itemIcon,
      @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconAndNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the root are ignored. Use the three-argument
    // overload when the view goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconAndNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so the inflater returns the LinearLayout rather than parent. When attachToParent
    // is true, parent must be non-null, since the view is added to it by hand.
    View root = inflater.inflate(R.layout.view_icon_and_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconAndNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the failed view. If item_icon is
    // missing, for example, the item_name lookup is skipped and the message names item_icon.
    missingId: {
      id = R.id.item_icon;
      TextView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups succeed. The cast throws
      // ClassCastException if the root is another type.
      return new ViewIconAndNameBinding((LinearLayout) rootView, itemIcon, itemName);
    }
    // Reached only through a break. This converts id into a resource name so the exception says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
