/*
 * Wires a BaseEditorFragment to its layout. The constructor looks up each required view in the
 * source and stores the four view fields on the fragment. It attaches debouncing click listeners
 * that call the two score methods and closeButtonClick. The three clickable views are kept so that
 * unbind can detach their listeners, and unbind then clears every field and may run only once.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.customview.ProgressButton;

public class BaseEditorFragment_ViewBinding implements Unbinder {
  private BaseEditorFragment target;

  private View view2131361932;

  private View view2131362313;

  private View view2131362065;

  /**
   * findRequiredView fails when an id is missing from the layout; the description strings name the
   * field or method that needed it, so the error shows which binding broke.
   */
  public BaseEditorFragment_ViewBinding(final BaseEditorFragment target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the typed field and the click listener, through the shared local view.
    target.awayTeamScoreTV = Utils.castView(view = Utils.findRequiredView(source, R.id.away_team_score, "field 'awayTeamScoreTV' and method 'awayTeamScoreClick'"), R.id.away_team_score, "field 'awayTeamScoreTV'", TextView.class);
    view2131361932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.awayTeamScoreClick();
      }
    });
    target.homeTeamScoreTV = Utils.castView(view = Utils.findRequiredView(source, R.id.home_team_score, "field 'homeTeamScoreTV' and method 'homeTeamScoreClick'"), R.id.home_team_score, "field 'homeTeamScoreTV'", TextView.class);
    view2131362313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeTeamScoreClick();
      }
    });
    target.closePostButtonsLayout = Utils.findRequiredViewAsType(source, R.id.close_post_buttons, "field 'closePostButtonsLayout'", RelativeLayout.class);
    target.mProgressButton = Utils.findRequiredViewAsType(source, R.id.post_update_button, "field 'mProgressButton'", ProgressButton.class);
    // The close button is looked up only for its listener; no field on the fragment receives it.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'closeButtonClick'");
    view2131362065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseEditorFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.awayTeamScoreTV = null;
    target.homeTeamScoreTV = null;
    target.closePostButtonsLayout = null;
    target.mProgressButton = null;

    // Removing the listeners stops the views from holding on to the fragment after unbinding.
    view2131361932.setOnClickListener(null);
    view2131361932 = null;
    view2131362313.setOnClickListener(null);
    view2131362313 = null;
    view2131362065.setOnClickListener(null);
    view2131362065 = null;
  }
}
