/*
 * Shows a tournament's pool standings as a scrolling list inside a pull-to-refresh area, with an
 * optional banner ad below. The caller owns the refresh state and callback, so this composable
 * keeps no state of its own.
 */
package com.calbetor.tourneymachine_android.divisions.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.calbetor.tourneymachine_android.ads.BannerAd
import com.calbetor.tourneymachine_android.ads.ScreenWithAds
import com.calbetor.tourneymachine_android.data.model.PoolData
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.ui.shared.AccentPullToRefresh

import java.util.HashSet

@Composable
fun StandingsScreen(
    tournament: Tournament,
    pools: List<PoolData>,
    followedTeams: HashSet<String>,
    screenWithAds: ScreenWithAds,
    refresh: Boolean = false,
    onRefresh: () -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 1f gives the list whatever height the banner leaves, so the banner stays pinned
        // below the list.
        AccentPullToRefresh(refresh, onRefresh, Modifier.weight(1f)) {
            LazyColumn {
                // Keying by pool id keeps each row tied to its pool across refreshes; ids must be
                // unique, because LazyColumn rejects duplicate keys.
                items(pools, key = { it.id }) { pool ->
                    PoolStandings(tournament, pool, null, followedTeams)
                }
            }
        }

        // With no banner, the weighted list takes the full height.
        if (tournament.adsShowing()) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                BannerAd(screenWithAds, tournament.id, tournament.sport)
            }
        }
    }
}
