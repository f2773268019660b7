/*
 * Implements the tournament interactor on top of a remote TournamentRepository and a local
 * CacheRepository. Repository suspend calls are wrapped as blocking Singles, and their data models
 * are converted into this layer's models through a Gson round trip. getTournament compares the
 * server's last-update stamp with the cache and fetches the full tournament only when the cache
 * lookup is empty; both paths set the selected TournamentData under this object's monitor. The
 * constructor restores the last selection from cache and starts a background refresh of it.
 * Recent-tournament writes run on the io scheduler and report no result.
 */
package com.calbetor.tourneymachine_android.domain.interactor;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.data.model.Tournament;
import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.data.repository.TournamentRepository;
import com.calbetor.tourneymachine_android.domain.model.PotentialBracketGameResponse;
import com.calbetor.tourneymachine_android.domain.model.SearchResult;
import com.calbetor.tourneymachine_android.domain.model.TournamentData;
import com.calbetor.tourneymachine_android.util.CrashlyticsManager;
import com.calbetor.tourneymachine_android.util.DateTimeUtils;
import com.calbetor.tourneymachine_android.util.MarketingCloudManager;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TournamentInteractorImpl implements TournamentInteractor {
    private static final String TAG = TournamentInteractorImpl.class.getName();
    /**
     * Application context, used for the error string resource and the marketing-cloud manager.
     */
    private Context context;

    private final TournamentRepository mTournamentRepository;
    private final CacheRepository mCacheRepository;
    /**
     * Selected tournament id and JSON. setSelectedTournament and getTournament's callbacks write
     * it under this object's monitor; those callbacks may run on an io thread.
     */
    private TournamentData mTournamentData;
    /**
     * Tournament object set by callers. Unlike mTournamentData, it has no locking and
     * getTournament never updates it.
     */
    private Tournament mCurrentTournament;

    public TournamentInteractorImpl(TournamentRepository tournamentRepository, CacheRepository cacheRepository) {
        context = SETourneyApplication.Companion.getAppContext();
        mTournamentRepository = tournamentRepository;
        mCacheRepository = cacheRepository;
        // Order matters: updateTournament refreshes only when a cached selection was found here,
        // so the restore has to come first.
        mTournamentData = mCacheRepository.getCurrentTournamentData();
        updateTournament();
    }

    public synchronized TournamentData getSelectedTournament() {
        return mTournamentData;
    }

    /**
     * Clears the selection before the lookup, so a null id or an empty cached object leaves
     * nothing selected and returns null.
     */
    public synchronized TournamentData setSelectedTournament(String idTournament) {
        mTournamentData = null;
        if (idTournament != null) {
            JSONObject tournamentJson = mCacheRepository.loadTournamentData(idTournament);

            if (!emptyJson(tournamentJson)) {
                mTournamentData = new TournamentData(idTournament, tournamentJson);
            }
        }
        return mTournamentData;
    }

    public Single<HashMap<String,SearchResult>> searchTournamentsByLocation(final Double lat, final Double lon) {
        // The repository returns data-layer SearchResult values, which are re-read as domain
        // SearchResult through SEARCH_RESULTS_TYPE. The suspend call runs on the subscriber's
        // thread when the Single is subscribed.
        return TournamentInteractorImpl.<HashMap<String, com.calbetor.tourneymachine_android.data.model.SearchResult>>fromSuspend(
                        (scope, c) -> mTournamentRepository.searchTournamentsByLocation(lat, lon, c))
                .map(results -> asOlderModel(results, SEARCH_RESULTS_TYPE));
    }

    public Single<HashMap<String,SearchResult>> searchTournaments(final String idSport, final String idState, final String startDate, final String endDate, final boolean regOpen) {
        return TournamentInteractorImpl.<HashMap<String, com.calbetor.tourneymachine_android.data.model.SearchResult>>fromSuspend(
                        (scope, c) -> mTournamentRepository.searchTournaments(idSport, idState, startDate, endDate, regOpen, c))
                .map(results -> asOlderModel(results, SEARCH_RESULTS_TYPE));
    }

    public Single<List<Tournament>> getRecentTournaments() {
        // The cache is read when this method is called, not at subscription. Entries that are too
        // old are removed as a side effect of building the list.
        JSONObject recentTournaments = mCacheRepository.getRecentTournaments();

        return Single.just(getRecentTournamentList(recentTournaments));
    }

    public void addRecentTournament(String idTournament) {
        // Runs on the io scheduler, and the emitter never signals. Callers therefore learn nothing
        // of when the write ends, and a read made right after this call may not yet see the
        // change.
        Single.create(new SingleOnSubscribe<Object>() {
            @Override
            public void subscribe(SingleEmitter<Object> obs) {
                mCacheRepository.addRecentTournament(idTournament);
            }
        }).subscribeOn(Schedulers.io())
        .subscribe();
    }

    public void removeRecentTournament(String idTournament) {
        Single.create(new SingleOnSubscribe<Object>() {
            @Override
            public void subscribe(SingleEmitter<Object> obs) {
                mCacheRepository.removeRecentTournament(idTournament);
            }
        })      .subscribeOn(Schedulers.io())
        .subscribe();
    }

    /**
     * Works in three steps: fetch the server's last-update stamp, look up the cached JSON stored
     * under that stamp, and fetch the full tournament only if the lookup is empty. Example: the
     * tournament was cached with stamp A and the server now reports B; if the lookup for B is
     * empty, the tournament is fetched and saved under B.
     */
    public Single<Tournament> getTournament(String idTournament, String calledFrom) {
        return TournamentInteractorImpl.<String>fromSuspend(
                        (scope, c) -> mTournamentRepository.getTournamentLastUpdate(idTournament, c))
                .map(new Function<String, Pair<JSONObject, String>>() {
                    @Override
                    public Pair<JSONObject, String> apply(String lastUpdate) {
                        JSONObject tournamentJson = mCacheRepository.loadTournamentData(idTournament, lastUpdate);
                        return new Pair<>(tournamentJson, lastUpdate);
                    }})
                .flatMap(new Function<Pair<JSONObject, String>, SingleSource<Tournament>>() {
                    @Override
                    public SingleSource<Tournament> apply(Pair<JSONObject, String> pair) {
                        final JSONObject tournamentJson = pair.first;
                        final String lastUpdate = pair.second;

                        // On a cache miss, the fetched tournament is serialized once with Gson.
                        // That same string is used for both the cache entry and the new selection,
                        // so the two stay identical.
                        if (emptyJson(tournamentJson)) {
                            return TournamentInteractorImpl.<Tournament>fromSuspend(
                                            (scope, c) -> mTournamentRepository.getTournament(idTournament, c))
                                    .map(new Function<Tournament, Tournament>() {
                                        @Override
                                        public Tournament apply(final Tournament tournament) throws Exception {
                                            Gson gson = new Gson();
                                            String tournamentDataString = gson.toJson(tournament);

                                            mCacheRepository.saveTournamentData(idTournament, tournamentDataString, lastUpdate);
                                            // Locks on the outer instance, so this write shares a
                                            // monitor with the synchronized selection getter and
                                            // setter.
                                            synchronized (TournamentInteractorImpl.this) {
                                                mTournamentData = new TournamentData(idTournament, new JSONObject(tournamentDataString));
                                            }
                                            return tournament;
                                        }});
                        } else {
                            // On a cache hit, the cached JSON becomes both the returned Tournament
                            // and the selection. A parse failure is returned as the Single's error
                            // rather than thrown.
                            try {
                                Gson gson = new Gson();
                                Tournament tournament = gson.fromJson(tournamentJson.toString(), Tournament.class);
                                synchronized (TournamentInteractorImpl.this) {
                                    mTournamentData = new TournamentData(idTournament, tournamentJson);
                                }
                                return Single.just(tournament);
                            } catch (Exception e) {
                                return Single.error(e);
                            }
                        }
                    }});
    }

    public Single<Tournament> getTournament(String idTournament) {
        return getTournament(idTournament, TAG);
    }

    public void invalidateTournamentData(String idTournament) {
        mCacheRepository.invalidateTournamentData(idTournament);
    }

    public Tournament getCurrentTournament() {
        return mCurrentTournament;
    }

    public void setCurrentTournament(Tournament tournament) { mCurrentTournament = tournament; }

    public void saveUserSearch(final int sportIdx, final int stateIdx, final int dateIdx, final boolean regOpen, List<SearchResult> searchResults) {
        // The TypeToken keeps the element type, so the list is written as SearchResult objects;
        // getSavedSearchResults reads it back with the same type.
        Type listType = new TypeToken<List<SearchResult>>(){}.getType();
        Gson gson = new Gson();
        String searchResultsJson = gson.toJson(searchResults, listType);

        mCacheRepository.saveUserSearch(sportIdx, stateIdx, dateIdx, regOpen, searchResultsJson);
    }

    public int getSavedSportParameter() {
        return mCacheRepository.getSavedSportParameter();
    }

    public int getSavedStateParameter() {
        return mCacheRepository.getSavedStateParameter();
    }

    public int getSavedDateParameter(final boolean regOpen) {
        // Saved values belong to one regOpen setting. Example: a search saved with regOpen true,
        // then asked for with false, gives -1 here and null from getSavedSearchResults.
        if (regOpenCriteriaMatching(regOpen)) {
            return mCacheRepository.getSavedDateParameter();
        }

        return -1;
    }

    public List<SearchResult> getSavedSearchResults(final boolean regOpen) {
        if (regOpenCriteriaMatching(regOpen)) {
            Type listType = new TypeToken<List<SearchResult>>() {}.getType();
            Gson gson = new Gson();
            return gson.fromJson(mCacheRepository.getSavedSearchResults(), listType);
        }

        return null;
    }

    public Single<PotentialBracketGameResponse> getPotentialBracketGames(final String idTournament, final String idTeam) {
        // Follows the same suspend-and-convert path as the searches, mapping the potentialgames
        // package's response class onto the domain one.
        return TournamentInteractorImpl.<com.calbetor.tourneymachine_android.team.potentialgames.PotentialBracketGameResponse>fromSuspend(
                        (scope, c) -> mTournamentRepository.getPotentialBracketGames(idTournament, idTeam, c))
                .map(response -> asOlderModel(response, PotentialBracketGameResponse.class));
    }

    public String getFacilityName(final String idFacility) {
        // Returns the empty string when no current tournament has been set.
        if (mCurrentTournament != null)
            return mCurrentTournament.getFacilityHash().get(idFacility).getDisplayName();

        return "";
    }

    public void syncSFMCAttributes() {
        // Builds a new manager on each call and passes it the cache repository.
        MarketingCloudManager sfmc = new MarketingCloudManager(context);
        sfmc.syncSFMCFollowingAttributes(mCacheRepository);
    }

    private String loadingErrorMessage() {
        return context.getString(R.string.loading_tournament_error);
    }

    private boolean regOpenCriteriaMatching(final boolean regOpen) {
        return (regOpen == mCacheRepository.getSavedRegOpenParameter());
    }

    /**
     * Background refresh of the restored selection. The emitted value is dropped because
     * getTournament already updates the cache and mTournamentData; failures are only logged.
     */
    private void updateTournament() {
        if (mTournamentData != null) {
            getTournament(mTournamentData.getmIdTournament(), "TournamentInteractor/updateTournament")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Tournament>() {
                                   @Override
                                   public void accept(Tournament tournament) throws Exception {
                                       //Do nothing.
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable e) {
                                       CrashlyticsManager.INSTANCE.logException(e);
                                       Log.e(TAG, "updateTournament", e);
                                   }
                               }
                    );
        }
    }

    private List<Tournament> getRecentTournamentList(JSONObject recentTournaments) {
        // names() gives null for an object with no keys, which yields an empty list.
        JSONArray keys = recentTournaments.names();
        List<Tournament> tournaments = new ArrayList<>();
        Gson gson = new Gson();

        if (keys != null) {
            for (int i = 0; i < keys.length(); i++) {
                String idTournament = keys.optString(i);
                // Entries whose value is not a JSON object are skipped. Each entry's key is the
                // tournament id, which is written onto the parsed object.
                JSONObject tournamentJson = recentTournaments.optJSONObject(idTournament);

                if (tournamentJson != null) {
                    Tournament tournament = gson.fromJson(tournamentJson.toString(), Tournament.class);
                    tournament.setId(idTournament);

                    // Exclude old ones (no longer valid) and delete them from the recently visited tournaments...
                    if (DateTimeUtils.tournamentTooOld(tournament.getEndDate(), NO_DAYS_NONPREMIUM_TNMTS)) {
                        // Removal runs asynchronously, so the old entry is left out of this list
                        // even before the cache drops it.
                        removeRecentTournament(idTournament);
                    } else {
                        tournaments.add(tournament);
                    }
                }
            }
        }

        return tournaments;
    }

    /**
     * Runs one of the repository's suspend calls, blocking the subscribing thread, when the Single
     * is subscribed; its exception is the Single's error.
     */
    private static <T> Single<T> fromSuspend(
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> call) {
        // Each subscription runs the call again. subscribeOn decides which thread waits, so
        // subscribing on the main thread would hold it for the whole call.
        return Single.fromCallable(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call));
    }

    /**
     * A model of the repository as this layer's model of the same JSON keys (SearchResult,
     * PotentialBracketGameResponse).
     */
    private static <T> T asOlderModel(Object current, Type olderType) {
        // Fields are matched by JSON name: a field found in only one of the two models is dropped
        // or left at its default. The whole object is serialized on each conversion.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(current), olderType);
    }

    /**
     * The TypeToken keeps the generic map type, so Gson builds domain SearchResult values instead
     * of plain maps.
     */
    private static final Type SEARCH_RESULTS_TYPE = new TypeToken<HashMap<String, SearchResult>>() {}.getType();

    private boolean emptyJson(JSONObject jsonObject) {
        // An object with no keys counts as a cache miss.
        return (jsonObject.length() == 0);
    }

    /**
     * Passed to DateTimeUtils.tournamentTooOld as the day count that decides when a recent
     * tournament is dropped.
     */
    private static final int NO_DAYS_NONPREMIUM_TNMTS = 30;
}
