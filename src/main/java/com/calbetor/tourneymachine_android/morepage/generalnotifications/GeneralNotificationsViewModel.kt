/*
 * Loads marketing preference toggles from a remote config JSON string, fills each entry's value
 * from the attribute stored through the Marketing Cloud SDK, and publishes the merged list through
 * LiveData. Toggle changes go the other way, writing "True" or "False" back as a profile
 * attribute. Loading runs once, at construction, in viewModelScope.
 */
package com.calbetor.tourneymachine_android.morepage.generalnotifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.calbetor.tourneymachine_android.data.RemoteConfigManager
import com.calbetor.tourneymachine_android.morepage.generalnotifications.model.MarketingPrefAttr
import com.calbetor.tourneymachine_android.morepage.generalnotifications.model.MarketingPrefs
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GeneralNotificationsViewModel : ViewModel(), KoinComponent {

    companion object {
        const val TRUE_VALUE = "True"
        const val FALSE_VALUE = "False"
    }

    private val remoteConfigManager: RemoteConfigManager by inject()
    val marketingPreferences = MutableLiveData<List<MarketingPrefAttr>>()

    init {
        //fetch new RC & update its attributes with current values & return them
        val updatedRCJson: String = remoteConfigManager.marketingJson()

        // With an empty config string, marketingPreferences is never set, so observers receive no
        // value.
        if (updatedRCJson.isNotEmpty()) {
            // parse updatedRCJson list
            val remoteConfigAttrList: List<MarketingPrefAttr> = parseRemoteConfigJson(updatedRCJson)
            viewModelScope.launch {
                setSFMCAttributesInList(remoteConfigAttrList)
                // The list is published only after every entry has been read, because each read
                // suspends in turn.
                marketingPreferences.value = remoteConfigAttrList
            }
        }

    }

    fun processToggleChange(sfmcAttr: String?, newToggleValue: Boolean) {
        SFMCSdk.requestSdk { sdk ->
            sdk.identity.setProfileAttribute(
                sfmcAttr,
                if (newToggleValue) TRUE_VALUE else FALSE_VALUE
            )
        }
    }

    private fun parseRemoteConfigJson(jsonString: String): List<MarketingPrefAttr> {
        val gson = Gson()
        val marketingPrefs = gson.fromJson(jsonString, MarketingPrefs::class.java)
        return marketingPrefs.prefs
    }

    // get SFMC attr values from SFMC SDK & set into RC attribute list
    private suspend fun setSFMCAttributesInList(attrList: List<MarketingPrefAttr>) {
        attrList.forEach { pref ->
            val storedValue = getSFMCAttribute(pref.sfmcCustomAttribute)
            // A missing map entry becomes the string "null" through toString, so the remote config
            // default is kept for that entry.
            if (storedValue != "null") pref.value = storedValue
            // Normalises stored values so that "true" becomes "True", matching TRUE_VALUE and
            // FALSE_VALUE.
            if (pref.value == "true" || pref.value == "false") {
                pref.value = capitalizeFirstLetter(pref.value)
            }
        }
    }

    /**
     * Wraps the SDK callbacks in a suspension that resumes once, when the module callback runs.
     */
    private suspend fun getSFMCAttribute(key: String): String =
        suspendCoroutine { continuation ->
            SFMCSdk.requestSdk { sdk ->
                sdk.mp { module ->
                    continuation.resume(module.registrationManager.attributes[key].toString())
                }
            }
        }

    private fun capitalizeFirstLetter(value: String): String {
        // Only called with "true" or "false", so the string is never empty here.
        return value[0].uppercaseChar() + value.substring(1)
    }

}
