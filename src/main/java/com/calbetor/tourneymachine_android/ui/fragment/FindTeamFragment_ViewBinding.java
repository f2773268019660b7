/*
 * Binds the search view, result list, toolbar and ad view of the team search layout to the
 * fragment's fields after the base binding runs. unbind nulls all four, then clears the base
 * bindings. A second call throws.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class FindTeamFragment_ViewBinding extends TabFragment_ViewBinding {
  private FindTeamFragment target;

  public FindTeamFragment_ViewBinding(FindTeamFragment target, View source) {
    super(target, source);

    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.findTeamSearchView, "field 'searchView'", SearchView.class);
    target.mFindTeamRecyclerView = Utils.findRequiredViewAsType(source, R.id.findTeamRv, "field 'mFindTeamRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.findTeamToolbar, "field 'mToolbar'", Toolbar.class);
    target.findTeamAdLayout = Utils.findRequiredViewAsType(source, R.id.findTeamAdLayout, "field 'findTeamAdLayout'", ComposeView.class);
  }

  @Override
  public void unbind() {
    FindTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.mFindTeamRecyclerView = null;
    target.mToolbar = null;
    target.findTeamAdLayout = null;

    super.unbind();
  }
}
