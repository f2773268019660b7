/*
 * Looks up all six child views of a ClickableItemView by id, stores them in its fields, and clears
 * them all on unbind. Every lookup is required, so a layout missing any of the ids fails at bind
 * time with an exception naming the field, rather than leaving it null.
 */
package com.calbetor.tourneymachine_android.ui.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class ClickableItemView_ViewBinding implements Unbinder {
  private ClickableItemView target;

  @UiThread
  public ClickableItemView_ViewBinding(ClickableItemView target) {
    // The view itself is the search root, matching ButterKnife.bind(this, this) in
    // ClickableItemView.
    this(target, target);
  }

  @UiThread
  public ClickableItemView_ViewBinding(ClickableItemView target, View source) {
    this.target = target;

    // No type cast is needed, since topLineView is declared as a plain View.
    target.topLineView = Utils.findRequiredView(source, R.id.clickableItemMainTopLine, "field 'topLineView'");
    target.mainTextTV = Utils.findRequiredViewAsType(source, R.id.clickableItemMainText, "field 'mainTextTV'", TextView.class);
    target.subTextTV = Utils.findRequiredViewAsType(source, R.id.clickableItemSubText, "field 'subTextTV'", TextView.class);
    target.noteLabelTV = Utils.findRequiredViewAsType(source, R.id.clickableItemNote, "field 'noteLabelTV'", TextView.class);
    target.rightChevronTV = Utils.findRequiredViewAsType(source, R.id.clickableItemRightChevron, "field 'rightChevronTV'", TextView.class);
    target.sponsorLogoIV = Utils.findRequiredViewAsType(source, R.id.clickableItemSponsorLogo, "field 'sponsorLogoIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClickableItemView target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLineView = null;
    target.mainTextTV = null;
    target.subTextTV = null;
    target.noteLabelTV = null;
    target.rightChevronTV = null;
    target.sponsorLogoIV = null;
  }
}
