/*
 * Passes the season ID straight to the repository and returns its JSON unchanged, so any
 * JSONException reaches the caller.
 */
package com.calbetor.tourneymachine_android.domain.interactor

import com.calbetor.tourneymachine_android.data.repository.SeasonRepository
import org.json.JSONException
import org.json.JSONObject

class SeasonInteractorImpl(
    private val repository: SeasonRepository
) : SeasonInteractor {

    @Throws(JSONException::class)
    override suspend fun getSeasonData(seasonID: String) : JSONObject =
        repository.getSeasonData(seasonID)
}
