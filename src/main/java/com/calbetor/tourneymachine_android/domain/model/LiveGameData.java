/*
 * Describes one scheduled game for display: division, both teams with ids and jersey colors,
 * location, start time, live-score id, a ScoreStatus and four scoring fields. The constructor sets
 * the schedule details and resets the scoring fields; fillScoringFields later overwrites those
 * four together. gameReadyToScore and gameIsLive test scoreStatus against GameData.ScoreStatus
 * constants. lgDataWithJustGameId builds a placeholder that carries only a live game id.
 */
package com.calbetor.tourneymachine_android.domain.model;

import com.calbetor.tourneymachine_android.data.model.GameData;

public class LiveGameData {
    private String division;
    private int divisionId;
    private String awayTeam;
    private String awayTeamId;
    private String awayTeamJerseyColor;
    private String homeTeam;
    private String homeTeamId;
    private String homeTeamJerseyColor;
    private String location;
    private String liveGameId;
    private String startTime;
    private String timeStr;
    private GameData.ScoreStatus scoreStatus;
    private String awayScore;
    private String homeScore;
    private String periodOrInning;
    private String timeOrOuts;
    private boolean finished;

    /**
     * In the argument order, scoreStatus comes before startTime and timeStr, unlike the field
     * order; startTime and timeStr are both String, so swapping them goes unnoticed.
     */
    public LiveGameData(String division, int divisionId, String awayTeam, String awayTeamId, String awayTeamJerseyColor,
                        String homeTeam, String homeTeamId, String homeTeamJerseyColor, String location, String liveGameId,
                        GameData.ScoreStatus scoreStatus, String startTime, String timeStr, boolean finished) {
        this.division = division;
        this.divisionId = divisionId;
        this.awayTeam = awayTeam;
        this.awayTeamId = awayTeamId;
        this.awayTeamJerseyColor = awayTeamJerseyColor;
        this.homeTeam = homeTeam;
        this.homeTeamId = homeTeamId;
        this.homeTeamJerseyColor = homeTeamJerseyColor;
        this.location = location;
        this.liveGameId = liveGameId;
        this.scoreStatus = scoreStatus;
        this.startTime = startTime;
        this.timeStr = timeStr;
        this.finished = finished;

        // Scores start as "0" and the period and clock text as empty, so a game shown before any
        // score arrives reads 0 to 0 with no period.
        this.awayScore = "0";
        this.homeScore = "0";
        this.periodOrInning = "";
        this.timeOrOuts = "";
    }

    /**
     * Replaces all four scoring values at once with no checks; a null argument is stored as null.
     * These are the only fields that change after construction.
     */
    public void fillScoringFields(String awayScore, String homeScore, String periodOrInning, String timeOrOuts) {
        this.awayScore = awayScore;
        this.homeScore = homeScore;
        this.periodOrInning = periodOrInning;
        this.timeOrOuts = timeOrOuts;
    }

    /**
     * Placeholder: every text field is empty, divisionId is -1, finished is false and scoreStatus
     * is null, so gameReadyToScore and gameIsLive both return false for it.
     */
    public static LiveGameData lgDataWithJustGameId(String gameId) {
        return new LiveGameData("", -1, "", "", "", "", "", "", "", gameId, null, "", "", false);
    }

    public String getDivision() {
        return division;
    }

    public int getDivisionId() {
        return divisionId;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public String getAwayTeamId() {
        return awayTeamId;
    }

    public String getAwayTeamJerseyColor() {
        return awayTeamJerseyColor;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    public String getHomeTeamJerseyColor() {
        return homeTeamJerseyColor;
    }

    public String getLocation() {
        return location;
    }

    public String getLiveGameId() {
        return liveGameId;
    }

    public GameData.ScoreStatus getScoreStatus() {
        return scoreStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public String getPeriodOrInning() {
        return periodOrInning;
    }

    public String getTimeOrOuts() {
        return timeOrOuts;
    }

    public boolean gameIsFinished() {
        return finished;
    }

    /**
     * Calling equals on the enum constant rather than on the field means a null scoreStatus yields
     * false instead of throwing.
     */
    public boolean gameReadyToScore() {
        return GameData.ScoreStatus.SCORE.equals(getScoreStatus());
    }

    public boolean gameIsLive() {
        return GameData.ScoreStatus.LIVE.equals(getScoreStatus());
    }
}
