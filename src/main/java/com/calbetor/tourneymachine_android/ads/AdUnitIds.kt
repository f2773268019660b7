/*
 * Builds every ad unit ID by appending a placement name to one shared prefix; ScreenWithAds pairs
 * these IDs with banner sizes.
 */
package com.calbetor.tourneymachine_android.ads

object AdUnitIds {
    private const val ADS_BASE_PREFIX = "/YOUR_AD_MANAGER_NETWORK_CODE/Mobile/TourneyMachine_"
    const val ADS_INTERSTITIAL_ID = ADS_BASE_PREFIX + "App_Interstitial"
    /**
     * AdsHelper.showBannerAdInList appends a row suffix to this ID, so row 9 yields an ID ending
     * in List_Banner_02.
     */
    const val ADS_BANNER_SCHEDULE_ID = "$ADS_BASE_PREFIX" + "App_Banner/TourneyMachine_List_Banner_0"
    const val ADS_BANNER_PLACES_ID = ADS_BASE_PREFIX + "App_Places"
    const val ADS_BANNER_INBOX_ID = ADS_BASE_PREFIX + "App_Inbox"
    const val ADS_BANNER_HOME_ID = ADS_BASE_PREFIX + "App_Banner_home"
    const val ADS_BANNER_TOP_ID = ADS_BASE_PREFIX + "App_Banner_top"
    const val ADS_BANNER_BOTTOM_ID = ADS_BASE_PREFIX + "App_Banner"
    const val ADS_BANNER_FIND_EVENT_ID = ADS_BASE_PREFIX + "App_Search_Events"
}
