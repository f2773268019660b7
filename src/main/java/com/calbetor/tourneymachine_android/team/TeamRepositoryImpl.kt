/*
 * Implements TeamRepository by passing each call's arguments unchanged to the service of the
 * Koin-injected SETourneyApi and returning its nullable String as is.
 */
package com.calbetor.tourneymachine_android.team

import com.calbetor.tourneymachine_android.data.service.SETourneyApi

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TeamRepositoryImpl : TeamRepository, KoinComponent {
    /**
     * Injected lazily through Koin and resolved on the first follow or unfollow call.
     */
    private val api: SETourneyApi by inject()
    override suspend fun followTeam(
        tournamentId: String,
        teamId: String,
        token: String
    ): String? {
        return api.service.followTeam(tournamentId, teamId, token)
    }

    override suspend fun unFollowTeam(
        tournamentId: String,
        teamId: String,
        token: String
    ): String? {
        return api.service.unFollowTeam(tournamentId, teamId, token)
    }
}
