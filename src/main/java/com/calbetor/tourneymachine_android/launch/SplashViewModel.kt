package com.calbetor.tourneymachine_android.launch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.calbetor.tourneymachine_android.util.SETPreferences
import com.calbetor.tourneymachine_android.util.TmmPreferences
import com.calbetor.tourneymachine_android.util.Version
import com.calbetor.tourneymachine_android.util.getAppInformation
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * SplashViewModel holds the logic for the splash screen and its different states.
 *
 * One aspect of this logic is the management of the Advertisement or splash screen.
 * Other aspect regards to force or recommend to update the app to get a newer version from the Store.
 * It is based on values read from Firebase Remote Config.
 *
 * A. The ad or splash screen can appear, when the popup is enabled, if 1 or 2, otherwise it must not be shown
 *
 * 1. Users frequency has not been restricted (or no ad has been shown yet).
 * Then the Popup can appear once the user has viewed at least one tournament.
 * 2. Users frequency of appearance has been restricted.
 * Then the Popup can only appear again after the period set in adIntervalInHours
 * has expired since the last Popup was shown.
 *
 * B. When the current version is older than the store version set in Remote Config, the app update can be:
 * 1. Immediate (mandatory update)
 * 2. Recommended, shown once per store version.
 * The store version used in the most recent recommended update is kept in preferences
 * and compared against the one in Remote Config.
 */

class SplashViewModel(application: Application) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow<SplashUiState>(SplashUiState.Loading)
    val uiState: StateFlow<SplashUiState> = _uiState.asStateFlow()

    fun shouldPopupAdAppear(): Boolean =
        FirebaseRCValues.popupEnabled && itsTimeToShowThePopup()

    /**
     * Stored as ZonedDateTime.toString() text, which getSavedTimestamp parses back with
     * ZonedDateTime.parse.
     */
    fun saveTimestamp(ts: ZonedDateTime) = TmmPreferences.setPopupAdTimestamp(ts.toString())

    suspend fun verifyNewVersionAvailability() {

        val appUpdateType = FirebaseRCValues.appUpdateType
        Timber.tag(TAG).d("App update type in RC: $appUpdateType")
        // not_required skips the version comparison entirely.
        if (appUpdateType == AU_NOT_REQUIRED) {
            //Not enable for RU
            _uiState.value = notUpdatingScreenState()
            return
        }

        val storeVersionStr: String = FirebaseRCValues.storeVersionForAppUpdates
        Timber.tag(TAG).d("Store version in RC: $storeVersionStr")
        if (currentVersionIsUpToDate(storeVersionStr)) {
            //The current version is up to date or it is newer
            _uiState.value = notUpdatingScreenState()
            return
        }

        // Checked before the shown-once preference, so a mandatory update appears on every launch.
        // Any type other than immediate or not_required, such as flexible, falls through to the
        // recommended path.
        if (appUpdateType == AU_IMMEDIATE) {
            _uiState.value = SplashUiState.ShowMandatoryUpdate
            return
        }

        if(recommendedUpdateAlreadyShownForThisStoreVersion()) {
            _uiState.value = notUpdatingScreenState()
        }
        else _uiState.value = SplashUiState.ShowRecommendedUpdate

    }

    /**
     * The caller should pass the Remote Config store version, or the equality check later will
     * never match it.
     */
    suspend fun setRecommendedUpdateShownForVersion(storeV: String) {
        withContext(Dispatchers.IO) {
            SETPreferences.setStoreVersionCheckedWhenShowingRU(storeV, getApplication<Application>())
        }
    }

    /**
     * Loading doubles as the plain splash state when there is neither an update nor an ad.
     */
    private fun notUpdatingScreenState(): SplashUiState =
        if(shouldPopupAdAppear()) SplashUiState.ShowSplashAd else SplashUiState.Loading


    /** Verify that storeVersion is equal to or older than the current version of the app.
     */
    private fun currentVersionIsUpToDate(storeVersionStr: String): Boolean {

        val storeVersion = Version(storeVersionStr)
        val currentVersion: Version = Version(getAppInformation(getApplication<Application>()).versionName)

        // An equal version counts as up to date, so no update is offered.
        return currentVersion.compareTo(storeVersion) >= 0
    }

    private suspend fun recommendedUpdateAlreadyShownForThisStoreVersion(): Boolean {

        val versionInPreferences =
            withContext(Dispatchers.IO) {
                SETPreferences.getStoreVersionCheckedInPreviousShowingOfRU(getApplication<Application>())
            }.also { prefVersion ->
                Timber.tag(TAG).d("Store version used in previous showing of RU (saved to Preferences): ${prefVersion.ifBlank { "N/A" }}")
            }

        // Plain string equality with the current Remote Config value, so the recommended update
        // returns whenever that value changes to any other string.
        return versionInPreferences == FirebaseRCValues.storeVersionForAppUpdates
    }

    private fun itsTimeToShowThePopup(): Boolean {

        val timestamp = getSavedTimestamp()
        return if (FirebaseRCValues.enableAdInterval && timestamp != null)
            // HOURS.between counts whole elapsed hours, so with a 4-hour interval, saved 10:00 and
            // now 13:59 gives 3 and the popup stays hidden. Once a timestamp exists and the
            // interval is enabled, the tournament-viewed check no longer applies.
            ChronoUnit.HOURS.between(timestamp, ZonedDateTime.now(ZoneId.systemDefault())) >=
                    FirebaseRCValues.adIntervalInHours
        else
            TmmPreferences.hasViewedAtLeastOneTournament()
    }

    /**
     * An empty preference means no popup timestamp has been saved yet.
     */
    private fun getSavedTimestamp(): ZonedDateTime? =
        if (TmmPreferences.getPopupAdTimestamp().isEmpty())
            null
        else
            ZonedDateTime.parse(TmmPreferences.getPopupAdTimestamp())

    sealed class SplashUiState {
        data object Loading: SplashUiState()
        data object ShowSplashAd: SplashUiState()
        data object ShowMandatoryUpdate: SplashUiState()
        data object ShowRecommendedUpdate : SplashUiState()
    }

    companion object {
        private const val TAG = "APP_UPDATE_MECHANISM"
        private const val AU_IMMEDIATE = "immediate"
        private const val AU_FLEXIBLE = "flexible"
        private const val AU_NOT_REQUIRED = "not_required"
    }

}
