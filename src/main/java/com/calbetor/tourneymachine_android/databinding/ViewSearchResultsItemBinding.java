/*
 * Gives typed access to a tournament search-result row. The row is a LinearLayout root with a
 * circular logo and TextViews for name, date, location, sport and registration, most paired with
 * icon TextViews, plus a nested registration LinearLayout. The inflate overloads produce the row
 * and feed it to bind. bind finds eleven children by id in a fixed order, takes the root itself as
 * searchResultLayout, and builds the holder only if every lookup returns a view. The first missing
 * id ends the lookups and is reported by name in a NullPointerException.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewSearchResultsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested layout found by id, distinct from the root.
   */
  @NonNull
  public final LinearLayout registrationLinearLayout;

  /**
   * Always the same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout searchResultLayout;

  @NonNull
  public final TextView tournamentDate;

  @NonNull
  public final TextView tournamentDateIcon;

  @NonNull
  public final TextView tournamentLocation;

  @NonNull
  public final TextView tournamentLocationIcon;

  /**
   * The lookup result is typed as CircleImageView, so the view with this id must be that class or
   * a subclass. Otherwise bind throws ClassCastException.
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

  private ViewSearchResultsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout registrationLinearLayout, @NonNull LinearLayout searchResultLayout,
      @NonNull TextView tournamentDate, @NonNull TextView tournamentDateIcon,
      @NonNull TextView tournamentLocation, @NonNull TextView tournamentLocationIcon,
      @NonNull CircleImageView tournamentLogo, @NonNull TextView tournamentName,
      @NonNull TextView tournamentRegistration, @NonNull TextView tournamentRegistrationIcon,
      @NonNull TextView tournamentSport, @NonNull TextView tournamentSportIcon) {
    this.rootView = rootView;
    this.registrationLinearLayout = registrationLinearLayout;
    this.searchResultLayout = searchResultLayout;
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
  public static ViewSearchResultsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout params are not taken from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchResultsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params without adding the view. Adding
    // happens below only when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.view_search_results_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchResultsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null. For example, with both the date
    // and the logo missing, only the date id is reported because it is checked first.
    missingId: {
      id = R.id.registrationLinearLayout;
      LinearLayout registrationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationLinearLayout == null) {
        break missingId;
      }

      // The root is cast between lookups, so a non-LinearLayout root throws ClassCastException
      // before the remaining children are checked.
      LinearLayout searchResultLayout = (LinearLayout) rootView;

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

      // Both the root and searchResultLayout arguments are the same view here; the other eleven
      // are the children found above.
      return new ViewSearchResultsItemBinding((LinearLayout) rootView, registrationLinearLayout,
          searchResultLayout, tournamentDate, tournamentDateIcon, tournamentLocation,
          tournamentLocationIcon, tournamentLogo, tournamentName, tournamentRegistration,
          tournamentRegistrationIcon, tournamentSport, tournamentSportIcon);
    }
    // id still holds the lookup that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
