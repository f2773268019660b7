/*
 * Checks that starting the main activity copies the cache's followed items into the SFMC SDK's
 * registration attributes. The cache is filled and trimmed before the activity is built. The main
 * looper is drained after setup, and again after requestSdk, before the map captured in its
 * callback is read.
 */
package com.calbetor.tourneymachine_android.util

import android.os.Looper
import com.calbetor.tourneymachine_android.StandInRule
import com.calbetor.tourneymachine_android.data.repository.CacheRepositoryV2Impl
import com.calbetor.tourneymachine_android.main.MainActivity
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MarketingCloudSyncTest {
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun theMainScreenSendsEveryFollowedTeamToTheProfile() {
        val cache = CacheRepositoryV2Impl()
        listOf("1001" to "1105", "1001" to "1101", "1002" to "2101", "1003" to "3101").forEach { (t, team) ->
            cache.addFollowedTeam(t, team)
        }
        // Removing the only pair whose first value is 1003 leaves 1001 and 1002 in
        // FollowingTournaments. The expected teams are in sorted order, so 1101 comes before 1105
        // even though 1105 was added first.
        cache.removeFollowedTeam("1003", "3101")

        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        var attributes = emptyMap<String, String>()
        SFMCSdk.requestSdk { sdk -> sdk.mp { attributes = it.registrationManager.attributes } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1001,1002", attributes["FollowingTournaments"])
        assertEquals("1101,1105,2101", attributes["FollowingTeams"])
    }
}
