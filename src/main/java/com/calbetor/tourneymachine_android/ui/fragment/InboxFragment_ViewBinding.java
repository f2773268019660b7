/*
 * Binds the empty-state layout, message container, loading indicator and ad view of the inbox
 * layout to the fragment's fields after the base binding runs. unbind nulls all four and then
 * clears the base bindings. It throws if called a second time, because target is already cleared.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;

import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class InboxFragment_ViewBinding extends TabFragment_ViewBinding {
  private InboxFragment target;

  public InboxFragment_ViewBinding(InboxFragment target, View source) {
    super(target, source);

    this.target = target;

    target.noMessageLL = Utils.findRequiredViewAsType(source, R.id.noMessageLinearLayout, "field 'noMessageLL'", LinearLayout.class);
    target.messageLL = Utils.findRequiredViewAsType(source, R.id.messageLinearLayout, "field 'messageLL'", LinearLayout.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
    target.mInboxAdLayout = Utils.findRequiredViewAsType(source, R.id.inboxAdLayout, "field 'mInboxAdLayout'", ComposeView.class);
  }

  @Override
  public void unbind() {
    InboxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noMessageLL = null;
    target.messageLL = null;
    target.loadingIndicator = null;
    target.mInboxAdLayout = null;

    super.unbind();
  }
}
