/*
 * ButterKnife binding for LiveUpdatesActivity. The constructor runs the base binding first, then
 * looks up nine required views by id and stores each in the matching activity field. It also wires
 * the tutorial close button to closeTutorialClick through a debouncing listener. unbind undoes
 * this in reverse: it clears the activity fields, detaches the listener and finally clears the
 * base bindings. Calling unbind a second time throws.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.customview.SwitchLayout;

public class LiveUpdatesActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. Clearing it to null is what makes a second unbind
   * fail.
   */
  private LiveUpdatesActivity target;

  /**
   * Kept only so unbind can remove the click listener that was set on the close button.
   */
  private View view7f0a0111;

  public LiveUpdatesActivity_ViewBinding(LiveUpdatesActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LiveUpdatesActivity_ViewBinding(final LiveUpdatesActivity target, View source) {
    // The base bindings are set up before this class's own views.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent or the view is of another type, and
    // the quoted field name appears in that error message.
    target.tutorialLayout = Utils.findRequiredViewAsType(source, R.id.tutorial_layout, "field 'tutorialLayout'", RelativeLayout.class);
    target.tutorialPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'tutorialPager'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'pageIndicator'", InkPageIndicator.class);
    target.liveUpdatesLayout = Utils.findRequiredViewAsType(source, R.id.live_updates_layout, "field 'liveUpdatesLayout'", LinearLayout.class);
    target.awayTeamNameTV = Utils.findRequiredViewAsType(source, R.id.away_team_name, "field 'awayTeamNameTV'", TextView.class);
    target.homeTeamNameTV = Utils.findRequiredViewAsType(source, R.id.home_team_name, "field 'homeTeamNameTV'", TextView.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", FrameLayout.class);
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'switchLayout'", SwitchLayout.class);
    target.liveUpdatesRV = Utils.findRequiredViewAsType(source, R.id.live_updates_rv, "field 'liveUpdatesRV'", RecyclerView.class);
    view7f0a0111 = Utils.findRequiredView(source, R.id.close_button, "method 'closeTutorialClick'");
    // The debouncing listener ignores further clicks that arrive right after an accepted one, so a
    // double tap closes the tutorial once.
    view7f0a0111.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeTutorialClick();
      }
    });
  }

  @Override
  public void unbind() {
    LiveUpdatesActivity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tutorialLayout = null;
    target.tutorialPager = null;
    target.pageIndicator = null;
    target.liveUpdatesLayout = null;
    target.awayTeamNameTV = null;
    target.homeTeamNameTV = null;
    target.filterLayout = null;
    target.switchLayout = null;
    target.liveUpdatesRV = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it alive.
    view7f0a0111.setOnClickListener(null);
    view7f0a0111 = null;

    // The base bindings are released last, the reverse of the order they were created in.
    super.unbind();
  }
}
