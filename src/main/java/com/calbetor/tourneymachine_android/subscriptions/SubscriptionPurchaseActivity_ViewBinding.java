/*
 * Wires the subscription purchase screen's views to its activity. After the base class binds its
 * own views, it stores the close button field and attaches click handlers to three views. The
 * close button and the continue-with-ads link both call onCloseButtonClick, and the buy button
 * calls onBuyButtonClick. Each clicked view is kept in a field so that unbind can detach its
 * listener before passing control to the base unbind.
 */
package com.calbetor.tourneymachine_android.subscriptions;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.activity.BaseActivity_ViewBinding;

public final class SubscriptionPurchaseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SubscriptionPurchaseActivity target;

  private View closeButtonView;

  private View continueWithAdsLinkView;

  private View buyButtonView;

  @UiThread
  public SubscriptionPurchaseActivity_ViewBinding(SubscriptionPurchaseActivity target) {
    // With no view given, lookups run over the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionPurchaseActivity_ViewBinding(final SubscriptionPurchaseActivity target,
      View source) {
    // Base activity views are bound before this class does its own lookups.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'onCloseButtonClick'");
    target.closeButton = Utils.castView(view, R.id.close_button, "field 'closeButton'", ImageView.class);
    closeButtonView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
    // This link gets no field and only forwards clicks to the same close handler as the close
    // button.
    view = Utils.findRequiredView(source, R.id.continue_with_ads_link, "method 'onCloseButtonClick'");
    continueWithAdsLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_button, "method 'onBuyButtonClick'");
    buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionPurchaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    continueWithAdsLinkView.setOnClickListener(null);
    continueWithAdsLinkView = null;
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;

    // Runs last, so the base class clears its own bindings only after this class's listeners are
    // gone.
    super.unbind();
  }
}
