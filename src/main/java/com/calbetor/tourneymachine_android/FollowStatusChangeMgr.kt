/*
 * Connects follow-button callbacks to the team interactor. Membership checks read the cached
 * followed-team set synchronously. Follow and unfollow first wait for the Firebase messaging
 * token, then run the interactor's Completable on an io thread and observe it on the main thread.
 * The interactor is field-injected in init, so it is set before any listener method can run.
 */
package com.calbetor.tourneymachine_android

import android.content.Context

import com.google.firebase.messaging.FirebaseMessaging
import com.calbetor.tourneymachine_android.domain.interactor.TeamInteractor
import com.calbetor.tourneymachine_android.ui.customview.FollowButtonView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class FollowStatusChangeMgr(val context: Context) : FollowButtonView.OnFollowStatusChangeListener {

    @Inject
    lateinit var teamInteractor: TeamInteractor

    init {
        TourneyMobileApplication.component(context).inject(this)
    }

    override fun isTeamInFollowedList(tournamentId: String, teamId: String): Boolean {
        val followedTeams = teamInteractor.getFollowedTeams(tournamentId)
        // The check is against the cached set for this tournament only, so it makes no network
        // call.
        return followedTeams.contains(teamId)
    }

    override fun onStartFollowingTeam(tournamentId: String, teamId: String) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            // When the token fetch fails, followTeam is never called, so neither the cache nor the
            // server records the follow.
            if (!it.isSuccessful) return@addOnCompleteListener
            teamInteractor.followTeam(tournamentId, teamId, it.result as String)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({}, {})

        }
    }

    override fun onStopFollowingTeam(tournamentId: String, teamId: String) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            // Same as the follow path: a failed token fetch means the cache and the server are
            // left unchanged.
            if (!it.isSuccessful) return@addOnCompleteListener
            teamInteractor.unFollowTeam(tournamentId, teamId, it.result as String)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({}, {})

        }

    }
}
