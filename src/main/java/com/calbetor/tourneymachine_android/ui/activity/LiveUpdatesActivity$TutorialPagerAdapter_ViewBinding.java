/*
 * Attaches the tutorial pager adapter's single image field to a view under a given page root and
 * clears it again in unbind. Unbinding twice throws IllegalStateException.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class LiveUpdatesActivity$TutorialPagerAdapter_ViewBinding implements Unbinder {

  private LiveUpdatesActivity.TutorialPagerAdapter target;

  public LiveUpdatesActivity$TutorialPagerAdapter_ViewBinding(
      LiveUpdatesActivity.TutorialPagerAdapter target, View source) {
    this.target = target;

    // The lookup fails if the page root has no tutorial_page ImageView.
    target.tutorialPageIV = Utils.findRequiredViewAsType(source, R.id.tutorial_page, "field 'tutorialPageIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveUpdatesActivity.TutorialPagerAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tutorialPageIV = null;
  }
}
