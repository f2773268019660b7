/*
 * Follows and unfollows a team in a tournament by updating the cached followed-team set, calling
 * TeamRepository, then syncing marketing-cloud following attributes and posting a
 * FollowTeamButtonClickEvent on the default EventBus. Both paths write the cache before the
 * network call, and the sync and event run only once the repository returns.
 */
package com.calbetor.tourneymachine_android.team

import com.calbetor.tourneymachine_android.data.repository.CacheRepositoryV2
import com.calbetor.tourneymachine_android.team.following.FollowTeamButtonClickEvent
import com.calbetor.tourneymachine_android.util.MarketingCloudManager

import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TeamInteractorImpl(
    private val teamRepository: TeamRepository,
    val cacheRepo: CacheRepositoryV2,
) : TeamInteractor, KoinComponent {

    /**
     * Resolved lazily through Koin on first use rather than passed to the constructor.
     */
    private val marketingCloudManager: MarketingCloudManager by inject()

    override fun getFollowedTeams(tnmtId: String): HashSet<String> {
        return cacheRepo.getFollowedTeams(tnmtId)
    }

    /**
     * The cache changes before the network call. If teamRepository throws, that change is undone,
     * and the sync and the event are skipped.
     */
    override suspend fun followTeam(tnmtId: String, teamId: String, token: String) {
        // Read before the add so the rollback removes teamId only if this call added it; a team
        // already followed stays followed when the request throws.
        val wasFollowed = cacheRepo.getFollowedTeams(tnmtId).contains(teamId)
        cacheRepo.addFollowedTeam(tnmtId, teamId)
        try {
            teamRepository.followTeam(tnmtId, teamId, token)
        } catch (e: Throwable) {
            if (!wasFollowed) cacheRepo.removeFollowedTeam(tnmtId, teamId)
            throw e
        }
        syncSFMCAttributes()
        EventBus.getDefault().post(FollowTeamButtonClickEvent(teamId, 'F'))
    }

    override suspend fun unFollowTeam(tnmtId: String, teamId: String, token: String) {
        // Has no rollback: if unFollowTeam throws, the cache keeps the removal and the sync and
        // event are skipped.
        cacheRepo.removeFollowedTeam(tnmtId, teamId)
        teamRepository.unFollowTeam(tnmtId, teamId, token)
        syncSFMCAttributes()
        EventBus.getDefault().post(FollowTeamButtonClickEvent(teamId, 'U'))
    }

    private fun syncSFMCAttributes(){
        marketingCloudManager.syncSFMCFollowingAttributes()
    }
}
