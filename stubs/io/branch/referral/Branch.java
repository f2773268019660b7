// Stand-in for the Branch SDK: a session reads the link data straight from the opening Uri.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * With no Branch server, a session's referring params are built from the Uri it was given
 * (withData, else the activity's intent data):
 * "+clicked_branch_link" true; for a custom-scheme Uri "custom_deep_link_uri" = the whole Uri and
 * "$deep_linkpath" = host + path; for an http(s) link only "$deep_linkpath"; and each query
 * parameter as a key of its own. Without a Uri the params are {"+clicked_branch_link": false}.
 * An intent's link is used once: a later init on the same intent gets the no-link params.
 */
public class Branch {
    private static final String TAG = "BranchStandIn";
    private static final String USED_EXTRA = "branch_used";
    private static Branch instance;
    private static boolean logging;

    private Branch() {
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static void enableLogging() {
        logging = true;
    }

    public static synchronized Branch getAutoInstance(Context context) {
        // The context is not used; the library reads its Branch key from the app's manifest when
        // it creates the instance.
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    public static class InitSessionBuilder {
        private final Activity activity;
        private BranchReferralInitListener callback;
        private Uri data;
        private boolean dataGiven;

        private InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            this.dataGiven = true;
            return this;
        }

        public void init() {
            start();
        }

        public void reInit() {
            // The library's reInit serves a new intent that reaches an activity which is already
            // running; here it takes the same path as init, once-only rule included.
            start();
        }

        private void start() {
            Intent intent = activity == null ? null : activity.getIntent();
            Uri uri = dataGiven ? data : (intent == null ? null : intent.getData());
            // The activity's own link is handed out once, so coming back to the activity
            // (onStart again) does not open the same link a second time.
            if (uri != null && intent != null && uri.equals(intent.getData())) {
                if (intent.getBooleanExtra(USED_EXTRA, false)) {
                    uri = null;
                } else {
                    intent.putExtra(USED_EXTRA, true);
                }
            }
            final JSONObject params = referringParams(uri);
            if (logging) {
                Log.d(TAG, "session params " + params);
            }
            final BranchReferralInitListener listener = callback;
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onInitFinished(params, null);
                    }
                });
            }
        }
    }

    static JSONObject referringParams(Uri uri) {
        JSONObject params = new JSONObject();
        try {
            if (uri == null) {
                params.put("+clicked_branch_link", false);
                return params;
            }
            if (uri.isHierarchical()) {
                for (String name : uri.getQueryParameterNames()) {
                    String value = uri.getQueryParameter(name);
                    params.put(name, value == null ? "" : value);
                }
            }
            params.put("+clicked_branch_link", true);
            String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(java.util.Locale.ROOT);
            String host = uri.getHost() == null ? "" : uri.getHost();
            String path = uri.getPath() == null ? "" : uri.getPath();
            params.put("$deep_linkpath", host + path);
            if (!scheme.equals("http") && !scheme.equals("https")) {
                params.put("custom_deep_link_uri", uri.toString());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }
}
