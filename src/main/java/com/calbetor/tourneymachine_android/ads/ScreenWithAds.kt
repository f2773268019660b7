package com.calbetor.tourneymachine_android.ads

import com.google.android.gms.ads.AdSize

/**
 * Gives each banner screen its ad size and unit ID, which AdsHelper and BannerAd read when
 * building an AdView.
 */
enum class ScreenWithAds(val adSize: AdSize, val adUnitId: String) {
    NO_ADS(AdSize.INVALID, ""),
    FIND_EVENT(AdSize.MEDIUM_RECTANGLE, AdUnitIds.ADS_BANNER_FIND_EVENT_ID),
    HOME(AdSize.BANNER, AdUnitIds.ADS_BANNER_HOME_ID),
    /**
     * Several screens share the bottom unit ID and differ only in the screen name logged by the
     * listener.
     */
    FIND_TEAM(AdSize.BANNER, AdUnitIds.ADS_BANNER_BOTTOM_ID),
    SELECT_DIVISION_TOP(AdSize.BANNER, AdUnitIds.ADS_BANNER_TOP_ID),
    SELECT_DIVISION(AdSize.BANNER, AdUnitIds.ADS_BANNER_BOTTOM_ID),
    SCHEDULE(AdSize.BANNER, AdUnitIds.ADS_BANNER_SCHEDULE_ID),
    BRACKETS_TOP(AdSize.BANNER, AdUnitIds.ADS_BANNER_TOP_ID),
    BRACKETS(AdSize.BANNER, AdUnitIds.ADS_BANNER_BOTTOM_ID),
    STANDINGS(AdSize.BANNER, AdUnitIds.ADS_BANNER_BOTTOM_ID),
    /**
     * COMPLEXES is the only entry with a custom size, 300 by 100 dp.
     */
    COMPLEXES(AdSize(300, 100), AdUnitIds.ADS_BANNER_PLACES_ID),
    FACILITIES(AdSize.BANNER, AdUnitIds.ADS_BANNER_BOTTOM_ID),
    INBOX(AdSize.BANNER, AdUnitIds.ADS_BANNER_INBOX_ID),
    PITCH_COUNT(AdSize.BANNER, AdUnitIds.ADS_BANNER_BOTTOM_ID)
}
