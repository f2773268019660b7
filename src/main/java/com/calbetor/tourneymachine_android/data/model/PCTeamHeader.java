/*
 * A team heading row in a pitch-count list, with rowType 'T'.
 */
package com.calbetor.tourneymachine_android.data.model;

public class PCTeamHeader extends PitchCountRow {
    public String teamName;

    public PCTeamHeader(String teamName) {
        this.rowType = 'T';
        this.teamName = teamName;
    }
}
