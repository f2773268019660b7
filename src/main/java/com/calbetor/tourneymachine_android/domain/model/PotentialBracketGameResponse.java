/*
 * Gson-mapped record of one team's two possible next bracket games: one if the team wins and one
 * if it loses. Each branch has matching accessors for presence, opponent name, formatted start
 * time and facility id. Every accessor except the presence checks dereferences that branch's
 * GameData, so callers check isThereIfWinData or isThereIfLossData first. Opponent names are
 * chosen by comparing the game's team ids with teamId.
 */
package com.calbetor.tourneymachine_android.domain.model;

import com.google.gson.annotations.SerializedName;
import com.calbetor.tourneymachine_android.data.model.GameData;
import com.calbetor.tourneymachine_android.util.DateTimeUtils;

public class PotentialBracketGameResponse {
    /**
     * Returned when neither side of a game holds a team id other than this one.
     */
    private static final String TBD = "TBD";

    @SerializedName("IDTournament")
    public String tournamentId;

    @SerializedName("Name")
    public String name;

    @SerializedName("IDTeam")
    public String teamId;

    @SerializedName("IDDivision")
    public String divisionId;

    @SerializedName("NextGameIfWin")
    public GameData nextGameIfWin;

    @SerializedName("NextGameIfLoss")
    public GameData nextGameIfLoss;

    public PotentialBracketGameResponse() {}

    // NextGameIfWin
    public boolean isThereIfWinData() { return nextGameIfWin != null; }

    public String getOpponentNameIfWin() { return getOpponentName(nextGameIfWin); }

    public String getGameTimeIfWin() {
        return DateTimeUtils.formattedGameStartTime(nextGameIfWin.getStartTime());
    }

    public String getFacilityIdIfWin() { return nextGameIfWin.getIdFacility(); }

    // NextGameIfLoss
    public boolean isThereIfLossData() { return nextGameIfLoss != null; }

    public String getOpponentNameIfLoss() { return getOpponentName(nextGameIfLoss); }

    public String getGameTimeIfLoss() {
        return DateTimeUtils.formattedGameStartTime(nextGameIfLoss.getStartTime());
    }

    public String getFacilityIdIfLoss() { return nextGameIfLoss.getIdFacility(); }

    // Utils
    private String getOpponentName(GameData gameData) {
        // Team 1 is tested before team 2. With teamId "A", team1Id "A" and team2Id "B", the first
        // test fails on equality and team 2's name is returned. With both ids empty the result
        // stays TBD.
        String opponentName = TBD;

        if (!gameData.getTeam1Id().isEmpty() && !gameData.getTeam1Id().equals(teamId)) {
            opponentName = gameData.getTeam1();
        }
        else if (!gameData.getTeam2Id().isEmpty() && !gameData.getTeam2Id().equals(teamId)) {
            opponentName = gameData.getTeam2();
        }

        return opponentName;
    }
}
