/*
 * Suspending calls that follow or unfollow a team in a tournament, each returning a nullable
 * string.
 */
package com.calbetor.tourneymachine_android.followingteams

interface TeamRepository {
    suspend fun followTeam(tournamentId: String, teamId: String, token: String): String?
    suspend fun unFollowTeam(tournamentId: String, teamId: String, token: String): String?
}
