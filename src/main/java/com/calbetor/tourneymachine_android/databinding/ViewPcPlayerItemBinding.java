/*
 * Holds the three TextViews of a player row, for a jersey number, a pitch count and a player name,
 * under a LinearLayout root. Both inflate overloads inflate the row layout and hand it to bind.
 * bind resolves the three children by id in a fixed order. It either returns a filled holder or
 * throws for the first id it cannot find.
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

public final class ViewPcPlayerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pitchScoreItemJerseyNo;

  @NonNull
  public final TextView pitchScoreItemPitchCount;

  @NonNull
  public final TextView pitchScoreItemPlayerName;

  private ViewPcPlayerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pitchScoreItemJerseyNo, @NonNull TextView pitchScoreItemPitchCount,
      @NonNull TextView pitchScoreItemPlayerName) {
    this.rootView = rootView;
    this.pitchScoreItemJerseyNo = pitchScoreItemJerseyNo;
    this.pitchScoreItemPitchCount = pitchScoreItemPitchCount;
    this.pitchScoreItemPlayerName = pitchScoreItemPlayerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPcPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPcPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the parent only supplies layout params. addView runs
    // afterward when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pc_player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPcPlayerItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the shared error path.
    // At that point id is still set to the lookup that failed.
    missingId: {
      id = R.id.pitch_score_item_jersey_no;
      TextView pitchScoreItemJerseyNo = ViewBindings.findChildViewById(rootView, id);
      if (pitchScoreItemJerseyNo == null) {
        break missingId;
      }

      id = R.id.pitch_score_item_pitch_count;
      TextView pitchScoreItemPitchCount = ViewBindings.findChildViewById(rootView, id);
      if (pitchScoreItemPitchCount == null) {
        break missingId;
      }

      id = R.id.pitch_score_item_player_name;
      TextView pitchScoreItemPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (pitchScoreItemPlayerName == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views, so the constructor never sees null.
      // The root must be a LinearLayout or the cast throws.
      return new ViewPcPlayerItemBinding((LinearLayout) rootView, pitchScoreItemJerseyNo,
          pitchScoreItemPitchCount, pitchScoreItemPlayerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
