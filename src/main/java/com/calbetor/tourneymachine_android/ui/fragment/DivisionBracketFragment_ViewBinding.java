/*
 * Binds the bracket fragment's WebView, progress bar and two ad ComposeViews from its inflated
 * layout, layered on the TabFragment binding handled by super. Construction binds base fields
 * first, then these four. unbind clears these four and then hands off to the base unbind, and it
 * may run only once.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.compose.ui.platform.ComposeView;

import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class DivisionBracketFragment_ViewBinding extends TabFragment_ViewBinding {
  private DivisionBracketFragment target;

  @UiThread
  public DivisionBracketFragment_ViewBinding(DivisionBracketFragment target, View source) {
    // Base views are bound before this class's fields, so the source view must satisfy both
    // layouts' required ids.
    super(target, source);
    this.target = target;

    target.bracketWebView = Utils.findRequiredViewAsType(source, R.id.bracketWebView, "field 'bracketWebView'", WebView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loadingIndicator, "field 'loadingIndicator'", ProgressBar.class);
    // Both ad slots must be ComposeView in the layout, or binding throws at construction.
    target.divBracketsBottomAdLayout = Utils.findRequiredViewAsType(source, R.id.bracketsBottomAdLayout, "field 'divBracketsBottomAdLayout'", ComposeView.class);
    target.divBracketsTopAdLayout = Utils.findRequiredViewAsType(source, R.id.bracketsTopAdLayout, "field 'divBracketsTopAdLayout'", ComposeView.class);
  }

  @Override
  public void unbind() {
    DivisionBracketFragment target = this.target;
    // A repeated unbind throws here, before reaching the base unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bracketWebView = null;
    target.loadingIndicator = null;
    target.divBracketsBottomAdLayout = null;
    target.divBracketsTopAdLayout = null;

    // Runs after this class's fields are cleared, so the base binding releases its own fields
    // last.
    super.unbind();
  }
}
