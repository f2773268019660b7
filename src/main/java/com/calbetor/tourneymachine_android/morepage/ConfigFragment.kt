/*
 * Builds the settings screen from the pref_config XML preference resource, starting at whichever
 * rootKey the host supplies.
 */
package com.calbetor.tourneymachine_android.morepage

import android.os.Bundle

import androidx.preference.PreferenceFragmentCompat

import com.calbetor.tourneymachine_android.R

class ConfigFragment : PreferenceFragmentCompat(){
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.pref_config, rootKey)
    }
}
