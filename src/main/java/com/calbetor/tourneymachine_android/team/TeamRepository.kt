/*
 * Declares the suspend follow and unfollow calls for one team in a tournament, each returning a
 * nullable String.
 */
package com.calbetor.tourneymachine_android.team

interface TeamRepository {
    suspend fun followTeam(
        tournamentId: String,
        teamId: String,
        token: String
    ): String?

    suspend fun unFollowTeam(
        tournamentId: String,
        teamId: String,
        token: String
    ): String?
}
