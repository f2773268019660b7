/*
 * Binds the fragment_find_team layout: a ComposeView, a RecyclerView, and a toolbar area under a
 * LinearLayout root. That area is an AppBarLayout, a Toolbar and a SearchView. inflate creates the
 * tree and passes it to bind. bind resolves the five ids in a fixed order and builds the instance
 * only when all are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calbetor.tourneymachine_android.R;

public final class FragmentFindTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView findTeamAdLayout;

  @NonNull
  public final RecyclerView findTeamRv;

  /**
   * Typed as the appcompat SearchView; a view of another SearchView class under this id would fail
   * the assignment in bind with ClassCastException.
   */
  @NonNull
  public final SearchView findTeamSearchView;

  @NonNull
  public final Toolbar findTeamToolbar;

  @NonNull
  public final AppBarLayout findTeamToolbarHolder;

  /**
   * Private, so every instance comes from bind with all five views found.
   */
  private FragmentFindTeamBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView findTeamAdLayout, @NonNull RecyclerView findTeamRv,
      @NonNull SearchView findTeamSearchView, @NonNull Toolbar findTeamToolbar,
      @NonNull AppBarLayout findTeamToolbarHolder) {
    this.rootView = rootView;
    this.findTeamAdLayout = findTeamAdLayout;
    this.findTeamRv = findTeamRv;
    this.findTeamSearchView = findTeamSearchView;
    this.findTeamToolbar = findTeamToolbar;
    this.findTeamToolbarHolder = findTeamToolbarHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, with no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done by addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_find_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindTeamBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // The five ids are tried in order. For example, if findTeamToolbar and findTeamToolbarHolder
    // were both absent, the message names findTeamToolbar, the fourth id, and the fifth is never
    // looked up.
    missingId: {
      id = R.id.findTeamAdLayout;
      ComposeView findTeamAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (findTeamAdLayout == null) {
        break missingId;
      }

      id = R.id.findTeamRv;
      RecyclerView findTeamRv = ViewBindings.findChildViewById(rootView, id);
      if (findTeamRv == null) {
        break missingId;
      }

      id = R.id.findTeamSearchView;
      // findChildViewById returns the type the variable asks for, so a wrong view class under this
      // id shows up here as ClassCastException, not as a missing view.
      SearchView findTeamSearchView = ViewBindings.findChildViewById(rootView, id);
      if (findTeamSearchView == null) {
        break missingId;
      }

      id = R.id.findTeamToolbar;
      Toolbar findTeamToolbar = ViewBindings.findChildViewById(rootView, id);
      if (findTeamToolbar == null) {
        break missingId;
      }

      id = R.id.findTeamToolbarHolder;
      AppBarLayout findTeamToolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (findTeamToolbarHolder == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a LinearLayout fails with
      // ClassCastException.
      return new FragmentFindTeamBinding((LinearLayout) rootView, findTeamAdLayout, findTeamRv,
          findTeamSearchView, findTeamToolbar, findTeamToolbarHolder);
    }
    // id still holds the failed lookup; getResourceName turns it into the package:type/entry form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
