/*
 * Fetches one season's data by id as a JSON object.
 */
package com.calbetor.tourneymachine_android.data.repository

import org.json.JSONException
import org.json.JSONObject

interface SeasonRepository {
    @Throws(JSONException::class)
    suspend fun getSeasonData(seasonID: String): JSONObject
}
