/*
 * Gives typed access to the fourteen views of the activity_live_updates layout, including the
 * third-party CircleImageView and InkPageIndicator and the app's SwitchLayout. inflate creates the
 * view tree and hands it to bind. bind resolves every child ID in turn and either returns a fully
 * populated binding or throws an exception naming the first absent ID. The binding only holds
 * references and does no setup on the views.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.customview.SwitchLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityLiveUpdatesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView awayTeamLogo;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout filterLayout;

  @NonNull
  public final CircleImageView homeTeamLogo;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final InkPageIndicator indicator;

  @NonNull
  public final LinearLayout liveUpdatesLayout;

  @NonNull
  public final RecyclerView liveUpdatesRv;

  @NonNull
  public final ViewPager pager;

  /**
   * Only the FrameLayout container is bound here; nothing in this class places a fragment in it.
   */
  @NonNull
  public final FrameLayout scoreboardFragment;

  @NonNull
  public final SwitchLayout switchLayout;

  @NonNull
  public final LinearLayout teamsLayout;

  @NonNull
  public final RelativeLayout tutorialLayout;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private ActivityLiveUpdatesBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView awayTeamLogo, @NonNull TextView awayTeamName,
      @NonNull ImageView closeButton, @NonNull FrameLayout filterLayout,
      @NonNull CircleImageView homeTeamLogo, @NonNull TextView homeTeamName,
      @NonNull InkPageIndicator indicator, @NonNull LinearLayout liveUpdatesLayout,
      @NonNull RecyclerView liveUpdatesRv, @NonNull ViewPager pager,
      @NonNull FrameLayout scoreboardFragment, @NonNull SwitchLayout switchLayout,
      @NonNull LinearLayout teamsLayout, @NonNull RelativeLayout tutorialLayout) {
    this.rootView = rootView;
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamName = awayTeamName;
    this.closeButton = closeButton;
    this.filterLayout = filterLayout;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamName = homeTeamName;
    this.indicator = indicator;
    this.liveUpdatesLayout = liveUpdatesLayout;
    this.liveUpdatesRv = liveUpdatesRv;
    this.pager = pager;
    this.scoreboardFragment = scoreboardFragment;
    this.switchLayout = switchLayout;
    this.teamsLayout = teamsLayout;
    this.tutorialLayout = tutorialLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    // The convenience form uses no parent and does not attach, so the root keeps no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag is fixed here and attaching happens through addView below, so bind always
    // gets the inflated root itself rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_live_updates, parent, false);
    // A true attachToParent with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveUpdatesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block is a single exit for every failed lookup: break skips the constructor and
    // falls through to the exception, with id still holding the ID that failed.
    missingId: {
      id = R.id.away_team_logo;
      CircleImageView awayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLogo == null) {
        break missingId;
      }

      id = R.id.away_team_name;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      FrameLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.home_team_logo;
      CircleImageView homeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLogo == null) {
        break missingId;
      }

      id = R.id.home_team_name;
      TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.indicator;
      // A view with this ID that is not an InkPageIndicator throws ClassCastException here instead
      // of the missing-view message, and the same holds for the other typed lookups.
      InkPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.live_updates_layout;
      LinearLayout liveUpdatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveUpdatesLayout == null) {
        break missingId;
      }

      id = R.id.live_updates_rv;
      RecyclerView liveUpdatesRv = ViewBindings.findChildViewById(rootView, id);
      if (liveUpdatesRv == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.scoreboard_fragment;
      FrameLayout scoreboardFragment = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardFragment == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      SwitchLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.teams_layout;
      LinearLayout teamsLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamsLayout == null) {
        break missingId;
      }

      // This is the last lookup, so a missing tutorial_layout is reported only when all thirteen
      // earlier IDs were found.
      id = R.id.tutorial_layout;
      RelativeLayout tutorialLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several parameters share a
      // type, so a swap would still compile.
      return new ActivityLiveUpdatesBinding((LinearLayout) rootView, awayTeamLogo, awayTeamName,
          closeButton, filterLayout, homeTeamLogo, homeTeamName, indicator, liveUpdatesLayout,
          liveUpdatesRv, pager, scoreboardFragment, switchLayout, teamsLayout, tutorialLayout);
    }
    // For example, a missing close_button yields a message ending in id/close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
