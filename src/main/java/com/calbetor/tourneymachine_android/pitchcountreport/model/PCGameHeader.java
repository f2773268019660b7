/*
 * A game header row holding two team names, their scores as text and a start time string. The
 * constructor fixes rowType to 'G' so the adapter shows the row with the game header layout.
 */
package com.calbetor.tourneymachine_android.pitchcountreport.model;

public class PCGameHeader extends PitchCountRow {

    public String team1Name;
    public String team2Name;
    public String team1Score;
    public String team2Score;
    /**
     * Parsed by the adapter with the pattern yyyy-MM-dd'T'HH:mm:ss.
     */
    public String startTimeTS;

    public PCGameHeader(String team1Name,
                        String team2Name,
                        String team1Score,
                        String team2Score,
                        String startTimeTS) {

        this.rowType = 'G';
        this.team1Name = team1Name;
        this.team2Name = team2Name;
        this.team1Score = team1Score;
        this.team2Score = team2Score;
        this.startTimeTS = startTimeTS;
    }
}
