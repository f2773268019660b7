/*
 * Looks up the search-results screen's views under a root view, stores them in the activity's
 * fields and routes clicks on five of them to the activity's handler methods; unbind reverses all
 * of it. The one-argument constructor passes the window's decor view as that root to the
 * two-argument one. Each clickable view is also kept in a field of this class so unbind can detach
 * its listener after the activity's fields are cleared. unbind may run only once, since it clears
 * the target reference and a second call throws.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.customview.SwitchLayout;

public class SearchResultsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; a null here afterwards is how a repeated unbind is detected.
   */
  private SearchResultsActivity target;

  /**
   * This and the next four View fields keep each clickable view so unbind can set its listener to
   * null; the search button has no activity field, so this class holds the only reference to it.
   */
  private View view7f0a0106;

  private View view7f0a0403;

  private View view7f0a0411;

  private View view7f0a0134;

  private View view7f0a03c9;

  public SearchResultsActivity_ViewBinding(SearchResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultsActivity_ViewBinding(final SearchResultsActivity target, View source) {
    // Lets the parent class bind its part of the screen before this class binds its own views.
    super(target, source);

    this.target = target;

    View view;
    target.filterTitleLayout = Utils.findRequiredViewAsType(source, R.id.filter_title_layout, "field 'filterTitleLayout'", RelativeLayout.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
    // The view is found once and then cast, so the same instance gets both the field and the click
    // listener; the message names both so a missing id reports which field and method depend on
    // it.
    view = Utils.findRequiredView(source, R.id.collapse_button, "field 'collapseButton' and method 'collapseButtonClick'");
    target.collapseButton = Utils.castView(view, R.id.collapse_button, "field 'collapseButton'", ImageView.class);
    view7f0a0106 = view;
    // The anonymous listener captures target, so the activity stays reachable from this view until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collapseButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sport_item, "field 'sportItem' and method 'sportItemClick'");
    target.sportItem = Utils.castView(view, R.id.sport_item, "field 'sportItem'", LinearLayout.class);
    view7f0a0403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sportItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.state_item, "field 'stateItem' and method 'stateItemClick'");
    target.stateItem = Utils.castView(view, R.id.state_item, "field 'stateItem'", LinearLayout.class);
    view7f0a0411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stateItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_item, "field 'dateItem' and method 'dateItemClick'");
    target.dateItem = Utils.castView(view, R.id.date_item, "field 'dateItem'", LinearLayout.class);
    view7f0a0134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateItemClick();
      }
    });
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.all_registration_switch, "field 'switchLayout'", SwitchLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", RelativeLayout.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
    target.searchProgressTV = Utils.findRequiredViewAsType(source, R.id.search_progress_text, "field 'searchProgressTV'", TextView.class);
    target.searchResultsRV = Utils.findRequiredViewAsType(source, R.id.search_results_rv, "field 'searchResultsRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_button, "method 'searchButtonClick'");
    view7f0a03c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultsActivity target = this.target;
    // A second unbind fails here instead of writing into fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterTitleLayout = null;
    target.filterLayout = null;
    target.collapseButton = null;
    target.sportItem = null;
    target.stateItem = null;
    target.dateItem = null;
    target.switchLayout = null;
    target.progressLayout = null;
    target.loadingIndicator = null;
    target.searchProgressTV = null;
    target.searchResultsRV = null;

    view7f0a0106.setOnClickListener(null);
    view7f0a0106 = null;
    view7f0a0403.setOnClickListener(null);
    view7f0a0403 = null;
    view7f0a0411.setOnClickListener(null);
    view7f0a0411 = null;
    view7f0a0134.setOnClickListener(null);
    view7f0a0134 = null;
    view7f0a03c9.setOnClickListener(null);
    view7f0a03c9 = null;

    // Parent bindings are released only after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
