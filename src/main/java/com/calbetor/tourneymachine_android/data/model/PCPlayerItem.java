/*
 * A player row in a pitch-count list, with rowType 'P', holding a jersey number, a name and an
 * integer pitch count.
 */
package com.calbetor.tourneymachine_android.data.model;

public class PCPlayerItem extends PitchCountRow {
    public String jerseyNumber;
    public String playerName;
    public int pitchCount;

    public PCPlayerItem(String jerseyNumber, String playerName, int pitchCount) {
        this.rowType = 'P';
        this.jerseyNumber = jerseyNumber;
        this.playerName = playerName;
        this.pitchCount = pitchCount;
    }
}
