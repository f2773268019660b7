// Stand-in for the OneTrust SDK: starts at once, needs the banner until consent has been asked for
// on this install (kept in the default SharedPreferences), records UI requests.
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.onetrust.otpublishers.headless.Public.DataModel.OTGeolocationModel;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * No consent UI exists here. showBannerUI and showPreferenceCenterUI set the public static flags
 * below (for tests to read) and tell this instance's listeners onShowBanner /
 * onShowPreferenceCenter; either one marks consent as asked for in the default SharedPreferences,
 * where the app reads the SDK's privacy strings. The location is always the US.
 */
public class OTPublishersHeadlessSDK {
    /** Set once showBannerUI has been called in this process. */
    public static volatile boolean bannerUiRequested;
    /** Set once showPreferenceCenterUI has been called in this process. */
    public static volatile boolean preferenceCenterUiRequested;

    private static volatile boolean started;

    private static final String CONSENT_ASKED = "OT_ConsentAsked";

    private final List<OTEventListener> listeners = new ArrayList<>();
    private final SharedPreferences preferences;

    public OTPublishersHeadlessSDK(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Answers onSuccess on the main looper; the response data echoes the start parameters. */
    public void startSDK(String storageLocation, String domainIdentifier, String languageCode,
                         OTSdkParams params, final OTCallback callback) {
        JSONObject data = new JSONObject();
        try {
            data.put("storageLocation", storageLocation);
            data.put("domainIdentifier", domainIdentifier);
            data.put("languageCode", languageCode);
            data.put("createProfile", params == null ? null : params.getCreateProfile());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        started = true;
        // The real SDK fetches its configuration from OneTrust's servers and can answer the
        // callback's onFailure; this stub downloads nothing and always answers onSuccess with code
        // 200.
        final OTResponse response = new OTResponse("OneTrust", 200, "SDK started (stand-in, no download)", data.toString());
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(response);
                }
            });
        }
    }

    /** A script that tells a web page's OneTrust code the consent state of the app. */
    public String getOTConsentJSForWebView() {
        // The real SDK's script carries the user's stored consent to the web page, but this one
        // holds only the two flags set in this process.
        return "window.OneTrustAppConsent = {\"sdkStarted\": " + started
                + ", \"bannerShown\": " + bannerUiRequested + "};";
    }

    public void addEventListener(OTEventListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.add(listener);
            }
        }
    }

    public OTGeolocationModel getLastDataDownloadedLocation() {
        return new OTGeolocationModel("US", "");
    }

    /** True until the banner or the preference centre has been shown on this install. */
    public boolean shouldShowBanner() {
        // The real SDK decides this from its downloaded rules and the consent already recorded;
        // here, opening either UI once is enough to make it false.
        return !preferences.getBoolean(CONSENT_ASKED, false);
    }

    public void showBannerUI(FragmentActivity activity) {
        bannerUiRequested = true;
        preferences.edit().putBoolean(CONSENT_ASKED, true).apply();
        final OTUIDisplayReason reason = new OTUIDisplayReason(101, "Banner requested by the app");
        for (final OTEventListener listener : listenersNow()) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onShowBanner(reason);
                }
            });
        }
    }

    public void showPreferenceCenterUI(FragmentActivity activity) {
        preferenceCenterUiRequested = true;
        preferences.edit().putBoolean(CONSENT_ASKED, true).apply();
        final OTUIDisplayReason reason = new OTUIDisplayReason(201, "Preference center requested by the app");
        for (final OTEventListener listener : listenersNow()) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onShowPreferenceCenter(reason);
                }
            });
        }
    }

    private List<OTEventListener> listenersNow() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
