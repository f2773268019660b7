/*
 * Binds the game list layout, whose root is the custom GameListView, to its one required progress
 * bar. bind throws a NullPointerException naming glv_loading_indicator when that child is absent.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.customview.GameListView;

public final class ViewGamelistBinding implements ViewBinding {
  @NonNull
  private final GameListView rootView;

  @NonNull
  public final ProgressBar glvLoadingIndicator;

  /**
   * Private, so the only way to obtain an instance is through bind or the inflate overloads that
   * call it.
   */
  private ViewGamelistBinding(@NonNull GameListView rootView,
      @NonNull ProgressBar glvLoadingIndicator) {
    this.rootView = rootView;
    this.glvLoadingIndicator = glvLoadingIndicator;
  }

  @Override
  @NonNull
  public GameListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGamelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout parameters during inflation, and attaching is a separate addView, so
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ViewGamelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gamelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGamelistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.glv_loading_indicator;
      ProgressBar glvLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (glvLoadingIndicator == null) {
        break missingId;
      }

      // The root must be a GameListView; the cast runs after the lookup, so a wrong type fails
      // here with ClassCastException.
      return new ViewGamelistBinding((GameListView) rootView, glvLoadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
