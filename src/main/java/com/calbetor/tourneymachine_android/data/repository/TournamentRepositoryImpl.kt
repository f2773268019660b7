/*
 * Loads tournament data and runs tournament searches by passing work to the injected API client's
 * Retrofit service. It picks the S3 environment from the client's host domain. Tournament detail
 * is read first as a JSON file from an S3 bucket and, on any failure, from a web service endpoint.
 * Both searches use one endpoint and differ only in the filters and status they send.
 */
package com.calbetor.tourneymachine_android.data.repository

import com.calbetor.tourneymachine_android.data.model.SearchResult
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.data.service.SETourneyApi
import com.calbetor.tourneymachine_android.util.CrashlyticsManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class TournamentRepositoryImpl : TournamentRepository, KoinComponent {
    /**
     * Koin resolves this lazily on first use, so an SETourneyApi must be registered before any
     * method here runs.
     */
    private val api: SETourneyApi by inject()

    /**
     * S3 addresses are built as prefix, then environment name, then a path suffix; tournament
     * files also add the ID and the .json extension.
     */
    companion object {
        private const val S3_URL_1 = "https://tourneymachine-"
        private const val S3_URL_2 = ".s3.amazonaws.com/TournamentResults/"
        private const val S3_URL_2s = ".s3.amazonaws.com/Sponsor/SponsorLocations.txt"
        private const val S3_URL_3 = ".json"

        private const val STATUS_REGISTER = "register"
        private const val STATUS_PUBLISHED = "published"
        private const val STATUS_ACTIVE = "active"

        private const val S3_ENVIRONMENT_PROD = "production"
        private const val S3_ENVIRONMENT_TD = "testdrive"
    }

    override suspend fun getTournamentLastUpdate(tourneyId: String): String {
        return api.service.getTournamentLastUpdate(tourneyId)
    }

    override suspend fun getTournament(tournamentId: String): Tournament {
        val s3URL = S3_URL_1 + getCurrentEnv() + S3_URL_2 + tournamentId + S3_URL_3
        // Falls back to the web service when the S3 copy can't be loaded
        return try {
            api.service.getTournamentFromS3(s3URL)
        } catch (t: Throwable) {
            CrashlyticsManager.logException(t)
            val msg =
                "Error getting tournament from S3:\nTournament ID $tournamentId\nMessage ${t.message}"
            CrashlyticsManager.log(msg)
            Timber.e(msg)
            api.service.getTournamentFromFallbackEP(tournamentId)
        }
    }

    override suspend fun searchTournamentsByLocation(lat: Double, lng: Double): HashMap<String, SearchResult> {
        // Start and end are both today's date in the default time zone, formatted as yyyy-MM-dd.
        // The search therefore asks for active tournaments on that one day within radius 10, with
        // sport and state left empty.
        val mCalendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val startDate = dateFormat.format(mCalendar.time)
        val endDate = dateFormat.format(mCalendar.time)
        return api.service.searchTournaments(
            "",
            "",
            startDate,
            endDate,
            lat,
            lng,
            10,
            STATUS_ACTIVE
        )
    }

    /**
     * Zero coordinates and a zero radius turn off location filtering; the flag sends register
     * instead of published as the status.
     */
    override suspend fun searchTournaments(sport: String, state: String, startDate: String, endDate: String, isRegistrationFlow: Boolean) = api.service.searchTournaments(
        sport,
        state,
        startDate,
        endDate,
        0.0,
        0.0,
        0,
        if (isRegistrationFlow) {
            STATUS_REGISTER
        } else {
            STATUS_PUBLISHED
        }
    )

    override suspend fun getPotentialBracketGames(tournamentId: String, teamId: String) = api.service.getPotentialBracketGames(tournamentId, teamId)

    /**
     * This returns an Rx Single rather than suspending, so the file is fetched only when the
     * caller subscribes.
     */
    override fun getSponsorFileFromS3() = api.service.getSponsorFileFromS3(S3_URL_1 + getCurrentEnv() + S3_URL_2s)

    private fun getCurrentEnv(): String {
        // Only an exact host domain of .com maps to the production bucket; any other domain reads
        // the testdrive bucket.
        return if (api.hostDomain() == ".com") {
            S3_ENVIRONMENT_PROD
        } else {
            S3_ENVIRONMENT_TD
        }
    }
}
