/*
 * Follows or unfollows a team in a tournament with a token, and lists the followed team IDs.
 */
package com.calbetor.tourneymachine_android.team

interface TeamInteractor {
    suspend fun followTeam(tnmtId: String, teamId: String, token: String)
    suspend fun unFollowTeam(tnmtId: String, teamId: String, token: String)
    fun getFollowedTeams(tnmtId: String): HashSet<String>
}
