/*
 * A game row in a pitch-count list, with rowType 'G', holding both teams' names, scores and start
 * time as strings.
 */
package com.calbetor.tourneymachine_android.data.model;

public class PCGameHeader extends PitchCountRow {
    public String team1Name;
    public String team2Name;
    public String team1Score;
    public String team2Score;
    public String startTimeTS;

    /**
     * The player's team is stored as team1 and the opponent as team2.
     */
    public PCGameHeader(String playerTeamName, String oppTeamName, String team1Score, String team2Score, String startTimeTS) {
        this.rowType = 'G';
        this.team1Name = playerTeamName;
        this.team2Name = oppTeamName;
        this.team1Score = team1Score;
        this.team2Score = team2Score;
        this.startTimeTS = startTimeTS;
    }
}
