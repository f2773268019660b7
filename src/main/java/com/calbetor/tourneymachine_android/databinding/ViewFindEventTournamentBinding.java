/*
 * Gives typed, final access to the views of the view_find_event_tournament layout, so a caller can
 * fill in each displayed field. inflate builds the layout and hands the result to bind, and bind
 * can also wrap a tree that already exists. bind treats the root LinearLayout as
 * clickableTournamentLl, then requires eleven child views in a fixed order. It fails on the first
 * one missing and otherwise passes all of them to the private constructor. After construction, the
 * fields never change, and getRoot returns the same LinearLayout as clickableTournamentLl.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewFindEventTournamentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because it is taken from the root by a cast, not by a
   * lookup.
   */
  @NonNull
  public final LinearLayout clickableTournamentLl;

  @NonNull
  public final LinearLayout registrationLinearLayout;

  @NonNull
  public final ImageView threeDots;

  @NonNull
  public final TextView tournamentDate;

  @NonNull
  public final TextView tournamentDateIcon;

  @NonNull
  public final TextView tournamentLocation;

  @NonNull
  public final TextView tournamentLocationIcon;

  /**
   * Typed as CircleImageView from the de.hdodenhof library. If the layout declares a different
   * view class under tournament_logo, the lookup in bind fails with a ClassCastException rather
   * than returning null.
   */
  @NonNull
  public final CircleImageView tournamentLogo;

  @NonNull
  public final TextView tournamentName;

  @NonNull
  public final TextView tournamentRegistration;

  @NonNull
  public final TextView tournamentRegistrationIcon;

  @NonNull
  public final TextView tournamentSport;

  @NonNull
  public final TextView tournamentSportIcon;

  /**
   * Private, so every instance comes from bind, which passes a constructor argument only after
   * that view has passed its null check.
   */
  private ViewFindEventTournamentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clickableTournamentLl,
      @NonNull LinearLayout registrationLinearLayout, @NonNull ImageView threeDots,
      @NonNull TextView tournamentDate, @NonNull TextView tournamentDateIcon,
      @NonNull TextView tournamentLocation, @NonNull TextView tournamentLocationIcon,
      @NonNull CircleImageView tournamentLogo, @NonNull TextView tournamentName,
      @NonNull TextView tournamentRegistration, @NonNull TextView tournamentRegistrationIcon,
      @NonNull TextView tournamentSport, @NonNull TextView tournamentSportIcon) {
    this.rootView = rootView;
    this.clickableTournamentLl = clickableTournamentLl;
    this.registrationLinearLayout = registrationLinearLayout;
    this.threeDots = threeDots;
    this.tournamentDate = tournamentDate;
    this.tournamentDateIcon = tournamentDateIcon;
    this.tournamentLocation = tournamentLocation;
    this.tournamentLocationIcon = tournamentLocationIcon;
    this.tournamentLogo = tournamentLogo;
    this.tournamentName = tournamentName;
    this.tournamentRegistration = tournamentRegistration;
    this.tournamentRegistrationIcon = tournamentRegistrationIcon;
    this.tournamentSport = tournamentSport;
    this.tournamentSportIcon = tournamentSportIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFindEventTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. Without a parent, the inflater drops the layout_* attributes on the
    // root, so a row added to a list or other container should go through the three-argument
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFindEventTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false here so the inflater returns the layout root rather than parent. When attaching
    // is requested, the view is added by hand on the next lines, and bind still receives the root.
    View root = inflater.inflate(R.layout.view_find_event_tournament, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFindEventTournamentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the view being searched for, so after a break it names the
    // failed view. Lookups run top to bottom. For example, if tournament_logo is missing, id holds
    // R.id.tournament_logo, and the name, registration and sport lookups after it are skipped.
    missingId: {
      // Needs no null check, since the root itself is used. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout clickableTournamentLl = (LinearLayout) rootView;

      id = R.id.registrationLinearLayout;
      // findChildViewById looks only among the descendants of rootView, which is why the root view
      // needed the direct cast above.
      LinearLayout registrationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationLinearLayout == null) {
        break missingId;
      }

      id = R.id.three_dots;
      ImageView threeDots = ViewBindings.findChildViewById(rootView, id);
      if (threeDots == null) {
        break missingId;
      }

      id = R.id.tournament_date;
      TextView tournamentDate = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDate == null) {
        break missingId;
      }

      id = R.id.tournament_date_icon;
      TextView tournamentDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDateIcon == null) {
        break missingId;
      }

      id = R.id.tournament_location;
      TextView tournamentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tournamentLocation == null) {
        break missingId;
      }

      id = R.id.tournament_location_icon;
      TextView tournamentLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (tournamentLocationIcon == null) {
        break missingId;
      }

      id = R.id.tournament_logo;
      CircleImageView tournamentLogo = ViewBindings.findChildViewById(rootView, id);
      if (tournamentLogo == null) {
        break missingId;
      }

      id = R.id.tournament_name;
      TextView tournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tournamentName == null) {
        break missingId;
      }

      id = R.id.tournament_registration;
      TextView tournamentRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tournamentRegistration == null) {
        break missingId;
      }

      id = R.id.tournament_registration_icon;
      TextView tournamentRegistrationIcon = ViewBindings.findChildViewById(rootView, id);
      if (tournamentRegistrationIcon == null) {
        break missingId;
      }

      id = R.id.tournament_sport;
      TextView tournamentSport = ViewBindings.findChildViewById(rootView, id);
      if (tournamentSport == null) {
        break missingId;
      }

      id = R.id.tournament_sport_icon;
      TextView tournamentSportIcon = ViewBindings.findChildViewById(rootView, id);
      if (tournamentSportIcon == null) {
        break missingId;
      }

      return new ViewFindEventTournamentBinding((LinearLayout) rootView, clickableTournamentLl,
          registrationLinearLayout, threeDots, tournamentDate, tournamentDateIcon,
          tournamentLocation, tournamentLocationIcon, tournamentLogo, tournamentName,
          tournamentRegistration, tournamentRegistrationIcon, tournamentSport,
          tournamentSportIcon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/entry
    // form, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
