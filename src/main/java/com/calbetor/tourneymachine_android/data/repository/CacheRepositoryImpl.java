/*
 * Keeps the app's cache in shared preferences, with each key built from a fixed prefix plus the
 * tournament id. Tournament JSON is stored as text beside the update stamp it was saved with, and
 * the two-argument load returns the cached copy only while that stamp matches. Followed teams and
 * seen messages are string sets per tournament. The recent list is one JSON object whose first key
 * is the newest tournament, which getCurrentTournamentData uses to reload the last opened one.
 * Read-modify-write helpers fetch a set or list, change it and write it back through the matching
 * setter, while consent and link values come from the remote config manager.
 */
package com.calbetor.tourneymachine_android.data.repository;

import android.content.SharedPreferences;
import android.util.Log;

import com.calbetor.tourneymachine_android.data.RemoteConfigManager;
import com.calbetor.tourneymachine_android.domain.model.TournamentData;
import com.calbetor.tourneymachine_android.util.CrashlyticsManager;
import com.calbetor.tourneymachine_android.util.Settings;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class CacheRepositoryImpl implements CacheRepository {

    private static final String TAG = CacheRepositoryImpl.class.getName();

    private static final String SEARCH_SPORT_INDEX = "SearchSportIndex";
    private static final String SEARCH_STATE_INDEX = "SearchStateIndex";
    private static final String SEARCH_DATE_INDEX = "SearchDateIndex";
    private static final String SEARCH_REG_OPEN = "SearchRegOpen";
    private static final String SEARCH_RESULTS_JSON = "SearchResultsJson";
    /**
     * TNMNT_PREFIX plus the id holds the tournament JSON text, and TNMNT_LASTUPD_PREFIX plus the
     * id holds the update stamp saved with it; saveTournamentData writes the two together.
     */
    private static final String TNMNT_PREFIX = "Tournament_";
    private static final String TNMNT_LASTUPD_PREFIX = "TournamentLastUpdated_";
    public static final String FOLLOWED_TEAMS_PREFIX = "FollowedTeams_";
    public static final String RECENT_TOURNAMENTS = "RecentTournaments";
    /**
     * Cap on entries in the recent list, counting the newly added one.
     */
    private static final int RVE_MAX_NO_ITEMS = 10;
    public static final String MESSAGES_SEEN_PREFIX = "MessagesSeen_";

    /**
     * Source for the OneTrust switch and the terms link; no cached value comes from it.
     */
    private final RemoteConfigManager remoteConfigManager;

    public CacheRepositoryImpl(RemoteConfigManager remoteConfigManager) {
        this.remoteConfigManager = remoteConfigManager;
    }

    @Override
    public JSONObject loadTournamentData(String tournamentId) {

        // Starts empty so a missing key or unparsable text yields an empty object rather than
        // null; parse errors are only printed.
        JSONObject tournamentDataFromCache = new JSONObject();
        SharedPreferences settings = Settings.getSharedPreferences();
        if (settings.contains(TNMNT_PREFIX + tournamentId)) {
            try {
                tournamentDataFromCache = new JSONObject(settings.getString(TNMNT_PREFIX + tournamentId, ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return tournamentDataFromCache;
    }

    @Override
    public JSONObject loadTournamentData(String tournamentId, String tournamentUpdated) {
        SharedPreferences settings = Settings.getSharedPreferences();

        // A missing stamp reads as "", so after invalidateTournamentData any non-empty stamp
        // forces a refresh.
        String lastUpdated = settings.contains(TNMNT_LASTUPD_PREFIX + tournamentId) ?
                settings.getString(TNMNT_LASTUPD_PREFIX + tournamentId, "") : "";
        boolean tournamentDataAvailable = settings.contains(TNMNT_PREFIX + tournamentId);
        // Because || binds before ?:, the cache is used only when the stamps match or no stamp is
        // given, and data exists. Example: stored "A", passed "A", data present gives false and
        // the cache loads; passed "B" gives true and an empty object. tournamentUpdated must be
        // non-null, since isEmpty is called on it when the stamps differ.
        boolean refreshCache = lastUpdated.equals(tournamentUpdated) || tournamentUpdated.isEmpty() ? !tournamentDataAvailable : true;

        JSONObject loadedTournament = new JSONObject();

        // An empty object here tells the caller that new data has to be fetched and saved.
        if(!refreshCache){
            loadedTournament = loadTournamentData(tournamentId);
        }
        return loadedTournament;
    }

    @Override
    public void saveTournamentData(String tournamentId, String data, String updated) {
        SharedPreferences settings = Settings.getSharedPreferences();
        // Old keys are removed first, then both new keys are written in one apply so the data and
        // its stamp land together.
        removeTournamentKeys(settings, tournamentId);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(TNMNT_PREFIX + tournamentId, data);
        editor.putString(TNMNT_LASTUPD_PREFIX + tournamentId, updated);
        editor.apply();
    }

    @Override
    public void invalidateTournamentData(String tournamentId) {
        SharedPreferences settings = Settings.getSharedPreferences();
        SharedPreferences.Editor settingEditor = settings.edit();
        // In SharedPreferences a null value removes the key, so only the stamp goes. The JSON
        // stays and is still returned by the one-argument load, or by the two-argument load when
        // an empty stamp is passed.
        settingEditor.putString(TNMNT_LASTUPD_PREFIX + tournamentId, null);
        settingEditor.apply();
    }

    @Override
    public HashSet<String> getFollowedTeams(String tournamentId) {
        HashSet<String> followedTeamsHashSet = new HashSet<>();
        SharedPreferences settings = Settings.getSharedPreferences();
        if (settings.contains(FOLLOWED_TEAMS_PREFIX + tournamentId)) {
            // Copied into a new set, so callers can change the result freely; the null default is
            // never reached because contains was checked first.
            followedTeamsHashSet = new HashSet<>(settings.getStringSet(FOLLOWED_TEAMS_PREFIX + tournamentId, null));
        }
        return followedTeamsHashSet;
    }

    @Override
    public void addFollowedTeam(String tournamentId, String teamId) {
        HashSet<String> teams = getFollowedTeams(tournamentId);
        // A team already followed is ignored by the set; the set is written back either way.
        teams.add(teamId);
        setFollowedTeams(tournamentId, teams);
    }

    @Override
    public void removeFollowedTeam(String tournamentId, String teamId) {
        HashSet<String> teams = getFollowedTeams(tournamentId);
        // Removing an id that is not followed leaves the set unchanged, but it is still rewritten.
        teams.remove(teamId);
        setFollowedTeams(tournamentId, teams);
    }

    @Override
    public TournamentData getCurrentTournamentData() {
        // With no recent tournaments the result is null; a recent tournament that is not cached
        // still yields TournamentData wrapping an empty object.
        String lastId = getLastTournamentId();
        TournamentData data = null;

        if (lastId != null) {
            JSONObject tournamentData = loadTournamentData(lastId);
            data = new TournamentData(lastId, tournamentData);
        }
        return data;
    }

    private String getLastTournamentId() {
        JSONObject recentTournments = getRecentTournaments();
        if(recentTournments != null && recentTournments.names() != null){
            try {
                // Treats the first key as the newest, because addRecentTournament puts the new
                // entry first; an entry without IDTournament makes this return null after printing
                // the error.
                JSONObject mostRecentTournment = recentTournments.getJSONObject(recentTournments.names().get(0).toString());
                return mostRecentTournment.getString("IDTournament");
            } catch (JSONException e){
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public JSONObject getRecentTournaments(){
        // Missing or unparsable stored text yields an empty object, never null.
        JSONObject recentTournamentList = new JSONObject();
        SharedPreferences settings = Settings.getSharedPreferences();
        if(settings.contains(RECENT_TOURNAMENTS)){
            try {
                recentTournamentList = new JSONObject(settings.getString(RECENT_TOURNAMENTS, ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return recentTournamentList;
    }

    @Override
    public void setRecentTournaments(JSONObject recentTournaments){
        SharedPreferences settings = Settings.getSharedPreferences();
        SharedPreferences.Editor editor = settings.edit();
        // The removal and the put go through the same editor; after the final apply only the new
        // list text is stored.
        if(settings.contains(RECENT_TOURNAMENTS)){
            editor.remove(RECENT_TOURNAMENTS);
            editor.apply();
        }
        editor.putString(RECENT_TOURNAMENTS, recentTournaments.toString());
        editor.apply();
    }

    @Override
    public void addRecentTournament(String data){
        // data must be a JSON object with IDTournament; on any parse error the stored list stays
        // as it was and the error is logged.
        JSONObject recentTournames = getRecentTournaments();
        try {
            JSONObject joinedItem = new JSONObject(data);
            String newItemId = joinedItem.getString("IDTournament");
            // Dropping an existing entry with the same id moves a reopened tournament to the front
            // instead of listing it twice.
            recentTournames.remove(newItemId);

            // A fresh object is built so the new entry is the first key; older entries follow in
            // their stored order.
            JSONObject newList = new JSONObject();
            newList.put(newItemId, joinedItem);
            JSONArray names = recentTournames.names();
            if (names != null) {
                for (int n = 0; n < names.length(); n++) {
                    String key = names.get(n).toString();
                    // At most RVE_MAX_NO_ITEMS - 1 older entries survive, so the list tops out at
                    // 10. Example: with 10 stored and a new id, indices 0 to 8 are kept and index
                    // 9, the oldest, is dropped.
                    if (n < RVE_MAX_NO_ITEMS -1) {
                        newList.put(key, recentTournames.getJSONObject(names.get(n).toString()));
                    }
                }
            }
            setRecentTournaments(newList);

        }catch (JSONException e){
            CrashlyticsManager.INSTANCE.logException(e);
            Log.e(TAG, "addRecentTournament", e);
        }
    }

    @Override
    public void removeRecentTournament(String tournamentId){
        JSONObject recentTournments = getRecentTournaments();
        // Removing an id that is not in the list leaves it unchanged, but it is still rewritten.
        recentTournments.remove(tournamentId);
        setRecentTournaments(recentTournments);
    }


    /**
     * Each key is removed and applied only if it exists, so this does nothing for a tournament
     * never saved.
     */
    private void removeTournamentKeys(SharedPreferences settings, String tournamentId) {
        SharedPreferences.Editor editor = settings.edit();
        if (settings.contains(TNMNT_PREFIX + tournamentId)) {
            editor.remove(TNMNT_PREFIX + tournamentId);
            editor.apply();
        }

        if (settings.contains(TNMNT_LASTUPD_PREFIX + tournamentId)) {
            editor.remove(TNMNT_LASTUPD_PREFIX + tournamentId);
            editor.apply();
        }
    }

    @Override
    public void saveUserSearch(int sportIndex, int stateIndex, int dateIndex, boolean regOpen, String results) {
        SharedPreferences settings = Settings.getSharedPreferences();
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(SEARCH_SPORT_INDEX, sportIndex);
        editor.putInt(SEARCH_STATE_INDEX, stateIndex);
        editor.putInt(SEARCH_DATE_INDEX, dateIndex);
        editor.putBoolean(SEARCH_REG_OPEN, regOpen);
        editor.putString(SEARCH_RESULTS_JSON, results);

        editor.apply();
    }

    @Override public int getSavedSportParameter() {
        SharedPreferences settings = Settings.getSharedPreferences();
        // -1 means no search has been saved yet; the state and date getters use the same default.
        return settings.getInt(SEARCH_SPORT_INDEX, -1);
    }

    @Override
    public int getSavedStateParameter() {
        SharedPreferences settings = Settings.getSharedPreferences();
        return settings.getInt(SEARCH_STATE_INDEX, -1);
    }

    @Override
    public int getSavedDateParameter() {
        SharedPreferences settings = Settings.getSharedPreferences();
        return settings.getInt(SEARCH_DATE_INDEX, -1);
    }

    @Override
    public boolean getSavedRegOpenParameter() {
        SharedPreferences settings = Settings.getSharedPreferences();
        return settings.getBoolean(SEARCH_REG_OPEN, false);
    }

    @Override
    public String getSavedSearchResults() {
        SharedPreferences settings = Settings.getSharedPreferences();
        // Returns "" when no results were saved, as the reg-open getter returns false.
        return settings.getString(SEARCH_RESULTS_JSON, "");
    }

    @Override
    public HashSet<String> getFollowedTeamMessageList(JSONObject categoryMessages, String tournamentID) {
        // Null input gives null, which differs from the empty set returned when no message
        // matches.
        if (categoryMessages == null || tournamentID == null) return null;

        HashSet<String> filteredList = new HashSet<String>();
        try {
            HashSet<String> followedTeams = getFollowedTeams(tournamentID);
            // Expects {"Messages":[{"IDMessage":..., "IDTeams":[...]}]}; a malformed entry stops
            // the scan, and messages matched before it are still returned.
            JSONArray messages = categoryMessages.getJSONArray("Messages");
            int messageCount = messages.length();
            for (int i = 0; i < messageCount; i++) {
                JSONObject m = (JSONObject) messages.get(i);
                JSONArray idTeams = m.getJSONArray("IDTeams");
                int teamCount = idTeams.length();
                for (int t = 0; t < teamCount; t++){
                    // A message naming several followed teams is added once, since the result is a
                    // set.
                    if(followedTeams.contains(idTeams.getString(t))) {
                        filteredList.add(m.getString("IDMessage"));
                    }
                }
            }
        } catch (JSONException e) {
            Timber.tag(TAG).e(e, "JSON exception in getFollowedTeamMessageList, tournament ID is %s", tournamentID);
        }
        return filteredList;
    }

    @Override
    public void setMessagesSeen(String tournamentId, HashSet<String> messageList) {
        SharedPreferences settings = Settings.getSharedPreferences();
        SharedPreferences.Editor editor = settings.edit();
        // Any old set is cleared before the new one is stored under the same key.
        if(settings.contains(MESSAGES_SEEN_PREFIX + tournamentId)){
            editor.remove(MESSAGES_SEEN_PREFIX + tournamentId);
            editor.apply();
        }
        editor.putStringSet(MESSAGES_SEEN_PREFIX + tournamentId, messageList);
        editor.apply();
    }

    @Override
    public HashSet<String> getMessagesSeen(String tournamentId) {
        HashSet<String> messageSeenHashSet = new HashSet<>();
        SharedPreferences settings = Settings.getSharedPreferences();
        // An empty set is returned when nothing is stored for this tournament.
        if (settings.contains(MESSAGES_SEEN_PREFIX + tournamentId)) {
            messageSeenHashSet = (HashSet<String>) settings.getStringSet(MESSAGES_SEEN_PREFIX + tournamentId, null);
        }
        return messageSeenHashSet;
    }

    @Override
    public boolean isOneTrustEnabled() {
        return remoteConfigManager.isOneTrustEnabled();
    }

    @Override
    public String getOTPrivacyString() {
        String oTPrivacyString;
        // The privacy string is read from a separate preferences location, and only when OneTrust
        // is enabled in remote config; otherwise, or when the key is absent, "" is returned.
        if (isOneTrustEnabled()) {
            SharedPreferences otPrefs = Settings.getOsSharedPreferencesLocation();
            oTPrivacyString = otPrefs.getString("IABUSPrivacy_String", "");
            Timber.d(oTPrivacyString);
        } else {
            oTPrivacyString = "";
        }
        return oTPrivacyString;
    }

    @Override
    public String getTermsAndConditionLink() {
        return remoteConfigManager.termsAndConditionLink();
    }

    @Override
    public void setFollowedTeams(String tournamentId, HashSet<String> teams) {
        SharedPreferences settings = Settings.getSharedPreferences();
        SharedPreferences.Editor editor = settings.edit();
        // Uses the same remove-then-put pattern as setMessagesSeen; addFollowedTeam and
        // removeFollowedTeam both end here.
        if(settings.contains(FOLLOWED_TEAMS_PREFIX + tournamentId)){
            editor.remove(FOLLOWED_TEAMS_PREFIX + tournamentId);
            editor.apply();
        }
        editor.putStringSet(FOLLOWED_TEAMS_PREFIX + tournamentId, teams);
        editor.apply();
    }
}
