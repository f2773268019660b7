/*
 * Looks up the baseball editor's views in the inflated `source` hierarchy, stores them in the
 * fragment's fields, and wires click handlers. The seven ball, strike and out circles go to
 * `circleButtonClick`, the three base diamonds to `baseDiamondClick`, and the inning minus and
 * plus views to their own handlers. The superclass constructor runs first, so the base editor's
 * bindings exist before these are made. Each clickable view is also kept in a private field so
 * that `unbind` can detach its listener. `unbind` then clears the fragment's fields and listeners
 * before handing off to the superclass, and a second call throws.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class BaseballEditorFragment_ViewBinding extends BaseEditorFragment_ViewBinding {
  /**
   * Fragment being bound; set to null by `unbind`, which is how a repeated `unbind` is detected.
   */
  private BaseballEditorFragment target;

  /**
   * Each clickable view is held here as well as in the fragment so its listener can still be
   * removed after the fragment's fields are nulled; the two inning views are held only here.
   */
  private View view7f0a0094;

  private View view7f0a0095;

  private View view7f0a0096;

  private View view7f0a0451;

  private View view7f0a0452;

  private View view7f0a0345;

  private View view7f0a0346;

  private View view7f0a01b5;

  private View view7f0a0411;

  private View view7f0a049a;

  private View view7f0a0225;

  private View view7f0a0227;

  @UiThread
  public BaseballEditorFragment_ViewBinding(final BaseballEditorFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // `findRequiredViewAsType` both finds and casts the view, failing with the quoted field
    // description if the id is absent from `source` or the view has another type.
    target.awayBattingTurnTeamIV = Utils.findRequiredViewAsType(source, R.id.away_batting_turn, "field 'awayBattingTurnTeamIV'", ImageView.class);
    target.homeBattingTurnTeamIV = Utils.findRequiredViewAsType(source, R.id.home_batting_turn, "field 'homeBattingTurnTeamIV'", ImageView.class);
    target.inningTextTV = Utils.findRequiredViewAsType(source, R.id.inning_text, "field 'inningTextTV'", TextView.class);
    target.inningArrowIV = Utils.findRequiredViewAsType(source, R.id.inning_arrow, "field 'inningArrowIV'", ImageView.class);
    // Views that are both a field and a click target are found once as a plain `View`, then cast
    // for the field, so the same instance gets the listener; the description names both uses for
    // the failure message.
    view = Utils.findRequiredView(source, R.id.ball_1_text, "field 'ballOneTV' and method 'circleButtonClick'");
    target.ballOneTV = Utils.castView(view, R.id.ball_1_text, "field 'ballOneTV'", TextView.class);
    view7f0a0094 = view;
    // Butter Knife's debouncing listener forwards to `doClick` while dropping rapid repeated
    // clicks, so a double tap does not count twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the single `circleButtonClick` handler can tell which
        // of the seven circles was tapped.
        target.circleButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ball_2_text, "field 'ballTwoTV' and method 'circleButtonClick'");
    target.ballTwoTV = Utils.castView(view, R.id.ball_2_text, "field 'ballTwoTV'", TextView.class);
    view7f0a0095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circleButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ball_3_text, "field 'ballThreeTV' and method 'circleButtonClick'");
    target.ballThreeTV = Utils.castView(view, R.id.ball_3_text, "field 'ballThreeTV'", TextView.class);
    view7f0a0096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circleButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.strike_1_text, "field 'strikeOneTV' and method 'circleButtonClick'");
    target.strikeOneTV = Utils.castView(view, R.id.strike_1_text, "field 'strikeOneTV'", TextView.class);
    view7f0a0451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circleButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.strike_2_text, "field 'strikeTwoTV' and method 'circleButtonClick'");
    target.strikeTwoTV = Utils.castView(view, R.id.strike_2_text, "field 'strikeTwoTV'", TextView.class);
    view7f0a0452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circleButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_1_text, "field 'outOneTV' and method 'circleButtonClick'");
    target.outOneTV = Utils.castView(view, R.id.out_1_text, "field 'outOneTV'", TextView.class);
    view7f0a0345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circleButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_2_text, "field 'outTwoTV' and method 'circleButtonClick'");
    target.outTwoTV = Utils.castView(view, R.id.out_2_text, "field 'outTwoTV'", TextView.class);
    view7f0a0346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circleButtonClick(p0);
      }
    });
    // Base diamonds are stored as plain `View`, so no cast is done and any view type with this id
    // is accepted.
    view = Utils.findRequiredView(source, R.id.first_base_ed, "field 'firstBaseDiamond' and method 'baseDiamondClick'");
    target.firstBaseDiamond = view;
    view7f0a01b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baseDiamondClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_base_ed, "field 'secondBaseDiamond' and method 'baseDiamondClick'");
    target.secondBaseDiamond = view;
    view7f0a0411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baseDiamondClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_base_ed, "field 'thirdBaseDiamond' and method 'baseDiamondClick'");
    target.thirdBaseDiamond = view;
    view7f0a049a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baseDiamondClick(p0);
      }
    });
    // The inning minus and plus views have no fragment field, only a listener, and their handlers
    // take no argument.
    view = Utils.findRequiredView(source, R.id.inning_minus_sign, "method 'minusSignInningClick'");
    view7f0a0225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minusSignInningClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.inning_plus_sign, "method 'plusSignInningClick'");
    view7f0a0227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plusSignInningClick();
      }
    });
  }

  @Override
  public void unbind() {
    BaseballEditorFragment target = this.target;
    // Guards against unbinding twice, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding on to a destroyed view hierarchy.
    target.awayBattingTurnTeamIV = null;
    target.homeBattingTurnTeamIV = null;
    target.inningTextTV = null;
    target.inningArrowIV = null;
    target.ballOneTV = null;
    target.ballTwoTV = null;
    target.ballThreeTV = null;
    target.strikeOneTV = null;
    target.strikeTwoTV = null;
    target.outOneTV = null;
    target.outTwoTV = null;
    target.firstBaseDiamond = null;
    target.secondBaseDiamond = null;
    target.thirdBaseDiamond = null;

    // The anonymous listeners capture `target`, so clearing them removes the views' path back to
    // the fragment.
    view7f0a0094.setOnClickListener(null);
    view7f0a0094 = null;
    view7f0a0095.setOnClickListener(null);
    view7f0a0095 = null;
    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;
    view7f0a0451.setOnClickListener(null);
    view7f0a0451 = null;
    view7f0a0452.setOnClickListener(null);
    view7f0a0452 = null;
    view7f0a0345.setOnClickListener(null);
    view7f0a0345 = null;
    view7f0a0346.setOnClickListener(null);
    view7f0a0346 = null;
    view7f0a01b5.setOnClickListener(null);
    view7f0a01b5 = null;
    view7f0a0411.setOnClickListener(null);
    view7f0a0411 = null;
    view7f0a049a.setOnClickListener(null);
    view7f0a049a = null;
    view7f0a0225.setOnClickListener(null);
    view7f0a0225 = null;
    view7f0a0227.setOnClickListener(null);
    view7f0a0227 = null;

    // Superclass bindings are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
