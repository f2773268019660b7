/*
 * Persists one string in the app's DataStore under a single key and reads it back. The setter
 * writes through an atomic edit. The getter takes the first value of the mapped data flow and
 * yields an empty string when nothing is stored.
 */
package com.calbetor.tourneymachine_android.util

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.calbetor.tourneymachine_android.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

object SETPreferences {
    private val SV_USED_PREVIOUS_SHOWING_RU = stringPreferencesKey("sv_used_previous_showing_ru")

    suspend fun getStoreVersionCheckedInPreviousShowingOfRU(context: Context): String {
        // first() returns the current snapshot and stops collecting, so later writes are not
        // observed by this call.
        return getStoreVersionCheckedInPreviousShowingOfRUFlow(context).first()
    }

    suspend fun setStoreVersionCheckedWhenShowingRU(storeVersion:String, context: Context) {
        context.dataStore.edit { it[SV_USED_PREVIOUS_SHOWING_RU] = storeVersion }
    }

    private fun getStoreVersionCheckedInPreviousShowingOfRUFlow(context: Context): Flow<String> {
        return context.dataStore.data.map { it[SV_USED_PREVIOUS_SHOWING_RU] ?: "" }
    }
}
