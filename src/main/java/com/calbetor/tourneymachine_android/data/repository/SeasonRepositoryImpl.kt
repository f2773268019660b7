/*
 * Fetches season data through the SETourneyApi service, which Koin injects, and returns it as a
 * JSONObject built from the string form of the service result.
 */
package com.calbetor.tourneymachine_android.data.repository

import com.calbetor.tourneymachine_android.data.service.SETourneyApi
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SeasonRepositoryImpl : SeasonRepository, KoinComponent {

    private val api: SETourneyApi by inject()

    @Throws(JSONException::class)
    override suspend fun getSeasonData(seasonID: String): JSONObject {
        // The JSONObject constructor throws JSONException when the string is not a JSON object.
        return JSONObject(api.service.getSeasonData(seasonID).toString())
    }
}
