/*
 * Binds the twelve views of a tournament search-result row to the fields of a
 * SearchResultsAdapter.ViewHolder by id, and clears them on unbind. Each lookup names its field in
 * the error text, so a missing or mistyped view fails at construction with that name rather than
 * later as a null field. unbind nulls the target before the fields, so a repeated call throws
 * IllegalStateException.
 */
package com.calbetor.tourneymachine_android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class SearchResultsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultsAdapter.ViewHolder target;

  public SearchResultsAdapter$ViewHolder_ViewBinding(SearchResultsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // searchResultLL must be found here, because the ViewHolder sets its click listener right
    // after binding.
    target.searchResultLL = Utils.findRequiredViewAsType(source, R.id.search_result_layout, "field 'searchResultLL'", LinearLayout.class);
    target.logoIV = Utils.findRequiredViewAsType(source, R.id.tournament_logo, "field 'logoIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tournament_name, "field 'nameTV'", TextView.class);
    target.sportIconTV = Utils.findRequiredViewAsType(source, R.id.tournament_sport_icon, "field 'sportIconTV'", TextView.class);
    target.sportTV = Utils.findRequiredViewAsType(source, R.id.tournament_sport, "field 'sportTV'", TextView.class);
    // The date, location and registration icon views bound next to their text views are filled
    // once with font glyphs by the ViewHolder, not on each bind.
    target.dateIconTV = Utils.findRequiredViewAsType(source, R.id.tournament_date_icon, "field 'dateIconTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.tournament_date, "field 'dateTV'", TextView.class);
    target.locationIconTV = Utils.findRequiredViewAsType(source, R.id.tournament_location_icon, "field 'locationIconTV'", TextView.class);
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.tournament_location, "field 'locationTV'", TextView.class);
    target.registrationIconTV = Utils.findRequiredViewAsType(source, R.id.tournament_registration_icon, "field 'registrationIconTV'", TextView.class);
    target.registrationTV = Utils.findRequiredViewAsType(source, R.id.tournament_registration, "field 'registrationTV'", TextView.class);
    // registrationLL wraps the registration row, which the adapter shows or hides as a whole.
    target.registrationLL = Utils.findRequiredViewAsType(source, R.id.registration_ll, "field 'registrationLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this holder's references to the row's views.
    target.searchResultLL = null;
    target.logoIV = null;
    target.nameTV = null;
    target.sportIconTV = null;
    target.sportTV = null;
    target.dateIconTV = null;
    target.dateTV = null;
    target.locationIconTV = null;
    target.locationTV = null;
    target.registrationIconTV = null;
    target.registrationTV = null;
    target.registrationLL = null;
  }
}
