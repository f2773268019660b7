package com.calbetor.tourneymachine_android

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The app's DataStore of small preferences (util.SETPreferences). */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "set_preferences")
