/*
 * Wraps LiveScoringRepository calls in RxJava Singles. The write calls (settings, game data, mark
 * scored) run the repository call inside Single.create and pass its raw string to
 * processLiveScoringCall, which parses it into a JSONObject or signals an error. The read calls
 * are forwarded unchanged. getTodayGames builds today's games from the tournament's hashes, stores
 * their comma-joined ids in mGameIDs, fetches live state for those ids and merges the scores into
 * the list. The tournament's sport string picks the baseball or other-sports types throughout.
 */
package com.calbetor.tourneymachine_android.domain.interactor;

import android.util.Log;

import com.calbetor.tourneymachine_android.data.model.GameData;
import com.calbetor.tourneymachine_android.data.model.TeamData;
import com.calbetor.tourneymachine_android.data.model.Tournament;
import com.calbetor.tourneymachine_android.data.repository.LiveScoringRepository;
import com.calbetor.tourneymachine_android.domain.model.BaseballGameData;
import com.calbetor.tourneymachine_android.domain.model.BaseballGameSettings;
import com.calbetor.tourneymachine_android.domain.model.BaseballGameStateResponse;
import com.calbetor.tourneymachine_android.domain.model.BaseballLiveFeedResponse;
import com.calbetor.tourneymachine_android.domain.model.BaseballLiveGameStateResponse;
import com.calbetor.tourneymachine_android.domain.model.LiveGameData;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsGameData;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsGameSettings;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsGameStateResponse;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsLiveFeedResponse;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsLiveGameStateResponse;
import com.calbetor.tourneymachine_android.domain.model.SportsEnum;
import com.calbetor.tourneymachine_android.domain.model.TournamentLSGame;
import com.calbetor.tourneymachine_android.util.CrashlyticsManager;
import com.calbetor.tourneymachine_android.util.DateTimeUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveScoringInteractorImpl implements LiveScoringInteractor {

    private static final String TAG = LiveScoringInteractorImpl.class.getSimpleName();
    /**
     * Written by each getTodayGames subscription and read by getLiveGameIDsString, so the most
     * recent run wins.
     */
    private String mGameIDs;
    private LiveScoringRepository mLiveScoringRepository;

    public LiveScoringInteractorImpl(LiveScoringRepository liveScoringRepository) {
        mLiveScoringRepository = liveScoringRepository;
    }

    @Override
    public Single<JSONObject> updateGameSettings(final String gameId, final BaseballGameSettings baseballGameSettings) {
        // Single.create defers the repository call until subscription, so the subscriber's
        // scheduler decides which thread does the request.
        return Single.create(emitter -> {
            String result = mLiveScoringRepository.updateGameSettings(gameId, baseballGameSettings);
            processLiveScoringCall(emitter, result);
        });
    }

    @Override
    public Single<JSONObject> updateGameSettings(final String gameId, final OtherSportsGameSettings otherSportsGameSettings) {
        return Single.create(emitter -> {
            String result = mLiveScoringRepository.updateGameSettings(gameId, otherSportsGameSettings);
            processLiveScoringCall(emitter, result);
        });
    }

    @Override
    public Single<JSONObject> updateGameData(final String gameId, final BaseballGameData baseballGameData) {
        return Single.create(emitter -> {
            String result = mLiveScoringRepository.updateGameData(gameId, baseballGameData);
            processLiveScoringCall(emitter, result);
        });
    }

    @Override
    public Single<JSONObject> updateGameData(final String gameId, final OtherSportsGameData otherSportsGameData) {
        return Single.create(emitter -> {
            String result = mLiveScoringRepository.updateGameData(gameId, otherSportsGameData);
            processLiveScoringCall(emitter, result);
        });
    }

    @Override
    public Single<BaseballGameStateResponse> getBaseballGameState(String gameId) {
        // Passed straight through; the repository's Single decides threading and errors.
        return mLiveScoringRepository.getBaseballGameState(gameId);
    }

    @Override
    public Single<OtherSportsGameStateResponse> getOtherSportsGameState(String gameId) {
        return mLiveScoringRepository.getOtherSportsGameState(gameId);
    }

    @Override
    public Single<BaseballLiveFeedResponse> getBaseballLiveFeed(String gameId, int offset, int count) {
        return mLiveScoringRepository.getBaseballLiveFeed(gameId, offset, count);
    }

    @Override
    public Single<OtherSportsLiveFeedResponse> getOtherSportsLiveFeed(String gameId, int offset, int count) {
        return mLiveScoringRepository.getOtherSportsLiveFeed(gameId, offset, count);
    }

    @Override
    public Single<JSONObject> markGameAsScored(TournamentLSGame tournamentLSGame) {
        return Single.create(emitter -> {
            String result = mLiveScoringRepository.markGameAsScored(tournamentLSGame);
            processLiveScoringCall(emitter, result);
        });
    }

    @Override
    public Single<List<LiveGameData>> getTodayGames(Tournament tournament) {
        // Runs on subscription: builds the list, records its ids, then either emits it directly or
        // waits for the live-state request.
        return Single.create(emitter -> {
            List<LiveGameData> listOfGamesData = initialGameList(tournament);
            mGameIDs = getScoredGameIDs(listOfGamesData);
            // With no games today, no live-state request is made and the empty list is emitted;
            // mGameIDs is then "".
            if (listOfGamesData.size() > 0) {
                Single<? extends List<?>> liveGamesState;
                // The sport chosen here must match the one passed to fullGameList, because the
                // merge helpers cast the list elements by sport.
                if (SportsEnum.isBaseball(tournament.getSport())) {
                    liveGamesState = mLiveScoringRepository.getBaseballLiveGamesState(mGameIDs);
                } else {
                    liveGamesState = mLiveScoringRepository.getOtherSportsLiveGamesState(mGameIDs);
                }

                // The live state is fetched on the io scheduler and merged on the main thread; its
                // error is forwarded to the outer emitter, so the outer Single fails as a whole.
                liveGamesState.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(listOfScoredGames -> emitter.onSuccess(
                                fullGameList(tournament.getSport(), listOfScoredGames, listOfGamesData)),
                                emitter::onError);
            } else {
                emitter.onSuccess(listOfGamesData);
            }
        });
    }

    @Override
    public String getLiveGameIDsString() {
        return mGameIDs;
    }

    /**
     * Walks the game ids in tournament order and keeps only games scheduled for today. Each game
     * id, team id, division id and facility id is dereferenced without a null check, so each must
     * exist in its hash.
     */
    private List<LiveGameData> initialGameList(Tournament tournament) {
        List<LiveGameData> listOfGamesData = new ArrayList<>();
        for (int i = 0; i < tournament.getGameIDs().length; i++) {
            int gameID = tournament.getGameIDs()[i];
            GameData gameData = tournament.getGameDataHash().get(String.valueOf(gameID));
            if (DateTimeUtils.gameIsScheduledForToday(gameData.getStartTime())) {
                String team1ID = gameData.getTeam1Id();
                String team2ID = gameData.getTeam2Id();
                // -1 means no division found yet; either team's color stays black when that team
                // id is null or empty.
                int di = -1;
                String bgcolor1 = "#000000";
                String bgcolor2 = "#000000";

                if (validTeamId(team1ID)) {
                    TeamData teamData1 = tournament.getTeamDataHash().get(team1ID);
                    di = teamData1.getDivisionId();
                    bgcolor1 = teamData1.getColor();
                }
                if (validTeamId(team2ID)) {
                    TeamData teamData2 = tournament.getTeamDataHash().get(team2ID);
                    if (di == -1) // if didn't find team 1 division
                        di = teamData2.getDivisionId();
                    bgcolor2 = teamData2.getColor();
                }
                // Used as the label when neither team yields a division.
                String divName = "Division";
                if (di != -1) {
                    divName = tournament.getDivisionHash().get(String.valueOf(di)).getName();
                }

                // The facility is looked up by the game's facility id, so the game must reference
                // a facility present in the hash.
                String facilityName = tournament.getFacilityHash().get(gameData.getIdFacility()).getDisplayName();

                LiveGameData lg = new LiveGameData(
                        divName,
                        di, // division id
                        gameData.getTeam1(),
                        team1ID, bgcolor1,
                        gameData.getTeam2(),
                        team2ID, bgcolor2,
                        facilityName,
                        gameData.getIScoreID(),
                        gameData.getScoreStatus(),
                        gameData.getStartTime(),
                        gameData.getTimeStr(),
                        gameData.getFinished());
                // LIVE games get "-" placeholders until live data fills them; finished games show
                // their stored scores; other games are left without scoring fields.
                if (GameData.ScoreStatus.LIVE.equals(gameData.getScoreStatus())) {
                    lg.fillScoringFields("-", "-", "", "");
                } else if (gameData.getFinished()) {
                    lg.fillScoringFields(gameData.getScoreTeam1(), gameData.getScoreTeam2(), "", "");
                }
                listOfGamesData.add(lg);
            }
        }
        return listOfGamesData;
    }

    private boolean validTeamId(String team) { // valid if neither null nor an empty string
        return !(team == null || team.isEmpty());
    }

    /**
     * Joins the live game ids with commas, for example "12", "15", "20" gives "12,15,20"; an empty
     * list gives "".
     */
    private String getScoredGameIDs(List<LiveGameData> losgd) {
        String gameIDString = "";
        for (int i = 0; i < losgd.size(); i++) {
            LiveGameData lgd = losgd.get(i);
            if (!gameIDString.isEmpty()) {
                gameIDString = gameIDString + "," + lgd.getLiveGameId();
            } else {
                gameIDString = lgd.getLiveGameId();
            }
        }
        return gameIDString;
    }

    /**
     * Keeps the order of listOfGames and updates those same LiveGameData objects. Finished games
     * skip the lookup, so their stored scores are never overwritten by live data.
     */
    private List<LiveGameData> fullGameList(String sport, List<?> listOfScoredGames, List<LiveGameData> listOfGames) {
        List<LiveGameData> fullGameList = new ArrayList<>();
        for (int i = 0; i < listOfGames.size(); i++) {
            LiveGameData lg = listOfGames.get(i);
            if (!lg.gameIsFinished()) { // only check for scoring data if not finished
                int indexOfScoredGame = indexForThisGame(listOfScoredGames, lg.getLiveGameId(), sport);
                if (indexOfScoredGame != -1) {
                    Object liveScoredGame = listOfScoredGames.get(indexOfScoredGame);
                    if (hasLiveScores(liveScoredGame, sport)) {
                        fillScoringData(lg, liveScoredGame, sport);
                    }
                }
            }
            fullGameList.add(lg);
        }
        return fullGameList;
    }

    /**
     * Linear search returning the first index whose game id equals liveGameId, or -1 when none
     * does; the elements are cast by sport, so the list must hold that sport's response type.
     */
    private int indexForThisGame(List<?> listOfScoredGames, String liveGameId, String sport) {
        int result = -1;
        for (int i = 0; i < listOfScoredGames.size(); i++) {
            String gameId = null;
            if (SportsEnum.isBaseball(sport)) {
                gameId = ((BaseballLiveGameStateResponse) listOfScoredGames.get(i)).getGameId();
            } else {
                gameId = ((OtherSportsLiveGameStateResponse) listOfScoredGames.get(i)).getGameId();
            }
            if (liveGameId.equals(gameId)) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Casts by sport as indexForThisGame does; the result comes from the response's own
     * liveScoresFound.
     */
    private boolean hasLiveScores(Object liveScoredGame, String sport) {
        boolean result = false;
        if (SportsEnum.isBaseball(sport)) {
            result = ((BaseballLiveGameStateResponse) liveScoredGame).liveScoresFound();
        } else {
            result = ((OtherSportsLiveGameStateResponse) liveScoredGame).liveScoresFound();
        }
        return result;
    }

    /**
     * Fills the fields only when an away score is present, so a response without one leaves the
     * placeholders or empty fields from initialGameList. Baseball passes the scores, a label built
     * from getTopBottom() and getInning(), and the outs; other sports pass the scores, period and
     * clock.
     */
    private void fillScoringData(LiveGameData lg, Object liveScoredGame, String sport) {
        if (SportsEnum.isBaseball(sport)) {
            BaseballGameData bgd = ((BaseballLiveGameStateResponse) liveScoredGame).getData();
            if (bgd.getAwayScore() != null) {
                lg.fillScoringFields(bgd.getAwayScore(),
                        bgd.getHomeScore(),
                        bgd.getTopBottom() + bgd.getInning(),
                        bgd.getOuts());
            }
        } else {
            OtherSportsGameData otherSportsGameData = ((OtherSportsLiveGameStateResponse) liveScoredGame).getData();
            if (otherSportsGameData.getAwayScore() != null) {
                lg.fillScoringFields(otherSportsGameData.getAwayScore(),
                        otherSportsGameData.getHomeScore(),
                        otherSportsGameData.getPeriod(),
                        otherSportsGameData.getClock());
            }
        }
    }

    /**
     * Calls exactly one emitter method per path: success with the parsed object, JSONException
     * after logging it to Crashlytics and logcat, or IllegalStateException when the repository
     * returned null.
     */
    private void processLiveScoringCall(SingleEmitter<? super JSONObject> emitter, String result) {
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                emitter.onSuccess(jsonObject);
            } catch (JSONException e) {
                CrashlyticsManager.INSTANCE.logException(e);
                Log.e(TAG, "processLiveScoringCall", e);
                emitter.onError(e);
            }
        } else {
            emitter.onError(new IllegalStateException("Empty live scoring response"));
        }
    }
}
