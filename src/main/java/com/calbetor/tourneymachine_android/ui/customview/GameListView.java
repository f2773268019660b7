/*
 * Shows one day's games of a tournament at a time as a vertical list of rows, under a date header
 * whose previous and next arrows step between days. Each public load method picks a source for the
 * game IDs (division, team, facility, or a caller-supplied array). The tournament is fetched on an
 * IO thread, and the result is handled on the main thread. That handler stores the IDs, the date
 * list and a per-day start index table, then builds the first day. buildGameList rebuilds every
 * child view for the current day, inserts banner ad rows at fixed row numbers and records where
 * the next day starts. The arrow listeners change the day index and rebuild.
 */
package com.calbetor.tourneymachine_android.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.ads.AdsHelper;
import com.calbetor.tourneymachine_android.ads.ScreenWithAds;
import com.calbetor.tourneymachine_android.data.model.GameData;
import com.calbetor.tourneymachine_android.data.model.Tournament;
import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;
import com.calbetor.tourneymachine_android.domain.model.TournamentData;
import com.calbetor.tourneymachine_android.util.DateTimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class GameListView extends LinearLayout {

	private static final String TAG = GameListView.class.getCanonicalName();

	/**
	 * List type codes passed to loadGameData to select which game ID source fills mGameList.
	 */
	private static final int DIVISION_GAMES = 0;
	private static final int TEAM_GAMES = 1;
	private static final int FACILITY_GAMES = 2;
	private static final int MULTITEAM_GAMES = 3;

	/**
	 * Set in the subscription callback; buildGameList reads each game's data and the ad parameters
	 * from it.
	 */
	Tournament mTournament;
	@Inject
	TournamentInteractor mTournamentInteractor;
	@Inject
	CacheRepository cacheRepository;

	/**
	 * Game IDs to display, in list order; buildGameList walks it from the current day's start
	 * index while the game date matches.
	 */
	int[] mGameList = new int[0];
	/**
	 * Index into mGameDateList of the day on screen; reset to 0 on each load and moved only by the
	 * arrow listeners.
	 */
	int mCurrentGameDateIndex;
	String[] mGameDateList = new String[0];
	/**
	 * mStartIndices[d] is the position in mGameList of day d's first game; entry 0 is set on load
	 * and entry d+1 is filled when building day d reaches a game with another date.
	 */
	int[] mStartIndices = new int[0];
	/**
	 * A team listing places ads differently, in both thisRowShouldHoldAnAd and the trailing ad
	 * check in buildGameList.
	 */
	boolean mIsTeamListing;
	TournamentData mTournamentData;

	LayoutInflater mInflater;
	Context mContext;

	public GameListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Injection must happen first, because the next line calls the injected interactor.
		SETourneyApplication.Companion.component().injectView(this);
		// Read once at construction; used for the ad decision and handed to every GameView row.
		mTournamentData = mTournamentInteractor.getSelectedTournament();
		mContext = context;

	}

	public void loadGameDataForDivision(String tournamentId, String divId) {
		loadGameData(tournamentId, DIVISION_GAMES, divId, null);
	}

	public void loadGameDataForTeam(String tournamentId, String teamId) {
		loadGameData(tournamentId, TEAM_GAMES, teamId, null);
	}

	public void loadGameDataForFacility(String tournamentId, String facilityId) {
		loadGameData(tournamentId, FACILITY_GAMES, facilityId, null);
	}

	public void loadGameDataForMTSchedule(String tournamentId, int[] gameIds){
		loadGameData(tournamentId, MULTITEAM_GAMES, null, gameIds);
	}

	private void loadGameData(String tournamentId, final int listType, final String listID, final int[] gameIds) {
		mIsTeamListing = listType == TEAM_GAMES;
		mInflater = LayoutInflater.from(getContext());

		// The callback touches views, so results are observed on the main thread while the fetch
		// runs on the IO scheduler.
		mTournamentInteractor.getTournament(tournamentId, "GameListView/loadGameData")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(tournament -> {
					mTournament = tournament;
					switch(listType) {
						case DIVISION_GAMES: mGameList = mTournament.getDivisionGameIDs(listID); break;
						case TEAM_GAMES:     mGameList = mTournament.getTeamGameIDs(listID); break;
						case FACILITY_GAMES: mGameList = mTournament.getFacilityGameIDs(listID); break;
						case MULTITEAM_GAMES:
							// The caller's array is used as given, with no lookup in the
							// tournament.
							mGameList = gameIds;
							break;
					}

					// With no games the list is emptied, and the date fields keep their values
					// from any earlier load.
					if (mGameList.length > 0) {
						mGameDateList = mTournament.getGameDates(mGameList);
						mCurrentGameDateIndex = 0;
						mStartIndices = new int[mGameDateList.length];
						mStartIndices[0] = 0;

						buildGameList();

					} else {
						removeAllViews();
					}
				}, error -> {
					Log.e(TAG, "GameListView.loadGameData", error);
				});
	}

	/**
	 * This is the workhorse method that builds the daily game lists.
	 */
	private void buildGameList() {
		// rowNum counts every row added, including the header and ads, and drives both the ad
		// positions and the stripe colors.
		int i = 0, rowNum = 0;
		boolean addDateHeader = true;
		// setup whether ad is going to be shown
		boolean showAds = AdsHelper.INSTANCE.adsShouldBeShown(mTournamentData);
		boolean displayTeamAd = false;
		String currentGameDate = mGameDateList[mCurrentGameDateIndex];
		i = mStartIndices[mCurrentGameDateIndex];

		removeAllViews();

		while(i < mGameList.length) {
			GameData game = mTournament.getGameDataHash().get("" + mGameList[i]);
			// Stops at the first game whose date differs from the current day, so only that day's
			// run of games is shown.
			if (currentGameDate.equals(game.getGameDate())) {
				if (addDateHeader) {
					addDateHeader(game);
					addDateHeader = false;
					rowNum++;
				}
				// Non-team trace: the header takes rowNum to 1, games fill rows 1 and 2, then at
				// rowNum 3 an ad takes row 3 and the next game row 4. A team listing gets its ad
				// at row 2, right after the first game.
				boolean showAd = thisRowShouldHoldAnAd(rowNum);

				if (showAds && showAd) {
					addAdViewRow(rowNum, mTournament.getId(), mTournament.getSport() );
					rowNum++;
				}
				// add the game row
				addGameRow(rowNum, game);
				// A team listing whose day has only one game, with that game last in the list,
				// never reaches rowNum 2 inside the loop. The ad is therefore added after the
				// loop.
				if (mIsTeamListing && ((rowNum == 1) && (i == mGameList.length - 1))) {
					displayTeamAd = true;
				}
				rowNum++;
				i++;
			} else {
				// set start index of next game date
				if (mCurrentGameDateIndex < mGameDateList.length - 1) {
					// Saves where the next day begins, so the next arrow can start there.
					mStartIndices[mCurrentGameDateIndex + 1] = i;
				}
				// Same single-game case as above, but ended by a game of another date.
				if ((mIsTeamListing) && (rowNum == 2))
					displayTeamAd = true;
				// Forces the loop to end at this day's boundary.
				i = mGameList.length;
			}
		}
		// The trailing ad uses row 2, matching the inline team position, so it gets the same
		// stripe color.
		if ((showAds) && (displayTeamAd))
			addAdViewRow(2, mTournament.getId(), mTournament.getSport());
	}

	/**
	 * For team listings only row 2 holds an ad; otherwise rows 3, 9 and 15 do, so at most three
	 * ads appear per day.
	 */
	private boolean thisRowShouldHoldAnAd(int rowNum) {
		if (mIsTeamListing)
			return (rowNum == 2);
		else
			return ((rowNum == 3) || (rowNum == 9) || (rowNum == 15));
	}

	private void addDateHeader(GameData game) {
		// The header shows the start time, in long date format, of the day's first game.
		String formattedDate = DateTimeUtils.longFormatDate(DateTimeUtils.dateTimeFromString(game.getStartTime()));
		ViewGroup view = (ViewGroup) mInflater.inflate(R.layout.view_date_schedule, this, false);
		TextView tv = view.findViewById(R.id.date_schedule);
		TextView tvPrevious = view.findViewById(R.id.previous_date);
		TextView tvNext = view.findViewById(R.id.next_date);
		int grayEvent = getResources().getColor(R.color.light_gray_color);
		int fontColor = getResources().getColor(R.color.font_gray_color);
		tv.setText(formattedDate);
		// Arrows at either end are drawn gray; setArrowClickListeners attaches a listener only
		// where a move is possible.
		tvPrevious.setTextColor(mCurrentGameDateIndex == 0 ? grayEvent : fontColor);
		tvNext.setTextColor(mCurrentGameDateIndex != mGameDateList.length - 1 ? fontColor : grayEvent);
		setArrowClickListeners(tvPrevious, tvNext);
		addView(view);
	}

	private void addAdViewRow(int rowNum, String tournamentId, String sport) {
		ViewGroup adView = (ViewGroup) mInflater.inflate(R.layout.view_googlead_scoreboards, this, false);
		// Ad and game rows share one row sequence, so even rows are white and odd rows light gray
		// across both kinds.
		int bgColor = rowNum % 2 == 0 ? R.color.white : R.color.light_gray_color;
		adView.setBackgroundResource(bgColor);
		ComposeView listAds = adView.findViewById(R.id.scheduleAdLayout);
		AdsHelper.INSTANCE.showBannerAdInList(ScreenWithAds.SCHEDULE, listAds, tournamentId, sport, rowNum);
		addView(adView);
	}

	private void addGameRow(int rowNum, GameData game) {
		GameView gameView = (GameView) mInflater.inflate(R.layout.view_game, this, false);
		gameView.loadData(mTournamentData, game);
		int bgColor = rowNum % 2 == 0 ? R.color.white : R.color.light_gray_color;
		gameView.setBackgroundResource(bgColor);
		addView(gameView);
	}

	private void setArrowClickListeners(TextView tvPrevious, TextView tvNext) {
		// Each rebuild inflates a fresh header, so listeners never pile up on one view.
		if (mCurrentGameDateIndex > 0){
			tvPrevious.setOnClickListener(v -> {
					mCurrentGameDateIndex--;
					buildGameList();
			});
		}
		if (mCurrentGameDateIndex < mGameDateList.length - 1 ){
			tvNext.setOnClickListener(v -> {
					// Moving forward reads mStartIndices[index + 1], which the build of the
					// current day fills in.
					mCurrentGameDateIndex++;
					buildGameList();
			});
		}
	}

}
