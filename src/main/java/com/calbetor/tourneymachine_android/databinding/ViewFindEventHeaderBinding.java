/*
 * Gives typed, final access to the views of the view_find_event_header layout, so callers do not
 * have to look them up one by one. Callers either call inflate to build the layout or call bind to
 * wrap a view tree that was already inflated. Both routes end in bind, which finds each required
 * child, stops at the first one missing, and otherwise builds the single instance through the
 * private constructor. The root LinearLayout also fills findEventHeader, and getRoot returns that
 * same object.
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

public final class ViewFindEventHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout findEventAtEvent;

  /**
   * Holds the same object as rootView, because bind casts the root to fill it instead of searching
   * for it.
   */
  @NonNull
  public final LinearLayout findEventHeader;

  @NonNull
  public final LinearLayout findEventSearch;

  @NonNull
  public final LinearLayout findEventSearchRegOpen;

  @NonNull
  public final TextView imAtTheEventLabel;

  @NonNull
  public final TextView registerForAnEventLabel;

  @NonNull
  public final TextView rveHeader;

  @NonNull
  public final TextView searchForAnEventLabel;

  /**
   * Private, so every instance comes from bind, and bind passes only views it has already checked
   * for null.
   */
  private ViewFindEventHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout findEventAtEvent, @NonNull LinearLayout findEventHeader,
      @NonNull LinearLayout findEventSearch, @NonNull LinearLayout findEventSearchRegOpen,
      @NonNull TextView imAtTheEventLabel, @NonNull TextView registerForAnEventLabel,
      @NonNull TextView rveHeader, @NonNull TextView searchForAnEventLabel) {
    this.rootView = rootView;
    this.findEventAtEvent = findEventAtEvent;
    this.findEventHeader = findEventHeader;
    this.findEventSearch = findEventSearch;
    this.findEventSearchRegOpen = findEventSearchRegOpen;
    this.imAtTheEventLabel = imAtTheEventLabel;
    this.registerForAnEventLabel = registerForAnEventLabel;
    this.rveHeader = rveHeader;
    this.searchForAnEventLabel = searchForAnEventLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater ignores the layout_* attributes on the root. A caller
   * that will add the view to a ViewGroup should use the three-argument overload so the root gets
   * proper layout params.
   */
  @NonNull
  public static ViewFindEventHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFindEventHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. The inflater then returns the layout root
    // rather than parent, which is what bind needs, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.view_find_event_header, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFindEventHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its resource id in id before searching. A break therefore leaves id naming
    // the first view that was not found. For example, if find_event_search is absent, id holds
    // R.id.find_event_search and the four later searches never run.
    missingId: {
      id = R.id.find_event_at_event;
      // findChildViewById searches below rootView but not rootView itself. It returns null when no
      // view has the id, and it casts the result to the declared type of the variable.
      LinearLayout findEventAtEvent = ViewBindings.findChildViewById(rootView, id);
      if (findEventAtEvent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout. The same cast is
      // repeated at the constructor call below.
      LinearLayout findEventHeader = (LinearLayout) rootView;

      id = R.id.find_event_search;
      LinearLayout findEventSearch = ViewBindings.findChildViewById(rootView, id);
      if (findEventSearch == null) {
        break missingId;
      }

      id = R.id.find_event_search_reg_open;
      LinearLayout findEventSearchRegOpen = ViewBindings.findChildViewById(rootView, id);
      if (findEventSearchRegOpen == null) {
        break missingId;
      }

      id = R.id.imAtTheEventLabel;
      TextView imAtTheEventLabel = ViewBindings.findChildViewById(rootView, id);
      if (imAtTheEventLabel == null) {
        break missingId;
      }

      id = R.id.registerForAnEventLabel;
      TextView registerForAnEventLabel = ViewBindings.findChildViewById(rootView, id);
      if (registerForAnEventLabel == null) {
        break missingId;
      }

      id = R.id.rveHeader;
      TextView rveHeader = ViewBindings.findChildViewById(rootView, id);
      if (rveHeader == null) {
        break missingId;
      }

      id = R.id.searchForAnEventLabel;
      TextView searchForAnEventLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchForAnEventLabel == null) {
        break missingId;
      }

      return new ViewFindEventHeaderBinding((LinearLayout) rootView, findEventAtEvent,
          findEventHeader, findEventSearch, findEventSearchRegOpen, imAtTheEventLabel,
          registerForAnEventLabel, rveHeader, searchForAnEventLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
