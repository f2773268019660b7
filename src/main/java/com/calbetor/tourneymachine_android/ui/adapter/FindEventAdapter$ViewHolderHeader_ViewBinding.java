/*
 * Binds the three clickable rows of the find-event list header into the holder's fields, each
 * found by id and required to exist, and clears them again in unbind, which throws if called a
 * second time.
 */
package com.calbetor.tourneymachine_android.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class FindEventAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private FindEventAdapter.ViewHolderHeader target;

  public FindEventAdapter$ViewHolderHeader_ViewBinding(FindEventAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    // These are plain View fields, so no type cast is checked; the holder attaches its own click
    // listener to each.
    target.atEvent = Utils.findRequiredView(source, R.id.find_event_at_event, "field 'atEvent'");
    target.searchEvent = Utils.findRequiredView(source, R.id.find_event_search, "field 'searchEvent'");
    target.searchEventRegOpen = Utils.findRequiredView(source, R.id.find_event_search_reg_open, "field 'searchEventRegOpen'");
  }

  @Override
  public void unbind() {
    FindEventAdapter.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atEvent = null;
    target.searchEvent = null;
    target.searchEventRegOpen = null;
  }
}
