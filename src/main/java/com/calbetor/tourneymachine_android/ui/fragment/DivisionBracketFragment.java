/*
 * Shows one division's bracket as a web page. The division id comes from the fragment arguments,
 * the page URL is read from the tournament JSON under DivisionDictionary, and a WebView loads it
 * when the device has a connection. Without one, a Snackbar offers a retry that re-runs loadData.
 * The flags bracketLoaded and deferRetryMsg link the visibility hint to loading: the hint may
 * arrive before the views are bound, so it records the wish and loadData shows the message later.
 * A top ad slot is filled whenever the base class decides the bottom ad should show.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.ads.AdsHelper;
import com.calbetor.tourneymachine_android.ads.ScreenWithAds;
import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.ui.UserMessages;
import com.calbetor.tourneymachine_android.util.Connectivity;
import com.calbetor.tourneymachine_android.util.privacy.OTHelper;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class DivisionBracketFragment extends TabFragment {
    /**
     * Argument key shared by newInstance and onViewCreated; both must use this same key.
     */
    private static final String EXTRA_DIVISION = "extra_division";

    @BindView(R.id.bracketWebView)
    WebView bracketWebView;

    @BindView(R.id.loadingIndicator)
    ProgressBar loadingIndicator;

    @BindView(R.id.bracketsBottomAdLayout)
    ComposeView divBracketsBottomAdLayout;
    @BindView(R.id.bracketsTopAdLayout)
    ComposeView divBracketsTopAdLayout;

    @Inject
    CacheRepository cacheRepository;

    /* The Division ID */
    String idDivision;

    /**
     * Set true once a URL has been handed to the WebView; while false, becoming visible shows the
     * offline message.
     */
    boolean bracketLoaded = false;

    /**
     * Set when the tab became visible before bracketWebView was bound, so the message could not be
     * shown yet.
     */
    boolean deferRetryMsg = false;

    Snackbar snackbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_division_bracket, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected in onCreate so cacheRepository is ready before the WebView callbacks set up in
        // onViewCreated read it.
        SETourneyApplication.Companion.component().injectFragment(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Requires creation through newInstance; without arguments getArguments returns null and
        // this line throws.
        idDivision = args.getString(EXTRA_DIVISION);
        /* setup web view */
        setupWebView();

        loadData();
    }

    @Override
    protected String getScreenName() {
        return "Division Brackets";
    }

    @Override
    protected ScreenWithAds getScreenWithAds() {
        return ScreenWithAds.BRACKETS;
    }

    @Override
    protected boolean defineAdShowing(ComposeView adLayout) {
        // The top ad follows the base decision made for the passed-in (bottom) layout, and the
        // same boolean is returned as the answer for both slots.
        boolean show = super.defineAdShowing(adLayout);
        if (show) {
            AdsHelper.INSTANCE.showBannerAd(
                    ScreenWithAds.BRACKETS_TOP,
                    divBracketsTopAdLayout,
                    idTournament,
                    mTournamentData.getSport()
            );
        }
        return show;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluated on every resume, so both ad slots are refreshed each time the fragment
        // comes back.
        defineAdShowing(divBracketsBottomAdLayout);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only an unloaded bracket needs the message; bindings are checked because this hint can
        // come before onViewCreated.
        if (isVisibleToUser && !bracketLoaded) {
            if (bracketWebView != null) {
                showRetryMessage();
            } else {
                deferRetryMsg = true;
            }
        }
    }

    /**
     * Stores the division id in arguments so it survives fragment recreation and is read back in
     * onViewCreated.
     */
    public static Fragment newInstance(String idDivision) {
        Fragment fragment = new DivisionBracketFragment();

        /* Put arguments in bundle */
        Bundle args = new Bundle();
        args.putString(EXTRA_DIVISION, idDivision);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Setup the Web View
     */
    private void setupWebView() {
        bracketWebView.getSettings().setBuiltInZoomControls(true);
        bracketWebView.getSettings().setDisplayZoomControls(false);
        // Pinch zoom works while the on-screen zoom buttons stay hidden; scripts on the loaded
        // page are allowed to run.
        bracketWebView.getSettings().setJavaScriptEnabled(true);

        bracketWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Consent is passed on every page start, so each navigation inside the WebView
                // gets it, not just the first URL.
                if (cacheRepository.isOneTrustEnabled()) {
                    Timber.d("WebView url: %s", url);

                    // Pass consent enabled to web
                    OTHelper.INSTANCE.passConsent(view, getContext());
                }

                // Spinner shows per navigation and is hidden again in onPageFinished or by
                // showRetryMessage.
                loadingIndicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The cookie read below only feeds a debug log; hiding the spinner is the visible
                // effect.
                loadingIndicator.setVisibility(View.GONE);

                String cookie = CookieManager.getInstance().getCookie(url);
                Timber.d("ot-test-Cookies: %s", cookie);
            }
        });
    }

    @Override
    protected void loadData() {
        // Returns without touching bracketLoaded until tournament data and its JSON are available.
        if (mTournamentData == null) return;
        JSONObject tmJSON = mTournamentData.getmTournamentJson();
        if (tmJSON == null) return;
        try {
            JSONObject divisions = tmJSON.getJSONObject("DivisionDictionary");
            // A missing DivisionDictionary, division entry or BracketWebPage throws JSONException,
            // which is only printed, leaving the flags unchanged.
            JSONObject divisionData = divisions.getJSONObject(idDivision);

            /* Check if there is a valid connection */
            boolean hasInternetConnection = Connectivity.hasInternetConnection(getContext());
            if (hasInternetConnection) {
                String bracketWebPage = divisionData.getString("BracketWebPage");
                bracketWebView.loadUrl(bracketWebPage);
                // Marked loaded when the URL is handed over, not when the page finishes, so later
                // visibility hints no longer show the offline message.
                bracketLoaded = true;
            } else {
                // Shows the message here only when an earlier visibility hint was deferred;
                // otherwise setUserVisibleHint shows it when the tab becomes visible.
                if (deferRetryMsg) {
                    showRetryMessage();
                }
                bracketLoaded = false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call replaces the stored Snackbar, so onDestroy dismisses only the most recent one; the
     * spinner is hidden because no load is running.
     */
    private void showRetryMessage() {
        snackbar = UserMessages.messageWithAction(
                getContext().getString(R.string.bracket_no_internet_connection),
                R.string.bracket_retry_loading,
                snackListener(),
                bracketWebView
        );
        snackbar.show();
        loadingIndicator.setVisibility(View.GONE);
    }

    private View.OnClickListener snackListener() {
        // Checks connectivity again at tap time: online shows the spinner and reloads, offline
        // re-shows the message so a retry action stays available.
        return view -> {
            boolean hasInternetConnection = Connectivity.hasInternetConnection(getContext());
            if (hasInternetConnection) {
                loadingIndicator.setVisibility(View.VISIBLE);
                loadData();
            } else {
                showRetryMessage();
            }
        };
    }


    @Override
    public void onDestroy() {
        // Dismissed before the fragment is torn down, because the Snackbar is anchored to
        // bracketWebView.
        if (snackbar != null) snackbar.dismiss();
        super.onDestroy();
    }
}
