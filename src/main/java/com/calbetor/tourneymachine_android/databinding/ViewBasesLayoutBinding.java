/*
 * Wraps the bases table layout and keeps typed references to the table and its first, second and
 * third base views, so callers read them as fields instead of looking them up. Both inflate
 * overloads end in bind, which resolves each child by ID once. The binding then holds those same
 * view objects for its lifetime, and getRoot returns the table itself.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ViewBasesLayoutBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root to TableLayout instead of
   * searching for it among the root's children.
   */
  @NonNull
  public final TableLayout basesLayout;

  @NonNull
  public final View firstBaseSb;

  @NonNull
  public final View secondBaseSb;

  @NonNull
  public final View thirdBaseSb;

  private ViewBasesLayoutBinding(@NonNull TableLayout rootView, @NonNull TableLayout basesLayout,
      @NonNull View firstBaseSb, @NonNull View secondBaseSb, @NonNull View thirdBaseSb) {
    this.rootView = rootView;
    this.basesLayout = basesLayout;
    this.firstBaseSb = firstBaseSb;
    this.secondBaseSb = secondBaseSb;
    this.thirdBaseSb = thirdBaseSb;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBasesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBasesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters and
    // addView below attaches on request. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_bases_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBasesLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a TableLayout fails with
      // ClassCastException even when all three base views exist.
      TableLayout basesLayout = (TableLayout) rootView;

      id = R.id.first_base_sb;
      View firstBaseSb = ViewBindings.findChildViewById(rootView, id);
      // Each failed lookup jumps past the return with id left on the missing ID, and the lookups
      // after it never run.
      if (firstBaseSb == null) {
        break missingId;
      }

      id = R.id.second_base_sb;
      View secondBaseSb = ViewBindings.findChildViewById(rootView, id);
      if (secondBaseSb == null) {
        break missingId;
      }

      id = R.id.third_base_sb;
      View thirdBaseSb = ViewBindings.findChildViewById(rootView, id);
      if (thirdBaseSb == null) {
        break missingId;
      }

      return new ViewBasesLayoutBinding((TableLayout) rootView, basesLayout, firstBaseSb,
          secondBaseSb, thirdBaseSb);
    }
    // id still holds the first lookup that failed, so the message names it, e.g.
    // "com.calbetor.tourneymachine_android:id/second_base_sb".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
