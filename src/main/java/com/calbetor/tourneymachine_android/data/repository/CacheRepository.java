/*
 * Declares the local cache contract for the app: tournament JSON keyed by tournament id and
 * checked against an update stamp, followed-team and seen-message sets per tournament, a
 * recent-tournaments list, the last saved search, and a few consent and link values that come from
 * remote configuration.
 */
package com.calbetor.tourneymachine_android.data.repository;

import com.calbetor.tourneymachine_android.domain.model.TournamentData;

import java.util.HashSet;

import org.json.JSONObject;

public interface CacheRepository {

    JSONObject loadTournamentData(String tournamentId);
    /**
     * Returns cached JSON only while the stored update stamp still matches tournamentUpdated;
     * otherwise an empty object signals that fresh data is needed.
     */
    JSONObject loadTournamentData(String tournamentId, String tournamentUpdated);
    void invalidateTournamentData(String tournamentId);
    void saveTournamentData(String tournamentId, String data, String updated);

    HashSet<String> getFollowedTeams(String tournamentId);
    void addFollowedTeam(String tournamentId, String teamId);
    void removeFollowedTeam(String tournamentId, String teamId);
    void setFollowedTeams(String tournamentId, HashSet<String> teams);
    TournamentData getCurrentTournamentData();

    JSONObject getRecentTournaments();
    void setRecentTournaments(JSONObject data);
    void addRecentTournament(String data);
    void removeRecentTournament(String tournamentId);

    void saveUserSearch(int sport, int state, int date, boolean regOpen, String results);
    int getSavedSportParameter();
    int getSavedStateParameter();
    int getSavedDateParameter();
    boolean getSavedRegOpenParameter();
    String getSavedSearchResults();

    /**
     * Picks the IDs of messages in data that mention any team followed in the given tournament.
     */
    HashSet<String> getFollowedTeamMessageList(JSONObject data, String tournamentIdd);
    void setMessagesSeen(String tournament, HashSet<String> messageSeen);
    HashSet<String> getMessagesSeen(String tournament);

    boolean isOneTrustEnabled();
    String getOTPrivacyString();
    String getTermsAndConditionLink();
}
