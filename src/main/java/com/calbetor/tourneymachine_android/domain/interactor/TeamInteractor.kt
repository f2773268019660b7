/*
 * Defines team-follow operations keyed by tournament id. It offers synchronous access to the set
 * of followed team ids, and follow and unfollow as Completables that need a messaging token.
 */
package com.calbetor.tourneymachine_android.domain.interactor

import io.reactivex.Completable

import java.util.HashSet

interface TeamInteractor {
    fun getFollowedTeams(tnmtId: String): HashSet<String>
    fun setFollowedTeams(tnmtId: String, followedTeams: HashSet<String>)
    fun followTeam(tnmtId: String, teamId: String, token: String): Completable
    fun unFollowTeam(tnmtId: String, teamId: String, token: String): Completable
}
