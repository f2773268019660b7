/*
 * Binds the views of the fragment_search_results layout to typed fields, including three nested
 * ViewIconAndNameBinding instances for the dateItem, sportItem and stateItem views. An inflate
 * overload builds the layout and passes its root to bind. bind finds each required view by id in a
 * fixed order and wraps the three item views in their own bindings. It then either returns a
 * binding whose root is a LinearLayout or throws naming the first id it did not find. The result
 * keeps only these references.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.customview.SwitchLayout;

/**
 * Built only by bind through the private constructor, so every public field is non-null by the
 * time a caller receives the binding.
 */
public final class FragmentSearchResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * SwitchLayout is the app's own view type. It is found by id like any framework view.
   */
  @NonNull
  public final SwitchLayout allRegistrationSwitch;

  @NonNull
  public final ImageView collapseButton;

  /**
   * dateItem, sportItem and stateItem hold the binding built from the found view, not the view
   * itself.
   */
  @NonNull
  public final ViewIconAndNameBinding dateItem;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final RelativeLayout filterTitleLayout;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final MaterialButton searchButton;

  @NonNull
  public final TextView searchProgressTV;

  @NonNull
  public final RecyclerView searchResultsRV;

  @NonNull
  public final ViewIconAndNameBinding sportItem;

  @NonNull
  public final ViewIconAndNameBinding stateItem;

  /**
   * Only stores its arguments. The three item parameters arrive already wrapped by bind.
   */
  private FragmentSearchResultsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchLayout allRegistrationSwitch, @NonNull ImageView collapseButton,
      @NonNull ViewIconAndNameBinding dateItem, @NonNull LinearLayout filterLayout,
      @NonNull RelativeLayout filterTitleLayout, @NonNull ProgressBar loadingIndicator,
      @NonNull RelativeLayout progressLayout, @NonNull MaterialButton searchButton,
      @NonNull TextView searchProgressTV, @NonNull RecyclerView searchResultsRV,
      @NonNull ViewIconAndNameBinding sportItem, @NonNull ViewIconAndNameBinding stateItem) {
    this.rootView = rootView;
    this.allRegistrationSwitch = allRegistrationSwitch;
    this.collapseButton = collapseButton;
    this.dateItem = dateItem;
    this.filterLayout = filterLayout;
    this.filterTitleLayout = filterTitleLayout;
    this.loadingIndicator = loadingIndicator;
    this.progressLayout = progressLayout;
    this.searchButton = searchButton;
    this.searchProgressTV = searchProgressTV;
    this.searchResultsRV = searchResultsRV;
    this.sportItem = sportItem;
    this.stateItem = stateItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout parameters and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the parent only supplies layout parameters. The view is
    // added below when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks decides which id is reported. For example, if search_button and
   * searchResultsRV are both absent, the message names search_button because it comes first.
   */
  @NonNull
  public static FragmentSearchResultsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // Every break comes right after id is set to the view just looked up, so id is always assigned
    // when the block is left early.
    missingId: {
      id = R.id.allRegistrationSwitch;
      SwitchLayout allRegistrationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allRegistrationSwitch == null) {
        break missingId;
      }

      id = R.id.collapse_button;
      ImageView collapseButton = ViewBindings.findChildViewById(rootView, id);
      if (collapseButton == null) {
        break missingId;
      }

      id = R.id.dateItem;
      // Fetched as a plain View because it is only used as input to the nested bind. A missing
      // view breaks out before that bind could be called on null.
      View dateItem = ViewBindings.findChildViewById(rootView, id);
      if (dateItem == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the lookups, so it happens before later ids such as
      // filter_layout are checked.
      ViewIconAndNameBinding binding_dateItem = ViewIconAndNameBinding.bind(dateItem);

      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filter_title_layout;
      RelativeLayout filterTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleLayout == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.search_button;
      MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchProgressTV;
      TextView searchProgressTV = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressTV == null) {
        break missingId;
      }

      id = R.id.searchResultsRV;
      RecyclerView searchResultsRV = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsRV == null) {
        break missingId;
      }

      id = R.id.sportItem;
      View sportItem = ViewBindings.findChildViewById(rootView, id);
      if (sportItem == null) {
        break missingId;
      }
      // Same pattern as dateItem: the nested binding is built right after the view is found.
      ViewIconAndNameBinding binding_sportItem = ViewIconAndNameBinding.bind(sportItem);

      id = R.id.stateItem;
      View stateItem = ViewBindings.findChildViewById(rootView, id);
      if (stateItem == null) {
        break missingId;
      }
      ViewIconAndNameBinding binding_stateItem = ViewIconAndNameBinding.bind(stateItem);

      // The root is cast to LinearLayout only after all twelve lookups succeeded. A root of
      // another type would throw ClassCastException here instead of the missing-view message.
      return new FragmentSearchResultsBinding((LinearLayout) rootView, allRegistrationSwitch,
          collapseButton, binding_dateItem, filterLayout, filterTitleLayout, loadingIndicator,
          progressLayout, searchButton, searchProgressTV, searchResultsRV, binding_sportItem,
          binding_stateItem);
    }
    // This produces names such as "com.calbetor.tourneymachine_android:id/searchResultsRV" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view as a NullPointerException carrying its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
