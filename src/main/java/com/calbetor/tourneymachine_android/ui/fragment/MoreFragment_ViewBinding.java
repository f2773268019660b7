/*
 * Connects MoreFragment to its layout: it fills the fragment's view fields and attaches a
 * debouncing click listener for each clickable row, each listener calling the matching fragment
 * method. Each clickable view is also held in a field of this class, so unbind can detach its
 * listener even after the fragment's own fields are nulled. The constructor runs the
 * TmmBaseFragment binding first, and unbind undoes this class's work before handing on to the
 * superclass.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class MoreFragment_ViewBinding extends TmmBaseFragment_ViewBinding {
  /**
   * Non-null between construction and unbind; unbind nulls it and uses a null value to reject a
   * second call.
   */
  private MoreFragment target;

  /**
   * Own references to each view given a click listener, needed because the fragment fields are
   * cleared before the listeners are removed, and the reports item has no fragment field at all.
   */
  private View manageTournamentClickView;
  private View termsClickView;
  private View privacyClickView;
  private View doNotSellClickView;
  private View caNoticeClickView;
  private View removeAdsClickView;
  private View reportsItemClickView;

  @UiThread
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Found as a plain View with no type check, unlike the ViewGroup fields below.
    target.mDocumentsView = Utils.findRequiredView(source, R.id.preferences_documents, "field 'mDocumentsView'");
    target.mDocumentsListView = Utils.findRequiredViewAsType(source, R.id.preferences_documents_list, "field 'mDocumentsListView'", ViewGroup.class);
    target.mReportsView = Utils.findRequiredViewAsType(source, R.id.preferences_reports, "field 'mReportsView'", ViewGroup.class);
    // One lookup serves both the field and the listener; castView then throws if the view is not a
    // ViewGroup.
    view = Utils.findRequiredView(source, R.id.preferences_manage_tournament, "field 'mManageTournamentView' and method 'onManageTournamentItemClick'");
    target.mManageTournamentView = Utils.castView(view, R.id.preferences_manage_tournament, "field 'mManageTournamentView'", ViewGroup.class);
    manageTournamentClickView = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks until the main thread re-enables it,
    // so a rapid double tap calls the fragment handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManageTournamentItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.preferences_terms, "field 'mTermsView' and method 'onTermsItemClick'");
    target.mTermsView = Utils.castView(view, R.id.preferences_terms, "field 'mTermsView'", ViewGroup.class);
    termsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.preferences_privacy, "field 'mPrivacyView' and method 'onPrivacyItemClick'");
    target.mPrivacyView = Utils.castView(view, R.id.preferences_privacy, "field 'mPrivacyView'", ViewGroup.class);
    privacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.preferences_do_not_sell, "field 'mDoNotSellView' and method 'onDoNotSellItemClick'");
    target.mDoNotSellView = Utils.castView(view, R.id.preferences_do_not_sell, "field 'mDoNotSellView'", ViewGroup.class);
    doNotSellClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoNotSellItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.preferences_ca_notice, "field 'mCaNoticeView' and method 'onCaNoticeClick'");
    target.mCaNoticeView = Utils.castView(view, R.id.preferences_ca_notice, "field 'mCaNoticeView'", ViewGroup.class);
    caNoticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaNoticeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.preferences_remove_ads, "field 'mRemoveAdsView' and method 'onRemoveAdsItemClick'");
    target.mRemoveAdsView = Utils.castView(view, R.id.preferences_remove_ads, "field 'mRemoveAdsView'", ViewGroup.class);
    removeAdsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveAdsItemClick();
      }
    });
    target.mAppVersion = Utils.findRequiredViewAsType(source, R.id.preferences_app_version, "field 'mAppVersion'", TextView.class);
    // The reports item is bound only for its click handler; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.preferences_reports_item, "method 'onPitchClick'");
    reportsItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPitchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    // Throws on a second unbind instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared so the fragment no longer holds the destroyed view hierarchy.
    target.mDocumentsView = null;
    target.mDocumentsListView = null;
    target.mReportsView = null;
    target.mManageTournamentView = null;
    target.mTermsView = null;
    target.mPrivacyView = null;
    target.mDoNotSellView = null;
    target.mCaNoticeView = null;
    target.mRemoveAdsView = null;
    target.mAppVersion = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // fragment through the captured target.
    manageTournamentClickView.setOnClickListener(null);
    manageTournamentClickView = null;
    termsClickView.setOnClickListener(null);
    termsClickView = null;
    privacyClickView.setOnClickListener(null);
    privacyClickView = null;
    doNotSellClickView.setOnClickListener(null);
    doNotSellClickView = null;
    caNoticeClickView.setOnClickListener(null);
    caNoticeClickView = null;
    removeAdsClickView.setOnClickListener(null);
    removeAdsClickView = null;
    reportsItemClickView.setOnClickListener(null);
    reportsItemClickView = null;

    // Superclass bindings are released last.
    super.unbind();
  }
}
