/*
 * Gives typed access to the views of the activity_subscription_purchase layout. inflate builds the
 * tree and passes it to bind, which looks up nine child views by id in a fixed order, stopping at
 * the first one missing and throwing a NullPointerException that names it. The root is cast to
 * LinearLayout and stored twice, as rootView and as aspMainLayout. All fields are final, so a
 * binding reflects only the views present when bind ran.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ActivitySubscriptionPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Not looked up: bind assigns the root itself here, so it is the same object as getRoot's
   * result.
   */
  @NonNull
  public final LinearLayout aspMainLayout;

  @NonNull
  public final TextView buyButton;

  @NonNull
  public final FrameLayout buyButtonContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView continueWithAdsLink;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView purchaseFinalizingText;

  @NonNull
  public final RelativeLayout waitingLayout;

  private ActivitySubscriptionPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull LinearLayout aspMainLayout,
      @NonNull TextView buyButton, @NonNull FrameLayout buyButtonContainer,
      @NonNull ImageView closeButton, @NonNull TextView continueWithAdsLink,
      @NonNull LinearLayout descriptionLayout, @NonNull ProgressBar loadingIndicator,
      @NonNull TextView purchaseFinalizingText, @NonNull RelativeLayout waitingLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.aspMainLayout = aspMainLayout;
    this.buyButton = buyButton;
    this.buyButtonContainer = buyButtonContainer;
    this.closeButton = closeButton;
    this.continueWithAdsLink = continueWithAdsLink;
    this.descriptionLayout = descriptionLayout;
    this.loadingIndicator = loadingIndicator;
    this.purchaseFinalizingText = purchaseFinalizingText;
    this.waitingLayout = waitingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is left to the addView
    // below, which dereferences parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_subscription_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order; for example, if both buy_button and close_button are absent,
    // buy_button is checked first and is the one named in the exception.
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // This cast runs after action_layout is found, so with a missing action_layout the
      // missing-view error wins over a wrong root type.
      LinearLayout aspMainLayout = (LinearLayout) rootView;

      id = R.id.buy_button;
      TextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.buy_button_container;
      FrameLayout buyButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyButtonContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.continue_with_ads_link;
      TextView continueWithAdsLink = ViewBindings.findChildViewById(rootView, id);
      if (continueWithAdsLink == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.purchase_finalizing_text;
      TextView purchaseFinalizingText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseFinalizingText == null) {
        break missingId;
      }

      id = R.id.waiting_layout;
      // The lookup result is generic, so a view with this id that is not a RelativeLayout fails at
      // this assignment with ClassCastException.
      RelativeLayout waitingLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitingLayout == null) {
        break missingId;
      }

      // This second cast of the same root to LinearLayout cannot fail once the earlier cast has
      // succeeded.
      return new ActivitySubscriptionPurchaseBinding((LinearLayout) rootView, actionLayout,
          aspMainLayout, buyButton, buyButtonContainer, closeButton, continueWithAdsLink,
          descriptionLayout, loadingIndicator, purchaseFinalizingText, waitingLayout);
    }
    // id still holds the last value assigned before the break, which is exactly the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
