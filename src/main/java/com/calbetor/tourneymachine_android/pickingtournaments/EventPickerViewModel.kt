/*
 * Holds the tournament id chosen on the picker screen in LiveData, so the observing activity
 * learns of each choice.
 */
package com.calbetor.tourneymachine_android.pickingtournaments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class EventPickerViewModel : ViewModel() {
    private val selectedTournamentLD = MutableLiveData<String>()

    fun getSelectedTournamentLD(): MutableLiveData<String> {
        return selectedTournamentLD
    }

    fun onTournamentSelected(tournamentId: String) {
        // Assigning value must happen on the main thread, and each call notifies observers, even
        // when the id is unchanged.
        selectedTournamentLD.value = tournamentId
    }
}
