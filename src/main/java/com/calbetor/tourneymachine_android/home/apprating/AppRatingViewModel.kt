/*
 * Decides when to ask the user to rate the app and holds the rating dialog's current step. Each
 * check method confirms through TmmPreferences that this version code is not yet rated and that
 * its prompt has not already been asked. It sets that prompt's asked flag, then sets the step to
 * INITIAL_QUESTION and emits a one-shot event on showDialogEvent. The UI moves the step through
 * the answer methods, and onWorkflowCompleted records the version as rated, clears both asked
 * flags and hides the dialog.
 */
package com.calbetor.tourneymachine_android.home.apprating

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.calbetor.tourneymachine_android.util.TmmPreferences
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AppRatingViewModel(application: Application) : AndroidViewModel(application) {


    private val _currentStep = mutableStateOf(DialogStep.HIDDEN)
    val currentStep: State<DialogStep> = _currentStep

    /**
     * With default settings there is no replay or buffer, so an event emitted while nothing
     * collects is lost.
     */
    private val _showDialogEvent = MutableSharedFlow<Unit>()
    val showDialogEvent: SharedFlow<Unit> = _showDialogEvent.asSharedFlow()

    /**
     * Read once per view model, with the long version code narrowed to Int; if any exception
     * occurs, 0 is used as the version for the rated checks.
     */
    private val appVersionCode: Int by lazy {
        try {
            val context = getApplication<Application>().applicationContext
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            PackageInfoCompat.getLongVersionCode(packageInfo).toInt()
        } catch (e: Exception) {
            0
        }
    }

    fun checkIfAskToRateFollowingTeamNeeded() {
        if (!TmmPreferences.hasThisAppVersionBeenRated(appVersionCode)
            && !TmmPreferences.askedForRatingWhenFollowingTeam()) {
            // The flag is set before showing, so repeated calls prompt at most once until
            // onWorkflowCompleted clears it.
            TmmPreferences.setAskedForRatingFollowingFlag(true)
            triggerShowDialog()
        }
    }

    fun checkIfAskToRate2ndDayNeeded() {
        if (!TmmPreferences.hasThisAppVersionBeenRated(appVersionCode)
            && !TmmPreferences.askedForRating2ndDay()
            && lastUpdateInstalledLongEnough()) {
            TmmPreferences.setAskedForRating2ndDayFlag(true)
            // If viewModelScope is cancelled during the 5000 ms delay, no dialog appears even
            // though the flag is already set.
            viewModelScope.launch {
                delay(5000)
                triggerShowDialog()
            }
        }
    }

    private fun triggerShowDialog() {
        viewModelScope.launch {
            // The step is set before emitting, so collectors see INITIAL_QUESTION when they react.
            onDialogShown()
            _showDialogEvent.emit(Unit)
        }
    }

    private fun onDialogShown() {
        _currentStep.value = DialogStep.INITIAL_QUESTION
    }

    // --- Dialog state transitions ---

    fun onPositiveFirstAnswer() {
        _currentStep.value = DialogStep.POSITIVE_ANSWER
    }

    fun onNegativeFirstAnswer() {
        _currentStep.value = DialogStep.NEGATIVE_ANSWER
    }

    /**
     * Marks this app version as rated, clears the asked flags and closes the dialog.
     */
    fun onWorkflowCompleted() {
        TmmPreferences.setAppVersionRatedFlag(appVersionCode)
        TmmPreferences.setAskedForRatingFollowingFlag(false)
        TmmPreferences.setAskedForRating2ndDayFlag(false)
        _currentStep.value = DialogStep.HIDDEN
    }

    private fun lastUpdateInstalledLongEnough(): Boolean {
        try {
            val application = getApplication<Application>()
            val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
            val timeSinceUpdate = System.currentTimeMillis() - packageInfo.lastUpdateTime

            // toDays truncates, so 47 hours counts as 1 day and passes, while 23 hours gives 0 and
            // fails. A future lastUpdateTime gives a negative value and also fails.
            return TimeUnit.MILLISECONDS.toDays(timeSinceUpdate) >= 1
        } catch (e: Exception) {
            return false
        }
    }

}
