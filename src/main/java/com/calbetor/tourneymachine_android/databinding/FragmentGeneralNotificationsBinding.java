/*
 * Binds the general-notifications layout, rooted at a LinearLayout, to ten typed child references.
 * These are a toolbar and an AppBarLayout, two nested LinearLayouts, a button, an image, two texts
 * and two SwitchWithSubtitle toggles. Both inflate methods inflate the layout and pass the result
 * to bind, and bind can also take a view inflated elsewhere. bind looks up all ten children by ID
 * and throws at the first absent one, so any instance it returns holds only non-null references.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.customview.SwitchWithSubtitle;

public final class FragmentGeneralNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpenSettings;

  @NonNull
  public final ImageView ivNotificationBell;

  /**
   * Both LinearLayout fields here are children found by ID, distinct from the root LinearLayout
   * kept in rootView.
   */
  @NonNull
  public final LinearLayout llNotifDisabled;

  @NonNull
  public final LinearLayout llPrefToggles;

  /**
   * Typed as the project's SwitchWithSubtitle, so a different view class under this ID makes bind
   * throw ClassCastException when the found view is assigned.
   */
  @NonNull
  public final SwitchWithSubtitle swstPartners;

  @NonNull
  public final SwitchWithSubtitle swstSpecialOffers;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Held alongside toolbar. Each is looked up separately from the root, so bind does not depend on
   * one being inside the other.
   */
  @NonNull
  public final AppBarLayout toolbarHolder;

  @NonNull
  public final TextView tvNotifDisabled;

  @NonNull
  public final TextView tvNotifDisabledExpl;

  /**
   * Private, so only bind calls it, after each of the ten lookups has succeeded.
   */
  private FragmentGeneralNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOpenSettings, @NonNull ImageView ivNotificationBell,
      @NonNull LinearLayout llNotifDisabled, @NonNull LinearLayout llPrefToggles,
      @NonNull SwitchWithSubtitle swstPartners, @NonNull SwitchWithSubtitle swstSpecialOffers,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarHolder,
      @NonNull TextView tvNotifDisabled, @NonNull TextView tvNotifDisabledExpl) {
    this.rootView = rootView;
    this.btnOpenSettings = btnOpenSettings;
    this.ivNotificationBell = ivNotificationBell;
    this.llNotifDisabled = llNotifDisabled;
    this.llPrefToggles = llPrefToggles;
    this.swstPartners = swstPartners;
    this.swstSpecialOffers = swstSpecialOffers;
    this.toolbar = toolbar;
    this.toolbarHolder = toolbarHolder;
    this.tvNotifDisabled = tvNotifDisabled;
    this.tvNotifDisabledExpl = tvNotifDisabledExpl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. The manual addView below attaches it only
    // when asked, and throws if parent is null at that point.
    View root = inflater.inflate(R.layout.fragment_general_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralNotificationsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, from btnOpenSettings to tvNotifDisabledExpl. If only
    // toolbar_holder and tvNotifDisabled are absent, toolbar_holder is the one reported, because
    // the break leaves id at that value.
    missingId: {
      id = R.id.btnOpenSettings;
      Button btnOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSettings == null) {
        break missingId;
      }

      id = R.id.ivNotificationBell;
      ImageView ivNotificationBell = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationBell == null) {
        break missingId;
      }

      id = R.id.llNotifDisabled;
      LinearLayout llNotifDisabled = ViewBindings.findChildViewById(rootView, id);
      if (llNotifDisabled == null) {
        break missingId;
      }

      id = R.id.llPrefToggles;
      LinearLayout llPrefToggles = ViewBindings.findChildViewById(rootView, id);
      if (llPrefToggles == null) {
        break missingId;
      }

      id = R.id.swstPartners;
      SwitchWithSubtitle swstPartners = ViewBindings.findChildViewById(rootView, id);
      if (swstPartners == null) {
        break missingId;
      }

      id = R.id.swstSpecialOffers;
      SwitchWithSubtitle swstSpecialOffers = ViewBindings.findChildViewById(rootView, id);
      if (swstSpecialOffers == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_holder;
      AppBarLayout toolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }

      id = R.id.tvNotifDisabled;
      TextView tvNotifDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifDisabled == null) {
        break missingId;
      }

      id = R.id.tvNotifDisabledExpl;
      TextView tvNotifDisabledExpl = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifDisabledExpl == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentGeneralNotificationsBinding((LinearLayout) rootView, btnOpenSettings,
          ivNotificationBell, llNotifDisabled, llPrefToggles, swstPartners, swstSpecialOffers,
          toolbar, toolbarHolder, tvNotifDisabled, tvNotifDisabledExpl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
