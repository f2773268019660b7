/*
 * ButterKnife binding for SubscriptionPurchaseActivity. After the base binding, it binds the close
 * button both as the closeButton field and as a click target. The continue-with-ads link is wired
 * to the same close handler, and the buy button to the purchase handler. All three use debouncing
 * listeners. unbind clears the field, detaches the three listeners and then releases the base
 * bindings, and throws if run twice.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public final class SubscriptionPurchaseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SubscriptionPurchaseActivity target;

  private View view7f0a0111;

  private View view7f0a0134;

  private View view7f0a00e6;

  public SubscriptionPurchaseActivity_ViewBinding(SubscriptionPurchaseActivity target) {
    // The decor view is used as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SubscriptionPurchaseActivity_ViewBinding(final SubscriptionPurchaseActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the listener. castView then checks that the view is an
    // ImageView, and fails with the quoted field name if it is not.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseButtonClick'");
    target.closeButton = Utils.castView(view, R.id.close_button, "field 'closeButton'", ImageView.class);
    view7f0a0111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
    // The continue-with-ads link calls the same handler as the close button, so both leave the
    // screen the same way.
    view7f0a0134 = Utils.findRequiredView(source, R.id.continue_with_ads_link, "method 'onCloseButtonClick'");
    view7f0a0134.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
    view7f0a00e6 = Utils.findRequiredView(source, R.id.buy_button, "method 'onBuyButtonClick'");
    // Debouncing keeps a quick double tap from starting the purchase twice.
    view7f0a00e6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionPurchaseActivity target = this.target;
    // Prevents a second unbind from clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;

    view7f0a0111.setOnClickListener(null);
    view7f0a0111 = null;
    view7f0a0134.setOnClickListener(null);
    view7f0a0134 = null;
    view7f0a00e6.setOnClickListener(null);
    view7f0a00e6 = null;

    // The base bindings are released after this class's own, the reverse of setup.
    super.unbind();
  }
}
