/*
 * Implements TeamInteractor by sending set reads and writes straight to the cache repository, and
 * by wrapping follow changes in deferred Completables. Nothing runs until subscription. Then the
 * cache is updated first, the team repository is notified, marketing attributes are resynced from
 * the cache, and a click event is posted on the default EventBus before completion.
 */
package com.calbetor.tourneymachine_android.domain.interactor

import com.calbetor.tourneymachine_android.SETourneyApplication
import com.calbetor.tourneymachine_android.data.repository.CacheRepository
import com.calbetor.tourneymachine_android.data.repository.TeamRepository
import com.calbetor.tourneymachine_android.event.FollowTeamButtonClickEvent
import com.calbetor.tourneymachine_android.util.MarketingCloudManager

import io.reactivex.Completable
import io.reactivex.CompletableEmitter

import java.util.HashSet

import org.greenrobot.eventbus.EventBus

class TeamInteractorImpl(val teamRepository: TeamRepository,
                         val cacheRepository: CacheRepository
) : TeamInteractor {

    override fun getFollowedTeams(tnmtId: String): HashSet<String> {
        return cacheRepository.getFollowedTeams(tnmtId)
    }

    override fun setFollowedTeams(tnmtId: String, followedTeams: HashSet<String>) {
       cacheRepository.setFollowedTeams(tnmtId, followedTeams)
    }

    override fun followTeam(tnmtId: String, teamId: String, token: String): Completable {
        return Completable.create { subscriber: CompletableEmitter ->
            cacheRepository.addFollowedTeam(tnmtId, teamId)
            teamRepository.followTeam(tnmtId, teamId, token)
            // This runs after the cache change, so the synced attributes already include or
            // exclude this team.
            syncSFMCAttributes()
            // 'F' marks a follow here and 'U' marks an unfollow in unFollowTeam.
            EventBus.getDefault().post(FollowTeamButtonClickEvent(teamId, 'F'))
            // This is reached only if every earlier step returns normally; anything thrown inside
            // create reaches the subscriber as onError instead.
            subscriber.onComplete()
        }
    }

    override fun unFollowTeam(tnmtId: String, teamId: String, token: String): Completable {
        return Completable.create { subscriber: CompletableEmitter ->
            cacheRepository.removeFollowedTeam(tnmtId, teamId)
            teamRepository.unFollowTeam(tnmtId, teamId, token)
            syncSFMCAttributes()
            EventBus.getDefault().post(FollowTeamButtonClickEvent(teamId, 'U'))
            subscriber.onComplete()
        }
    }

    /**
     * A new MarketingCloudManager is built on each call from the application context and reads the
     * followed teams from the cache repository.
     */
    private fun syncSFMCAttributes() {
        val context = SETourneyApplication.appContext
        MarketingCloudManager(context).syncSFMCFollowingAttributes(cacheRepository)
    }
}
