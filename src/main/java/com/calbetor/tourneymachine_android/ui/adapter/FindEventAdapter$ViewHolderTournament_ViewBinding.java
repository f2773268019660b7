/*
 * Binds the twelve views of one tournament row into the holder's fields by id, each checked to
 * exist and to match the declared widget type, and clears them in unbind. No click handlers are
 * wired here; the holder sets its own on the row and on the three-dots icon. unbind throws if the
 * target was already cleared.
 */
package com.calbetor.tourneymachine_android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class FindEventAdapter$ViewHolderTournament_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private FindEventAdapter.ViewHolderTournament target;

  public FindEventAdapter$ViewHolderTournament_ViewBinding(
      FindEventAdapter.ViewHolderTournament target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is absent or the view is
    // not an ImageView, so the layout and the holder's field types must stay in step.
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.tournament_logo, "field 'logoImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tournament_name, "field 'nameTextView'", TextView.class);
    target.sportIconTextView = Utils.findRequiredViewAsType(source, R.id.tournament_sport_icon, "field 'sportIconTextView'", TextView.class);
    target.sportTextView = Utils.findRequiredViewAsType(source, R.id.tournament_sport, "field 'sportTextView'", TextView.class);
    target.datesIconTextView = Utils.findRequiredViewAsType(source, R.id.tournament_date_icon, "field 'datesIconTextView'", TextView.class);
    target.datesTextView = Utils.findRequiredViewAsType(source, R.id.tournament_date, "field 'datesTextView'", TextView.class);
    target.locationIconTextView = Utils.findRequiredViewAsType(source, R.id.tournament_location_icon, "field 'locationIconTextView'", TextView.class);
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.tournament_location, "field 'locationTextView'", TextView.class);
    target.registrationLinearLayout = Utils.findRequiredViewAsType(source, R.id.registration_ll, "field 'registrationLinearLayout'", LinearLayout.class);
    target.registrationIconTextView = Utils.findRequiredViewAsType(source, R.id.tournament_registration_icon, "field 'registrationIconTextView'", TextView.class);
    target.registrationTextView = Utils.findRequiredViewAsType(source, R.id.tournament_registration, "field 'registrationTextView'", TextView.class);
    target.threeDotsImageView = Utils.findRequiredViewAsType(source, R.id.three_dots, "field 'threeDotsImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FindEventAdapter.ViewHolderTournament target = this.target;
    // Clearing target before the fields makes a second unbind fail at this check rather than
    // repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the holder's view references lets the row views be released even while the holder
    // object is still referenced.
    target.logoImageView = null;
    target.nameTextView = null;
    target.sportIconTextView = null;
    target.sportTextView = null;
    target.datesIconTextView = null;
    target.datesTextView = null;
    target.locationIconTextView = null;
    target.locationTextView = null;
    target.registrationLinearLayout = null;
    target.registrationIconTextView = null;
    target.registrationTextView = null;
    target.threeDotsImageView = null;
  }
}
