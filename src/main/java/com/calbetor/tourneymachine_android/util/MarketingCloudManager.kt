/*
 * Every method works through the SFMCSdk singleton. setup configures it from the context, and the
 * other methods ask for the ready SDK by callback, so their work happens when the SDK is handed
 * over and not necessarily before they return.
 */
package com.calbetor.tourneymachine_android.util

import android.content.Context
import com.calbetor.tourneymachine_android.SETourneyApplication
import com.calbetor.tourneymachine_android.data.repository.CacheRepository
import com.calbetor.tourneymachine_android.data.repository.CacheRepositoryImpl
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import timber.log.Timber

/**
 * The app's side of Marketing Cloud: configures its SDK, hands it the push token, and keeps the
 * contact's profile attributes in step with the teams followed (stored per tournament under
 * "FollowedTeams_<tournament id>").
 */
class MarketingCloudManager(private val context: Context) {

    fun setup() {
        // The status callback only logs, so nothing else learns whether configuration worked.
        SFMCSdk.configure(context, SFMCSdkModuleConfig.build {
            pushModuleConfig = MarketingCloudConfig.builder()
                .setApplicationId(APPLICATION_ID)
                .setAccessToken(ACCESS_TOKEN)
                .build(context)
        }) { status -> Timber.tag(SETourneyApplication.TAG).d("Marketing Cloud: %s", status) }
    }

    fun sendTokenToSFMC(token: String) {
        SFMCSdk.requestSdk { sdk -> sdk.mp { it.pushMessageManager.setPushToken(token) } }
    }

    fun syncSFMCFollowingAttributes() {
        // Reads every stored preference and keeps those with the followed-teams prefix, stripping
        // it to leave the tournament id. Each value becomes a sorted string list, any value that
        // is not a Set becomes empty, and empty lists are dropped.
        val followed = Settings.getSharedPreferences().all
            .filterKeys { it.startsWith(CacheRepositoryImpl.FOLLOWED_TEAMS_PREFIX) }
            .mapKeys { it.key.removePrefix(CacheRepositoryImpl.FOLLOWED_TEAMS_PREFIX) }
            .mapValues { (it.value as? Set<*>).orEmpty().map(Any?::toString).sorted() }
            .filterValues { it.isNotEmpty() }
        // Example: prefix plus 7 holds {c}, prefix plus 12 holds {b, a}, and prefix plus 9 holds
        // {}. Tournaments become "12,7" because ids sort as strings. Teams list each tournament's
        // sorted names in the map's iteration order rather than id order, so the result is "a,b,c"
        // or "c,a,b".
        val attributes = mapOf(
            ATTR_TOURNAMENTS to followed.keys.sorted().joinToString(","),
            ATTR_TEAMS to followed.values.flatten().joinToString(",")
        )
        SFMCSdk.requestSdk { sdk -> sdk.identity.setProfileAttributes(attributes) }
    }

    /**
     * The older callers' form: their CacheRepository keeps the followed teams in the same
     * preferences this reads.
     */
    @Suppress("UNUSED_PARAMETER")
    fun syncSFMCFollowingAttributes(cacheRepository: CacheRepository) = syncSFMCFollowingAttributes()

    companion object {
        private const val APPLICATION_ID = "YOUR_SFMC_APPLICATION_ID"
        private const val ACCESS_TOKEN = "YOUR_SFMC_ACCESS_TOKEN"
        const val ATTR_TOURNAMENTS = "FollowingTournaments"
        const val ATTR_TEAMS = "FollowingTeams"
    }
}
