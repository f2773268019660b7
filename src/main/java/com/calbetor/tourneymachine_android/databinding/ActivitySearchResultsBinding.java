/*
 * Binds the activity_search_results layout: twelve child views under a LinearLayout root. Three of
 * those views (date_item, sport_item, state_item) are themselves wrapped in ViewIconAndNameBinding
 * objects. inflate creates the tree and calls bind. bind walks the twelve ids in a fixed order,
 * binding each nested item as soon as its root is found. It builds the instance only after every
 * lookup succeeds, and otherwise throws naming the first missing id.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.customview.SwitchLayout;

public final class ActivitySearchResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchLayout allRegistrationSwitch;

  @NonNull
  public final ImageView collapseButton;

  /**
   * A nested binding rather than a plain view; the same type is used for sportItem and stateItem,
   * each built from its own item root.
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
  public final Button searchButton;

  @NonNull
  public final TextView searchProgressText;

  @NonNull
  public final RecyclerView searchResultsRv;

  @NonNull
  public final ViewIconAndNameBinding sportItem;

  @NonNull
  public final ViewIconAndNameBinding stateItem;

  /**
   * Private; bind is the only caller, so all twelve fields are set from views that were found.
   */
  private ActivitySearchResultsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchLayout allRegistrationSwitch, @NonNull ImageView collapseButton,
      @NonNull ViewIconAndNameBinding dateItem, @NonNull LinearLayout filterLayout,
      @NonNull RelativeLayout filterTitleLayout, @NonNull ProgressBar loadingIndicator,
      @NonNull RelativeLayout progressLayout, @NonNull Button searchButton,
      @NonNull TextView searchProgressText, @NonNull RecyclerView searchResultsRv,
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
    this.searchProgressText = searchProgressText;
    this.searchResultsRv = searchResultsRv;
    this.sportItem = sportItem;
    this.stateItem = stateItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent is handled by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // The ids are checked in a fixed order. For example, if filter_layout and search_button were
    // both missing, the message would name filter_layout, the fourth id checked, and search_button
    // would never be looked up.
    missingId: {
      id = R.id.all_registration_switch;
      SwitchLayout allRegistrationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allRegistrationSwitch == null) {
        break missingId;
      }

      id = R.id.collapse_button;
      ImageView collapseButton = ViewBindings.findChildViewById(rootView, id);
      if (collapseButton == null) {
        break missingId;
      }

      id = R.id.date_item;
      // Looked up as a plain View because only its root is needed here; the nested binding
      // resolves the item's own children.
      View dateItem = ViewBindings.findChildViewById(rootView, id);
      if (dateItem == null) {
        break missingId;
      }
      // The nested bind runs before the later ids are checked. Anything it throws propagates at
      // once, ahead of any missing-view report for the ids after it.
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
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_progress_text;
      TextView searchProgressText = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressText == null) {
        break missingId;
      }

      id = R.id.search_results_rv;
      RecyclerView searchResultsRv = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsRv == null) {
        break missingId;
      }

      id = R.id.sport_item;
      View sportItem = ViewBindings.findChildViewById(rootView, id);
      if (sportItem == null) {
        break missingId;
      }
      // Built from a different item root than dateItem, so each nested binding refers to its own
      // children.
      ViewIconAndNameBinding binding_sportItem = ViewIconAndNameBinding.bind(sportItem);

      id = R.id.state_item;
      View stateItem = ViewBindings.findChildViewById(rootView, id);
      if (stateItem == null) {
        break missingId;
      }
      // This is the last lookup; past this point, every required view is known to exist.
      ViewIconAndNameBinding binding_stateItem = ViewIconAndNameBinding.bind(stateItem);

      // The cast throws ClassCastException if bind was given a root that is not a LinearLayout.
      return new ActivitySearchResultsBinding((LinearLayout) rootView, allRegistrationSwitch,
          collapseButton, binding_dateItem, filterLayout, filterTitleLayout, loadingIndicator,
          progressLayout, searchButton, searchProgressText, searchResultsRv, binding_sportItem,
          binding_stateItem);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
