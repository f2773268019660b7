/*
 * A team name row, where rowType 'T' selects the team header layout.
 */
package com.calbetor.tourneymachine_android.pitchcountreport.model;

public class PCTeamHeader extends PitchCountRow {

    public String teamName;

    public PCTeamHeader(String teamName) {
        this.rowType = 'T';
        this.teamName = teamName;
    }
}
