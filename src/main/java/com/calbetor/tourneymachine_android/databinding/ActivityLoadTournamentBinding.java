/*
 * Binds the activity_load_tournament layout: two LinearLayouts and a ProgressBar under a
 * RelativeLayout root. inflate builds the view tree and hands it to bind. bind checks the three
 * ids in a fixed order and creates the instance only when all are present. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first missing id.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ActivityLoadTournamentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loadTournamentFailedLL;

  @NonNull
  public final LinearLayout loadTournamentLL;

  @NonNull
  public final ProgressBar loadTournamentPB;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private ActivityLoadTournamentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout loadTournamentFailedLL, @NonNull LinearLayout loadTournamentLL,
      @NonNull ProgressBar loadTournamentPB) {
    this.rootView = rootView;
    this.loadTournamentFailedLL = loadTournamentFailedLL;
    this.loadTournamentLL = loadTournamentLL;
    this.loadTournamentPB = loadTournamentPB;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached, and its layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by the addView call below, so the root
    // is added at most once.
    View root = inflater.inflate(R.layout.activity_load_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadTournamentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // The check order decides what is reported: if loadTournamentLL and loadTournamentPB were both
    // absent, the message names only loadTournamentLL, because it is checked first.
    missingId: {
      id = R.id.loadTournamentFailedLL;
      LinearLayout loadTournamentFailedLL = ViewBindings.findChildViewById(rootView, id);
      if (loadTournamentFailedLL == null) {
        break missingId;
      }

      id = R.id.loadTournamentLL;
      LinearLayout loadTournamentLL = ViewBindings.findChildViewById(rootView, id);
      if (loadTournamentLL == null) {
        break missingId;
      }

      id = R.id.loadTournamentPB;
      ProgressBar loadTournamentPB = ViewBindings.findChildViewById(rootView, id);
      if (loadTournamentPB == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view message.
      return new ActivityLoadTournamentBinding((RelativeLayout) rootView, loadTournamentFailedLL,
          loadTournamentLL, loadTournamentPB);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/ followed by
    // the missing name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
