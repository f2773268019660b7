/*
 * Tournament "More" tab: lists the tournament's downloadable documents, shows the pitch count
 * report row only when the tournament JSON allows it, opens fixed external pages, offers the
 * remove-ads purchase and shows the app version. The version is set once when the view is created,
 * while documents, report visibility and row texts are rebuilt on every resume, but only when the
 * inherited mTournamentData is present. Clicks arrive through the binding class, and every link
 * goes through openLink, which reports a failure to launch on screen instead of crashing.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.UserMessages;
import com.calbetor.tourneymachine_android.ui.activity.SubscriptionPurchaseActivity;
import com.calbetor.tourneymachine_android.util.TmmPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreFragment extends TabFragment {

  private static final String TAG = MoreFragment.class.getCanonicalName();

  /**
   * Fixed external pages opened through openLink by the click handlers below.
   */
  private static final String TERMS_URL =  "https://www.sports-platform.example/solutions/legal/terms_of_use/";
  private static final String PRIVACY_URL =  "https://www.privacy-portal.example/privacy?intake=App";
  private static final String DO_NOT_SELL_URL =  "https://www.privacy-portal.example/privacy/notrtoo?intake=App";
  private static final String CA_NOTICE_URL =  "https://www.privacy-portal.example/privacy/california-consumer-privacy-act?intake=App";
  private static final String TOURNAMENT_DIRECTOR_URL = "https://admin.tournament-admin.example/public/mobile/Login.aspx";

  /**
   * Whole documents section, hidden by loadDocuments when no document row was added.
   */
  @BindView(R.id.preferences_documents)
  View mDocumentsView;
  /**
   * Container that receives one inflated row per document.
   */
  @BindView(R.id.preferences_documents_list)
  ViewGroup mDocumentsListView;
  /**
   * Shown or hidden by definePitchCountVisibility from the tournament's ShowPitchCount flag.
   */
  @BindView(R.id.preferences_reports)
  ViewGroup mReportsView;
  /**
   * Static rows whose label text is set in bindTextRows; the manage-tournament row also serves as
   * the anchor for link errors.
   */
  @BindView(R.id.preferences_manage_tournament)
  ViewGroup mManageTournamentView;
  @BindView(R.id.preferences_terms)
  ViewGroup mTermsView;
  @BindView(R.id.preferences_privacy)
  ViewGroup mPrivacyView;
  @BindView(R.id.preferences_do_not_sell)
  ViewGroup mDoNotSellView;
  @BindView(R.id.preferences_ca_notice)
  ViewGroup mCaNoticeView;
  @BindView(R.id.preferences_remove_ads)
  ViewGroup mRemoveAdsView;
  @BindView(R.id.preferences_app_version)
  TextView mAppVersion;

  public static MoreFragment newInstance() {
    return new MoreFragment();
  }

  @Override
  protected String getScreenName() {
    return "Tournament More";
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_more, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setAppVersion();
  }

  @Override
  public void onResume() {
    super.onResume();
    // While the tournament data is missing nothing is rebuilt, so rows keep whatever they last
    // showed; rebuilding on each resume also refreshes the remove-ads colour after a purchase made
    // in another screen.
    if (mTournamentData != null) {
      loadDocuments();
      definePitchCountVisibility();
      bindTextRows();
    }
  }

  @OnClick(R.id.preferences_manage_tournament)
  void onManageTournamentItemClick() {
    openLink(TOURNAMENT_DIRECTOR_URL);
  }

  @OnClick(R.id.preferences_terms)
  void onTermsItemClick() {
    openLink(TERMS_URL);
  }

  @OnClick(R.id.preferences_privacy)
  void onPrivacyItemClick() {
    openLink(PRIVACY_URL);
  }

  @OnClick(R.id.preferences_do_not_sell)
  void onDoNotSellItemClick() {
    openLink(DO_NOT_SELL_URL);
  }

  @OnClick(R.id.preferences_ca_notice)
  void onCaNoticeClick() {
    openLink(CA_NOTICE_URL);
  }

  @OnClick(R.id.preferences_remove_ads)
  void onRemoveAdsItemClick() {
    // Does nothing once a subscription is recorded; bindTextRows greys the row in that case.
    if (!TmmPreferences.subscriptionPurchased()) {
      startActivity(new Intent(getContext(), SubscriptionPurchaseActivity.class));
    }
  }

  @OnClick(R.id.preferences_reports_item)
  public void onPitchClick() {
    // Pushes the pitch count report onto this tab's stack.
    addFragmentToStack(PitchCountFragment.newInstance());
  }

  private void definePitchCountVisibility() {
    JSONObject json = mTournamentData.getmTournamentJson();
    // optBoolean gives false for a missing key, so the report row is hidden unless the flag is
    // present and true, and also when the JSON is null.
    boolean showPitchCount = json != null && json.optBoolean("ShowPitchCount");
    mReportsView.setVisibility(showPitchCount ? View.VISIBLE : View.GONE);
  }

  private void loadDocuments() {
    // Clearing first keeps repeated resumes from appending the same documents again.
    mDocumentsListView.removeAllViews();
    JSONObject json = mTournamentData.getmTournamentJson();
    if (json != null) {
      try {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // getJSONArray and the getString calls below throw when a key is missing; the catch ends
        // the loop but keeps rows already added, e.g. with three documents where the second lacks
        // Url, only the first row appears.
        JSONArray documentArray = json.getJSONArray("Documents");
        for (int i = 0; i < documentArray.length(); i++) {
          JSONObject document = documentArray.getJSONObject(i);
          String name = document.getString("Name");
          final String url = document.getString("Url");
          // Inflated with attachToRoot false so the row gets the list's layout params but is
          // attached only by the addView call below.
          ViewGroup docRow = (ViewGroup) inflater.inflate(R.layout.view_more_item, mDocumentsListView, false);
          TextView nameText = docRow.findViewById(R.id.more_row_name);
          nameText.setText(name);
          // Each row's listener captures its own url, so the loop variable is not shared between
          // rows.
          docRow.setOnClickListener(v -> openLink(url));
          mDocumentsListView.addView(docRow);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }

    }
    // Decided by child count, so a null JSON, a missing or empty Documents array, or a failure on
    // the first element all hide the section.
    mDocumentsView.setVisibility(mDocumentsListView.getChildCount() == 0 ? View.GONE : View.VISIBLE);
  }

  private void bindTextRows() {
    // Every static row reuses the same item layout, so each label is looked up by the shared
    // more_row_name id inside its own row.
    TextView textView = mManageTournamentView.findViewById(R.id.more_row_name);
    textView.setText(R.string.preferences_manage_tournament);

    textView = mTermsView.findViewById(R.id.more_row_name);
    textView.setText(R.string.preferences_terms);

    textView = mPrivacyView.findViewById(R.id.more_row_name);
    textView.setText(R.string.preferences_privacy);

    textView = mDoNotSellView.findViewById(R.id.more_row_name);
    textView.setText(R.string.preferences_do_not_sell);

    textView = mCaNoticeView.findViewById(R.id.more_row_name);
    textView.setText(R.string.preferences_ca_notice);

    // The colour is picked on each bind, so it follows the current purchase state:
    // font_gray3_color when a subscription is recorded, font_gray_color otherwise.
    int removeAdsFontColor = TmmPreferences.subscriptionPurchased() ?
        R.color.font_gray3_color : R.color.font_gray_color;
    textView = mRemoveAdsView.findViewById(R.id.more_row_name);
    textView.setText(R.string.preferences_remove_ads);
    textView.setTextColor(getResources().getColor(removeAdsFontColor));
  }

  private void setAppVersion() {
    try {
      // Reads this app's own versionName; if the lookup fails the error is only logged and the
      // text view keeps its layout value.
      PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
      // The version name is substituted into the preferences_app_version format string.
      String appVersion = getString(R.string.preferences_app_version, pInfo.versionName);
      mAppVersion.setText(appVersion);
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(TAG, "setAppVersion", e);
    }
  }

  private void openLink(String url) {
    try {
      Intent openLinkIntent = new Intent(Intent.ACTION_VIEW);
      // An implicit ACTION_VIEW intent lets whichever installed app handles the scheme open the
      // URL.
      openLinkIntent.setData(Uri.parse(url));
      startActivity(openLinkIntent);
    } catch (ActivityNotFoundException exception) {
      // With no app able to handle the intent, the URL is formatted into the link_loading_error
      // text and shown against the manage-tournament row.
      String message = String.format(getString(R.string.link_loading_error), url);
      UserMessages.showError(message, mManageTournamentView);
    }
  }
}
