/*
 * Limits interstitial ads per tournament. shouldShowInterstitialAd reads an interval from the
 * cached tournament JSON and compares it with the last-shown time kept in shared preferences.
 * showInterstitial loads an ad, records the show time under a tournament-keyed preference, then
 * shows the ad. Both methods use that one preference entry, so the time written when an ad loads
 * is the time the next check measures against. mTimeToShowAd is recalculated on every check, not
 * kept from construction.
 */
package com.calbetor.tourneymachine_android.domain.interactor;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.domain.model.TournamentData;
import com.calbetor.tourneymachine_android.ads.AdsHelper;
import com.calbetor.tourneymachine_android.util.Settings;

import java.util.Calendar;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class AdsInteractorImpl implements AdsInteractor {

    private static final String TAG = AdsInteractorImpl.class.getName();

    @Inject
    CacheRepository mCacheRepository;
    /**
     * Minimum number of seconds between ads, reset by setDefaultValues on every check; a value of
     * zero or less makes shouldShowInterstitialAd return false.
     */
    private int mTimeToShowAd;
    /**
     * Assigned and cleared within the same onAdLoaded call, around show.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Preference key prefix; the tournament id is appended, so each tournament keeps its own
     * last-shown timestamp.
     */
    private static final String TIME_LAST_AD_SHOWN = "TimeLastAdShown_";

    public AdsInteractorImpl(CacheRepository cacheRepository) {
        mCacheRepository = cacheRepository;
    }

    @Override
    public boolean shouldShowInterstitialAd(String tournamentId) {
        setDefaultValues();

        boolean result = false;

        // Worked example: with the default 450 seconds and a last ad at 12:00:00, the result is
        // true only after 12:07:30. A tournament with no stored time starts seven days back, so it
        // qualifies at once.
        if (mTimeToShowAd > 0) {
            Calendar currentDateTime = Calendar.getInstance();
            Calendar dateTimeLastAdShown = getDateTimeLastAdShown(tournamentId);
            dateTimeLastAdShown.add(Calendar.SECOND, mTimeToShowAd);
            // Strictly greater, so a check at exactly the end of the interval still returns false.
            if (currentDateTime.getTimeInMillis() > dateTimeLastAdShown.getTimeInMillis()) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public void showInterstitial(final Activity context, String adID, final String tournamentID, String sport) {
        // An ad still held blocks further loads until it has been shown.
        if (mInterstitialAd != null) {
            return;
        }

        // The ad request includes the tournament, the page and the privacy string.
        AdRequest adRequest = AdsHelper.INSTANCE.newAdRequest(context, tournamentID, sport);
        // The callbacks run after the load completes, which is why context and tournamentID are
        // captured as final.
        InterstitialAd.load(context, adID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        // The time is stored before show is called, so the next
                        // shouldShowInterstitialAd call measures from the moment the ad loaded.
                        setInterstitialShown(tournamentID);
                        mInterstitialAd.show(context);
                        mInterstitialAd = null;
                        Timber.tag(TAG).i("onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Timber.tag(TAG).e(loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }

    private void setInterstitialShown(String tournamentID) {
        setDateTimeLastAdShown(tournamentID, Calendar.getInstance());
    }

    /**
     * Starts from 450 seconds, then replaces it with half of the tournament's TimeForAdShow, for
     * example "900" gives 450. A missing key throws JSONException, which is caught and leaves the
     * default; no cached tournament or JSON also keeps the default.
     */
    private void setDefaultValues() {
        mTimeToShowAd = 7 * 60 + 30;
        // value in seconds, halved to leave some time between ads
        TournamentData currentTournamentData = mCacheRepository.getCurrentTournamentData();
        if (currentTournamentData == null) {
            return;
        }
        JSONObject json = currentTournamentData.getmTournamentJson();

        if (json != null) {
            try {
                String timeForAdShow = json.getString("TimeForAdShow");
                mTimeToShowAd = Integer.parseInt(timeForAdShow) / 2;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Falls back to seven days before now when no entry exists or the stored value is 0 or less.
     * That fallback passes the check for any interval shorter than seven days.
     */
    private Calendar getDateTimeLastAdShown(String tournamentID) {
        Calendar dateTimeLastAdShown = Calendar.getInstance();
        dateTimeLastAdShown.add(Calendar.DATE, -7);
        SharedPreferences prefs = Settings.getSharedPreferences();

        if (prefs.contains(TIME_LAST_AD_SHOWN + tournamentID)) {
            long timeLastSPlashShown = prefs.getLong(TIME_LAST_AD_SHOWN + tournamentID, 0);
            if (timeLastSPlashShown > 0) {
                dateTimeLastAdShown.setTimeInMillis(timeLastSPlashShown);
            }
        }

        Timber.tag(TAG).d("getDateTimeLastAdShown time: %s", dateTimeLastAdShown);
        return dateTimeLastAdShown;
    }


    /**
     * apply() writes the preference asynchronously, but a later read in the same process sees the
     * new value.
     */
    private void setDateTimeLastAdShown(String tournamentID, Calendar dateTimeLastAdShown) {
        SharedPreferences.Editor editor = Settings.getSharedPreferences().edit();

        editor.putLong(TIME_LAST_AD_SHOWN + tournamentID, dateTimeLastAdShown.getTimeInMillis());
        editor.apply();
    }
}
