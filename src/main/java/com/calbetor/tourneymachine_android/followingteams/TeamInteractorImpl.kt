/*
 * Keeps a per-tournament set of followed team ids in the cache in step with the server. Follow and
 * unfollow each change the cache first and then call TeamRepository. After that call succeeds,
 * they sync with Marketing Cloud and post a FollowTeamButtonClickEvent on the default EventBus.
 */
package com.calbetor.tourneymachine_android.followingteams

import com.calbetor.tourneymachine_android.SETourneyApplication
import com.calbetor.tourneymachine_android.data.repository.CacheRepository
import com.calbetor.tourneymachine_android.team.TeamInteractor
import com.calbetor.tourneymachine_android.util.MarketingCloudManager
import org.greenrobot.eventbus.EventBus

class TeamInteractorImpl(private val teamRepository: TeamRepository,
                                    val cacheRepository: CacheRepository): TeamInteractor {
    override fun getFollowedTeams(tnmtId: String): HashSet<String> {
        return cacheRepository.getFollowedTeams(tnmtId)
    }

    override suspend fun followTeam(tnmtId: String, teamId: String, token: String) {
        // Read before the add, so a failed call only rolls back an entry this call created; a team
        // that was already followed stays cached.
        val wasFollowed = cacheRepository.getFollowedTeams(tnmtId).contains(teamId)
        //Cache the change
        cacheRepository.addFollowedTeam(tnmtId, teamId)
        // If this call throws, the cached change is undone and the Marketing Cloud sync and event
        // below are skipped.
        try {
            teamRepository.followTeam(tnmtId, teamId, token)
        } catch (e: Throwable) {
            if (!wasFollowed) cacheRepository.removeFollowedTeam(tnmtId, teamId)
            throw e
        }
        //Push the updated following list to Marketing Cloud
        syncSFMCAttributes()
        EventBus.getDefault().post(FollowTeamButtonClickEvent(teamId,'F'))
    }

    override suspend fun unFollowTeam(tnmtId: String, teamId: String, token: String) {
        //Cache away
        cacheRepository.removeFollowedTeam(tnmtId, teamId)
        // If this throws, the cache removal stays in place and the sync and event below are
        // skipped.
        teamRepository.unFollowTeam(tnmtId, teamId, token)
        syncSFMCAttributes()
        EventBus.getDefault().post(FollowTeamButtonClickEvent(teamId,'U'))
    }

    private fun syncSFMCAttributes() {
        // A new manager is built on each call and handed the cache repository, which by now holds
        // the change made above.
        MarketingCloudManager(SETourneyApplication.appContext).syncSFMCFollowingAttributes(cacheRepository)
    }


}
