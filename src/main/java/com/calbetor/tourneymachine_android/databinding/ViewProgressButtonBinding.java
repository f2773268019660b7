/*
 * Binds the progress-button layout (a button, a loader container, a circular progress indicator
 * and a text view) under a RelativeLayout root. Both inflate overloads end in bind, and the
 * shorter one passes no parent and no attach. bind finds each child in a fixed order and stops on
 * the first missing one with an exception naming its resource. Only after every child is found is
 * the root cast, and the binding built.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.calbetor.tourneymachine_android.R;

public final class ViewProgressButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button probuttonBtn;

  @NonNull
  public final RelativeLayout probuttonLoaderLayout;

  @NonNull
  public final CircularProgressIndicator probuttonProgresswheel;

  @NonNull
  public final TextView probuttonText;

  private ViewProgressButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button probuttonBtn, @NonNull RelativeLayout probuttonLoaderLayout,
      @NonNull CircularProgressIndicator probuttonProgresswheel,
      @NonNull TextView probuttonText) {
    this.rootView = rootView;
    this.probuttonBtn = probuttonBtn;
    this.probuttonLoaderLayout = probuttonLoaderLayout;
    this.probuttonProgresswheel = probuttonProgresswheel;
    this.probuttonText = probuttonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, so the caller must
    // add the returned root to a container and give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, but the view
    // stays detached until the explicit addView below. When attachToParent is true, parent must
    // not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_progress_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the ID that failed, and the code after the block reports that
    // ID.
    missingId: {
      id = R.id.probutton_btn;
      Button probuttonBtn = ViewBindings.findChildViewById(rootView, id);
      if (probuttonBtn == null) {
        break missingId;
      }

      id = R.id.probutton_loader_layout;
      RelativeLayout probuttonLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (probuttonLoaderLayout == null) {
        break missingId;
      }

      id = R.id.probutton_progresswheel;
      CircularProgressIndicator probuttonProgresswheel = ViewBindings.findChildViewById(rootView, id);
      if (probuttonProgresswheel == null) {
        break missingId;
      }

      id = R.id.probutton_text;
      TextView probuttonText = ViewBindings.findChildViewById(rootView, id);
      if (probuttonText == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout; any other type throws
      // ClassCastException, and only after all four children have been found.
      return new ViewProgressButtonBinding((RelativeLayout) rootView, probuttonBtn,
          probuttonLoaderLayout, probuttonProgresswheel, probuttonText);
    }
    // Reached only through a break; the resource name of the failed ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
