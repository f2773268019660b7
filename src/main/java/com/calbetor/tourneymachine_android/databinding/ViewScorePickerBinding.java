/*
 * Binds the score-picker layout: a backdrop frame, a container row, a RecyclerView of numbers, and
 * minus and plus containers, each holding an icon. The root is a FrameLayout that is exposed
 * twice, as getRoot() and as scorePickerMain, which is taken by casting rather than by ID lookup.
 * bind looks up the seven other views in a fixed order and stops at the first missing one with an
 * exception naming its resource, so the constructor only gets non-null views. Both inflate
 * overloads end in bind.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ViewScorePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout scoreBgWhenPicker;

  @NonNull
  public final LinearLayout scorePickerContainer;

  /**
   * Holds the same object as rootView, since bind fills it by casting the root.
   */
  @NonNull
  public final FrameLayout scorePickerMain;

  @NonNull
  public final FrameLayout scorePickerMinusContainer;

  @NonNull
  public final ImageView scorePickerMinusSign;

  @NonNull
  public final RecyclerView scorePickerNumbers;

  @NonNull
  public final FrameLayout scorePickerPlusContainer;

  @NonNull
  public final ImageView scorePickerPlusSign;

  private ViewScorePickerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout scoreBgWhenPicker, @NonNull LinearLayout scorePickerContainer,
      @NonNull FrameLayout scorePickerMain, @NonNull FrameLayout scorePickerMinusContainer,
      @NonNull ImageView scorePickerMinusSign, @NonNull RecyclerView scorePickerNumbers,
      @NonNull FrameLayout scorePickerPlusContainer, @NonNull ImageView scorePickerPlusSign) {
    this.rootView = rootView;
    this.scoreBgWhenPicker = scoreBgWhenPicker;
    this.scorePickerContainer = scorePickerContainer;
    this.scorePickerMain = scorePickerMain;
    this.scorePickerMinusContainer = scorePickerMinusContainer;
    this.scorePickerMinusSign = scorePickerMinusSign;
    this.scorePickerNumbers = scorePickerNumbers;
    this.scorePickerPlusContainer = scorePickerPlusContainer;
    this.scorePickerPlusSign = scorePickerPlusSign;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScorePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are dropped, so the caller must attach the
    // view and give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScorePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent supply layout params. The view is added only when
    // attachToParent is true, and parent must then be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_score_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScorePickerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id holding the ID just searched. For example,
    // if score_picker_numbers is absent, the message names that resource and not a view looked up
    // earlier.
    missingId: {
      id = R.id.score_bg_when_picker;
      FrameLayout scoreBgWhenPicker = ViewBindings.findChildViewById(rootView, id);
      if (scoreBgWhenPicker == null) {
        break missingId;
      }

      id = R.id.score_picker_container;
      LinearLayout scorePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (scorePickerContainer == null) {
        break missingId;
      }

      // This cast sits between the lookups. If the root is not a FrameLayout, ClassCastException
      // is thrown before the minus, number and plus views are searched, in place of a missing-ID
      // error.
      FrameLayout scorePickerMain = (FrameLayout) rootView;

      id = R.id.score_picker_minus_container;
      FrameLayout scorePickerMinusContainer = ViewBindings.findChildViewById(rootView, id);
      if (scorePickerMinusContainer == null) {
        break missingId;
      }

      id = R.id.score_picker_minus_sign;
      ImageView scorePickerMinusSign = ViewBindings.findChildViewById(rootView, id);
      if (scorePickerMinusSign == null) {
        break missingId;
      }

      id = R.id.score_picker_numbers;
      RecyclerView scorePickerNumbers = ViewBindings.findChildViewById(rootView, id);
      if (scorePickerNumbers == null) {
        break missingId;
      }

      id = R.id.score_picker_plus_container;
      FrameLayout scorePickerPlusContainer = ViewBindings.findChildViewById(rootView, id);
      if (scorePickerPlusContainer == null) {
        break missingId;
      }

      id = R.id.score_picker_plus_sign;
      ImageView scorePickerPlusSign = ViewBindings.findChildViewById(rootView, id);
      if (scorePickerPlusSign == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held in scorePickerMain.
      return new ViewScorePickerBinding((FrameLayout) rootView, scoreBgWhenPicker, scorePickerContainer,
          scorePickerMain, scorePickerMinusContainer, scorePickerMinusSign, scorePickerNumbers,
          scorePickerPlusContainer, scorePickerPlusSign);
    }
    // Reached only through a break, so id always holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
