package com.calbetor.tourneymachine_android;

import android.content.SharedPreferences;

import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.util.Settings;

import java.util.HashSet;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Tracks which messages have been seen, stored per tournament as a string set in the shared
// preferences.
public class DataManagement {
    @Inject
    CacheRepository mCacheRepository;

    /**
     * The application component is taken from SETourneyApplication.appInstance, so a
     * DataManagement can only be built once the application's onCreate has set that instance.
     * Before that, this throws an UninitializedPropertyAccessException.
     */
    public DataManagement() {
        SETourneyApplication.Companion.component().inject(this);
    }

    /**
     * The key is "MessagesSeen_" plus the tournament id, so each tournament has a separate set. If
     * nothing is stored yet, a new empty set is returned instead of null.
     */
    public HashSet<String> getMessagesSeen(String tournamentId) {
        HashSet<String> messageIds = new HashSet<String>();
        SharedPreferences sp = Settings.getSharedPreferences();
        if (sp.contains("MessagesSeen_" + tournamentId)) {
            messageIds = (HashSet<String>) sp.getStringSet("MessagesSeen_" + tournamentId, null);
        }
        return messageIds;
    }

    public void setMessagesSeen(String tournamentId, HashSet<String> messageIds){
        SharedPreferences sp = Settings.getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();

        // Remove the old entry first so the (possibly same) set instance is written again
        if(sp.contains("MessagesSeen_" + tournamentId))
        {
            editor.remove("MessagesSeen_" + tournamentId);
            editor.apply();
        }

        editor.putStringSet("MessagesSeen_" + tournamentId, messageIds);
        editor.apply();
    }

    /**
     * This reads, adds and writes back. Adding an id that is already seen leaves the set
     * unchanged.
     */
    public void addMessageSeen(String tournamentId, String messageId) {
        HashSet<String> messageIds = getMessagesSeen(tournamentId);
        messageIds.add(messageId);
        setMessagesSeen(tournamentId, messageIds);
    }

    /**
     * Returns null if either argument is null. A missing "Messages", "IDTeams" or "IDMessage"
     * field throws JSONException.
     */
    public HashSet<String> getFollowedTeamMessageList(JSONObject tournamentJson, String tournamentId) throws JSONException {
        if ((tournamentJson == null) || (tournamentId == null))
            return null;

        HashSet<String> latestMessages = new HashSet<String>();
        HashSet<String> teamIds = mCacheRepository.getFollowedTeams(tournamentId);
        JSONArray messages = tournamentJson.getJSONArray("Messages");
        int numMessages = messages.length();
        for (int i=0; i < numMessages; i++) {
            JSONObject message = (JSONObject) messages.get(i);
            JSONArray teams = message.getJSONArray("IDTeams");
            int numTeams = teams.length();
            for (int j = 0; j < numTeams; j++) {
                // A message is kept if any one of its teams is followed. If several teams match,
                // the message id is still stored only once, because the result is a set.
                if (teamIds.contains(teams.getString(j))) {
                    latestMessages.add(message.getString("IDMessage"));
                }
            }
        }
        return latestMessages;
    }
}
