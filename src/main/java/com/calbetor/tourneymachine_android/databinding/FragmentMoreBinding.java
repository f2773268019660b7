/*
 * Wraps the inflated fragment_more layout in an object whose final fields hold each named child
 * view, so callers reach them without repeated lookups. Both inflate overloads load
 * R.layout.fragment_more and hand the root to bind. bind can also be called directly on a view
 * inflated elsewhere. It resolves every required id in a fixed order and builds the object through
 * the private constructor. Eight of the fields are ViewMoreItemBinding objects built from included
 * item views rather than the views themselves. Once built, the object only hands out the
 * references it holds and never repeats a lookup.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; bind casts it to FrameLayout before any
   * child lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind fills this field by casting the root itself rather than looking
   * up a child.
   */
  @NonNull
  public final FrameLayout fragmentMainLayout;

  /**
   * Holds the object returned by ViewMoreItemBinding.bind for the included view with this id, not
   * the view that was found.
   */
  @NonNull
  public final ViewMoreItemBinding preferenceAdChoices;

  @NonNull
  public final LinearLayout preferencesAboutApp;

  @NonNull
  public final TextView preferencesAppVersion;

  @NonNull
  public final ViewMoreItemBinding preferencesCANotice;

  @NonNull
  public final LinearLayout preferencesDocuments;

  @NonNull
  public final LinearLayout preferencesDocumentsList;

  @NonNull
  public final ViewMoreItemBinding preferencesGeneralNotif;

  @NonNull
  public final ViewMoreItemBinding preferencesManageTournament;

  @NonNull
  public final ViewMoreItemBinding preferencesOT;

  @NonNull
  public final TextView preferencesOTConsent;

  @NonNull
  public final ViewMoreItemBinding preferencesPrivacy;

  @NonNull
  public final ViewMoreItemBinding preferencesRemoveAds;

  @NonNull
  public final LinearLayout preferencesReports;

  @NonNull
  public final LinearLayout preferencesReportsItem;

  @NonNull
  public final ViewMoreItemBinding preferencesTerms;

  @NonNull
  public final LinearLayout preferencesTournamentDirector;

  @NonNull
  public final TextView tvMoreRow;

  /**
   * Only bind calls this, after every lookup has succeeded, so every field is non-null as the
   * annotations state. Several parameters share a type, so a swapped argument in the call from
   * bind would still compile; keep the two orders in step.
   */
  private FragmentMoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentMainLayout, @NonNull ViewMoreItemBinding preferenceAdChoices,
      @NonNull LinearLayout preferencesAboutApp, @NonNull TextView preferencesAppVersion,
      @NonNull ViewMoreItemBinding preferencesCANotice, @NonNull LinearLayout preferencesDocuments,
      @NonNull LinearLayout preferencesDocumentsList,
      @NonNull ViewMoreItemBinding preferencesGeneralNotif,
      @NonNull ViewMoreItemBinding preferencesManageTournament,
      @NonNull ViewMoreItemBinding preferencesOT, @NonNull TextView preferencesOTConsent,
      @NonNull ViewMoreItemBinding preferencesPrivacy,
      @NonNull ViewMoreItemBinding preferencesRemoveAds, @NonNull LinearLayout preferencesReports,
      @NonNull LinearLayout preferencesReportsItem,
      @NonNull ViewMoreItemBinding preferencesTerms,
      @NonNull LinearLayout preferencesTournamentDirector, @NonNull TextView tvMoreRow) {
    this.rootView = rootView;
    this.fragmentMainLayout = fragmentMainLayout;
    this.preferenceAdChoices = preferenceAdChoices;
    this.preferencesAboutApp = preferencesAboutApp;
    this.preferencesAppVersion = preferencesAppVersion;
    this.preferencesCANotice = preferencesCANotice;
    this.preferencesDocuments = preferencesDocuments;
    this.preferencesDocumentsList = preferencesDocumentsList;
    this.preferencesGeneralNotif = preferencesGeneralNotif;
    this.preferencesManageTournament = preferencesManageTournament;
    this.preferencesOT = preferencesOT;
    this.preferencesOTConsent = preferencesOTConsent;
    this.preferencesPrivacy = preferencesPrivacy;
    this.preferencesRemoveAds = preferencesRemoveAds;
    this.preferencesReports = preferencesReports;
    this.preferencesReportsItem = preferencesReportsItem;
    this.preferencesTerms = preferencesTerms;
    this.preferencesTournamentDirector = preferencesTournamentDirector;
    this.tvMoreRow = tvMoreRow;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, which is also fragmentMainLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when a container is known, so the root is measured with that container's
   * layout params.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the parent is passed only so its layout params are generated for
    // the root, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that is a FrameLayout containing every id below; otherwise it throws instead
   * of returning a partly filled binding.
   */
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // This cast runs before the labeled block, so a root of another type fails with
    // ClassCastException rather than the missing-id message.
    FrameLayout fragmentMainLayout = (FrameLayout) rootView;

    // Set just before each lookup; after a break it still holds the id of the view that was not
    // found, which the message below reports.
    int id;
    // Each lookup breaks out of this block on the first null, so later ids are never tried;
    // reaching the return means all seventeen lookups succeeded.
    missingId: {
      id = R.id.preferenceAdChoices;
      View preferenceAdChoices = ViewBindings.findChildViewById(rootView, id);
      if (preferenceAdChoices == null) {
        break missingId;
      }
      // Wrapped at once, so the constructor receives the ViewMoreItemBinding rather than the raw
      // view found here.
      ViewMoreItemBinding binding_preferenceAdChoices = ViewMoreItemBinding.bind(preferenceAdChoices);

      id = R.id.preferencesAboutApp;
      // findChildViewById is generic, so this assignment narrows its result to LinearLayout; a
      // view of another class under this id throws ClassCastException before the null check.
      LinearLayout preferencesAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (preferencesAboutApp == null) {
        break missingId;
      }

      id = R.id.preferencesAppVersion;
      TextView preferencesAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (preferencesAppVersion == null) {
        break missingId;
      }

      id = R.id.preferencesCANotice;
      View preferencesCANotice = ViewBindings.findChildViewById(rootView, id);
      if (preferencesCANotice == null) {
        break missingId;
      }
      ViewMoreItemBinding binding_preferencesCANotice = ViewMoreItemBinding.bind(preferencesCANotice);

      // The resource id uses an underscore name while the field is camel case, so renaming the id
      // in the layout means changing this constant, not the field.
      id = R.id.preferences_documents;
      LinearLayout preferencesDocuments = ViewBindings.findChildViewById(rootView, id);
      if (preferencesDocuments == null) {
        break missingId;
      }

      id = R.id.preferencesDocumentsList;
      LinearLayout preferencesDocumentsList = ViewBindings.findChildViewById(rootView, id);
      if (preferencesDocumentsList == null) {
        break missingId;
      }

      id = R.id.preferencesGeneralNotif;
      View preferencesGeneralNotif = ViewBindings.findChildViewById(rootView, id);
      if (preferencesGeneralNotif == null) {
        break missingId;
      }
      ViewMoreItemBinding binding_preferencesGeneralNotif = ViewMoreItemBinding.bind(preferencesGeneralNotif);

      id = R.id.preferencesManageTournament;
      View preferencesManageTournament = ViewBindings.findChildViewById(rootView, id);
      if (preferencesManageTournament == null) {
        break missingId;
      }
      ViewMoreItemBinding binding_preferencesManageTournament = ViewMoreItemBinding.bind(preferencesManageTournament);

      id = R.id.preferencesOT;
      View preferencesOT = ViewBindings.findChildViewById(rootView, id);
      if (preferencesOT == null) {
        break missingId;
      }
      ViewMoreItemBinding binding_preferencesOT = ViewMoreItemBinding.bind(preferencesOT);

      id = R.id.preferencesOTConsent;
      TextView preferencesOTConsent = ViewBindings.findChildViewById(rootView, id);
      if (preferencesOTConsent == null) {
        break missingId;
      }

      id = R.id.preferencesPrivacy;
      View preferencesPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (preferencesPrivacy == null) {
        break missingId;
      }
      ViewMoreItemBinding binding_preferencesPrivacy = ViewMoreItemBinding.bind(preferencesPrivacy);

      id = R.id.preferencesRemoveAds;
      View preferencesRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (preferencesRemoveAds == null) {
        break missingId;
      }
      ViewMoreItemBinding binding_preferencesRemoveAds = ViewMoreItemBinding.bind(preferencesRemoveAds);

      id = R.id.preferencesReports;
      LinearLayout preferencesReports = ViewBindings.findChildViewById(rootView, id);
      if (preferencesReports == null) {
        break missingId;
      }

      id = R.id.preferencesReportsItem;
      LinearLayout preferencesReportsItem = ViewBindings.findChildViewById(rootView, id);
      if (preferencesReportsItem == null) {
        break missingId;
      }

      id = R.id.preferencesTerms;
      View preferencesTerms = ViewBindings.findChildViewById(rootView, id);
      if (preferencesTerms == null) {
        break missingId;
      }
      ViewMoreItemBinding binding_preferencesTerms = ViewMoreItemBinding.bind(preferencesTerms);

      id = R.id.preferencesTournamentDirector;
      LinearLayout preferencesTournamentDirector = ViewBindings.findChildViewById(rootView, id);
      if (preferencesTournamentDirector == null) {
        break missingId;
      }

      // Last lookup; if it is the only absent view, every earlier binding has already been built
      // and is discarded when the exception is thrown.
      id = R.id.tvMoreRow;
      TextView tvMoreRow = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRow == null) {
        break missingId;
      }

      // The root is cast again here, but it is the same object already cast for
      // fragmentMainLayout, so this cast cannot fail at this point.
      return new FragmentMoreBinding((FrameLayout) rootView, fragmentMainLayout,
          binding_preferenceAdChoices, preferencesAboutApp, preferencesAppVersion,
          binding_preferencesCANotice, preferencesDocuments, preferencesDocumentsList,
          binding_preferencesGeneralNotif, binding_preferencesManageTournament, binding_preferencesOT,
          preferencesOTConsent, binding_preferencesPrivacy, binding_preferencesRemoveAds,
          preferencesReports, preferencesReportsItem, binding_preferencesTerms,
          preferencesTournamentDirector, tvMoreRow);
    }
    // Reached only by a break; getResourceName turns the int id into its full package:type/entry
    // name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning, so no instance ever exists with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
