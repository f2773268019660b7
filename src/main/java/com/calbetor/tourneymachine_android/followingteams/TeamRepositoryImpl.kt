/*
 * Implements TeamRepository by passing each call unchanged to the service on the injected
 * SETourneyApi and returning its result.
 */
package com.calbetor.tourneymachine_android.followingteams

import com.calbetor.tourneymachine_android.data.service.SETourneyApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TeamRepositoryImpl : TeamRepository, KoinComponent {

    /**
     * Koin resolves this lazily on first use, so a missing definition fails at the first call
     * rather than when the object is built.
     */
    private val api: SETourneyApi by inject()

    override suspend fun followTeam(tournamentId: String, teamId: String, token: String): String? {
        return api.service.followTeam(tournamentId, teamId, token)
    }

    override suspend fun unFollowTeam(tournamentId: String, teamId: String, token: String): String? {
        return api.service.unFollowTeam(tournamentId, teamId, token)
    }
}
