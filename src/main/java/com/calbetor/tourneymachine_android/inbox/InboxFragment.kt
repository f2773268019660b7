/*
 * Shows the inbox tab: messages for any team the user follows in the loaded tournament, newest
 * first, drawn by InboxScreen in a ComposeView. refreshInbox runs when the base class reports a
 * loaded tournament and again on each FollowTeamButtonClickEvent. Each refresh marks every shown
 * message as seen and replaces the Compose content. EventBus registration lasts from onCreate to
 * onDestroy, so an event can arrive with no view; then only the seen set is updated.
 */
package com.calbetor.tourneymachine_android.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calbetor.tourneymachine_android.ads.ScreenWithAds
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.data.repository.CacheRepositoryV2
import com.calbetor.tourneymachine_android.team.following.FollowTeamButtonClickEvent
import com.calbetor.tourneymachine_android.ui.base.SETTabFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject

class InboxFragment : SETTabFragment() {

    private val cacheRepo: CacheRepositoryV2 by inject()

    companion object {
        @JvmStatic
        fun newInstance() = InboxFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view tree's lifecycle, so the composition ends with the
            // fragment's view, not with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onTournamentLoaded(tournament: Tournament) {
        super.onTournamentLoaded(tournament)
        refreshInbox(tournament)
    }

    override fun getScreenName(): String = "Messages Inbox"

    override fun getScreenWithAds(): ScreenWithAds = ScreenWithAds.INBOX

    @Subscribe
    fun onEventMainThread(event: FollowTeamButtonClickEvent) {
        val tournament = mainViewModel.uiState.value.tournament
        tournament?.let { refreshInbox(it) }
    }

    private fun refreshInbox(tournament: Tournament) {
        val followedTeams = cacheRepo.getFollowedTeams(tournament.id)
        // A message is kept if any of its team ids is followed. For example, teamIDs [A, B] with
        // followed {B} qualifies, while an empty teamIDs list never does.
        val myMessages = tournament.messages.filter { msg ->
            msg.teamIDs.any { teamId -> followedTeams.contains(teamId) }
        }.sortedByDescending { it.sentDateTime }

        // Every message shown in the inbox counts as seen
        val seenSet = cacheRepo.getMessagesSeen(tournament.id)
        // Merges into the set read back from the cache, so ids marked on earlier visits stay
        // marked.
        myMessages.forEach { seenSet.add(it.id) }
        cacheRepo.setMessagesSeen(tournament.id, seenSet)

        (view as? ComposeView)?.setContent {
            // Only the refreshing flag is read live from mainViewModel. The message list is fixed
            // when setContent runs and changes only on the next refreshInbox.
            val state by mainViewModel.uiState.collectAsStateWithLifecycle()
            val isRefreshing = state.isRefreshing

            InboxScreen(
                messages = myMessages,
                tournament = tournament,
                screenWithAds = getScreenWithAds(),
                refresh = isRefreshing,
                onRefresh = ::triggerRefresh
            )
        }
    }
}
