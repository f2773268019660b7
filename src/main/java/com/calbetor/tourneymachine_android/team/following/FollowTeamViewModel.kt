/*
 * Follows or unfollows a team in a tournament by first fetching the device's Firebase Cloud
 * Messaging token, then handing it to the injected TeamInteractor inside viewModelScope. Each
 * outcome is emitted on resultSharedFlow as a Success or Failure carrying the team id. Only a call
 * that returns without throwing bumps the module-level counter that isTeamInFollowedList reads, so
 * compositions that asked it recompose. A separate timer emits a sponsor notification event after
 * a fixed delay.
 */
package com.calbetor.tourneymachine_android.team.following

import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.calbetor.tourneymachine_android.team.TeamInteractor
import com.calbetor.tourneymachine_android.ui.vm.VMResult
import com.calbetor.tourneymachine_android.util.CrashlyticsManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Changes after every stored follow or unfollow. Compositions that asked isTeamInFollowedList read
 * it, so the follow buttons of every screen are composed again from the stored state.
 */
private val storedFollowChanges = mutableIntStateOf(0)

class FollowTeamViewModel : ViewModel(), KoinComponent {

    private val teamInteractor: TeamInteractor by inject()

    // Created with no replay, so results emitted while nothing collects are dropped rather than
    // delivered later.
    private val _resultSharedFlow = MutableSharedFlow<VMResult<String>>()
    val resultSharedFlow: SharedFlow<VMResult<String>> = _resultSharedFlow.asSharedFlow()

    private val _sponsorNotificationEvent = MutableSharedFlow<String>()
    val sponsorNotificationEvent: SharedFlow<String> = _sponsorNotificationEvent

    // Reading the counter first registers it as a state read in the calling composition, so this
    // lookup runs again after every stored follow or unfollow.
    fun isTeamInFollowedList(tournamentId: String, teamId: String): Boolean {
        storedFollowChanges.intValue
        return teamInteractor.getFollowedTeams(tournamentId).contains(teamId)
    }

    fun startFollowingTeam(tournamentId: String, teamId: String) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->

            viewModelScope.launch {
                // A failed task with a null exception emits nothing and logs nothing; the
                // coroutine simply returns.
                if (!task.isSuccessful) {
                    task.exception?.let {
                        logFcmError(it, tournamentId, teamId, "following")
                        _resultSharedFlow.emit(VMResult.Failure(teamId))
                    }
                    return@launch
                }

                // Any exception from the interactor becomes a Failure for this team, and the
                // counter is left unchanged, so buttons keep showing the stored state.
                try {
                    teamInteractor.followTeam(tournamentId, teamId, task.result)
                } catch (e: Exception) {
                    _resultSharedFlow.emit(VMResult.Failure(teamId))
                    return@launch
                }
                // Bumped before Success is emitted, so collectors reacting to Success see
                // recomposed buttons.
                storedFollowChanges.intValue++
                _resultSharedFlow.emit(VMResult.Success(teamId))
            }
        }
    }

    fun stopFollowingTeam(tournamentId: String, teamId: String) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->

            viewModelScope.launch {
                if (!task.isSuccessful) {
                    task.exception?.let {
                        logFcmError(it, tournamentId, teamId, "unfollowing")
                        _resultSharedFlow.emit(VMResult.Failure(teamId))
                    }
                    return@launch
                }
                try {
                    teamInteractor.unFollowTeam(tournamentId, teamId, task.result)
                } catch (e: Exception) {
                    _resultSharedFlow.emit(VMResult.Failure(teamId))
                    return@launch
                }
                storedFollowChanges.intValue++
                _resultSharedFlow.emit(VMResult.Success(teamId))
            }
        }
    }

    // Each call starts its own timer; a pending timer is cancelled with viewModelScope when the
    // ViewModel is cleared.
    fun scheduleSponsorPushNotification()  {
        viewModelScope.launch {
            delay(SPONSOR_PUSH_NOTIF_DELAY)
            _sponsorNotificationEvent.emit("TimeToSendPN")
        }
    }

    fun startFollowingTeamF(tournamentId: String, teamId: String) {
        viewModelScope.launch {
            // Always reports a failure for the team
            _resultSharedFlow.emit(VMResult.Failure(teamId))
        }
    }

    fun stopFollowingTeamF(tournamentId: String, teamId: String) {
        viewModelScope.launch {
            // Always reports a failure for the team
            _resultSharedFlow.emit(VMResult.Failure(teamId))
        }
    }

    // The full exception goes to Timber, but only its cause is recorded as a Crashlytics
    // exception. The breadcrumb fills the action into FCM_ERROR, e.g. "following" gives "...failed
    // when following a team".
    private fun logFcmError(
        exception: Exception,
        tournamentId: String,
        teamId: String,
        action: String
    ) {
        Timber.e(exception)
        exception.cause?.let { CrashlyticsManager.logException(it) }
        val message = String.format(FCM_ERROR, action)
        CrashlyticsManager.log("$message:\nTournament {$tournamentId}\nTeam {$teamId}\nMessage ${exception.message}")
    }

    companion object {
        /**
         * In milliseconds: 600000 ms is ten minutes.
         */
        private const val SPONSOR_PUSH_NOTIF_DELAY: Long = 600000
        private const val FCM_ERROR = "Fetching FCM registration token failed when %s a team"
    }
}
