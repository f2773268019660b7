/*
 * Pairs a tournament id with a game id in public fields; the constructor sets both, and callers
 * can still change them.
 */
package com.calbetor.tourneymachine_android.domain.model;

public class TournamentLSGame {
    public String idTournament;
    public String idGame;

    public TournamentLSGame(String idTournament, String idGame) {
        this.idTournament = idTournament;
        this.idGame = idGame;
    }
}
