/*
 * A player row with a jersey number, name and pitch count, where rowType 'P' selects the player
 * layout.
 */
package com.calbetor.tourneymachine_android.pitchcountreport.model;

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
