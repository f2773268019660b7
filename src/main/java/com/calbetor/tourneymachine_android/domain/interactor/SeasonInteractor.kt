/*
 * Declares a suspending lookup that returns one season's data as JSON.
 */
package com.calbetor.tourneymachine_android.domain.interactor

import org.json.JSONException
import org.json.JSONObject

interface SeasonInteractor {
    @Throws(JSONException::class)
    suspend fun getSeasonData(seasonID: String): JSONObject

}
