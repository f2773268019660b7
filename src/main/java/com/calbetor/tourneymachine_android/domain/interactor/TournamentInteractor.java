/*
 * Defines the domain-layer contract that screens and presenters use for tournament data. It covers
 * selecting and loading a tournament, searching, keeping recently visited tournaments, and
 * remembering the last search form with its results. Calls that wait on the repository return
 * Singles, while cached state is read and written directly.
 */
package com.calbetor.tourneymachine_android.domain.interactor;

import com.calbetor.tourneymachine_android.data.model.Tournament;
import com.calbetor.tourneymachine_android.domain.model.PotentialBracketGameResponse;
import com.calbetor.tourneymachine_android.domain.model.SearchResult;
import com.calbetor.tourneymachine_android.domain.model.TournamentData;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

public interface TournamentInteractor {

    Single<PotentialBracketGameResponse> getPotentialBracketGames(String idTournament, String idTeam);
    TournamentData getSelectedTournament();
    /**
     * Replaces the selection with what is cached for the id and returns it. The result is null
     * when the id is null or no usable cached copy exists.
     */
    TournamentData setSelectedTournament(String idTournament);
    Single<HashMap<String,SearchResult>> searchTournamentsByLocation(Double lat, Double lon);
    Single<HashMap<String,SearchResult>> searchTournaments(String idSport, String idState, String startDate, String endDate, boolean regOpen);
    Single<List<Tournament>> getRecentTournaments();
    void addRecentTournament(String idTournament);
    void removeRecentTournament(String idTournament);
    /**
     * calledFrom labels the caller. The one-argument overload passes a default label.
     */
    Single<Tournament> getTournament(String idTournament, String calledFrom);
    Single<Tournament> getTournament(String idTournament);
    /**
     * Forgets the cached copy's stamp, so the next getTournament fetches the tournament again.
     */
    void invalidateTournamentData(String idTournament);

    Tournament getCurrentTournament();
    void setCurrentTournament(Tournament tournament);

    void saveUserSearch(int sportIdx, int stateIdx, int dateIdx, boolean regOpen, List<SearchResult> searchResults);
    int getSavedSportParameter();
    int getSavedStateParameter();
    /**
     * The saved date index and the saved results come back only when regOpen matches the value
     * stored with the search. Otherwise these methods give -1 and null.
     */
    int getSavedDateParameter(boolean regOpen);
    List<SearchResult> getSavedSearchResults(boolean regOpen);

    String getFacilityName(String idFacility);

    void syncSFMCAttributes();
}
