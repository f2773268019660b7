/*
 * Renders one game row: team names, score or record, a third team line, sub-game score, facility,
 * date or final label, a live video badge and season ranks. loadData stores the tournament data
 * and game, then loadGameData reads the tournament JSON and fills each part in a fixed order. A
 * JSONException stops the remaining steps and is logged to Crashlytics. Tapping a team name posts
 * a sticky ShowTeamEvent, tapping the location posts a ShowComplexEvent, and tapping the video
 * badge opens the game's video link. Views are bound in onFinishInflate, so loadData must follow
 * inflation.
 */
package com.calbetor.tourneymachine_android.ui.customview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.data.model.GameData;
import com.calbetor.tourneymachine_android.domain.model.TournamentData;
import com.calbetor.tourneymachine_android.event.ShowComplexEvent;
import com.calbetor.tourneymachine_android.event.ShowTeamEvent;
import com.calbetor.tourneymachine_android.util.CrashlyticsManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GameView extends LinearLayout {

    // region BIND VIEWS
    @BindView(R.id.team1_name) TextView team1TextView;
    @BindView(R.id.team1_score) TextView team1ScoreTextView;
    @BindView(R.id.team2_name) TextView team2TextView;
    @BindView(R.id.team2_score) TextView team2ScoreTextView;
    @BindView(R.id.team3_name) TextView team3TextView;
    @BindView(R.id.date_time) TextView gameDateTextView;
    @BindView(R.id.location) TextView gameLocationTextView;
    @BindView(R.id.subgame_score) TextView gameSubScoreView;
    @BindView(R.id.team1_rank) TextView team1RankTextView;
    @BindView(R.id.team2_rank) TextView team2RankTextView;
    @BindView(R.id.live_video_status_img) ImageView liveVideoStatusIV;
    //endregion

    private TournamentData mTournamentData;
    private GameData mGame;
    private String idTeam1;
    private String idTeam2;
    private Context mContext;

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Kept for openLink, which starts the viewer activity from this context.
        mContext = context;
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding is skipped in the layout editor preview, so the view fields stay null there.
        if (!isInEditMode()) {
            ButterKnife.bind(this, this);
        }
    }
    //region SETUP
    public void loadData(TournamentData tournamentData, GameData game) {
        mTournamentData = tournamentData;
        mGame = game;

        loadGameData();
    }

    private void loadGameData() {
        try {
            JSONObject tournament = mTournamentData.getmTournamentJson();

            // The team IDs must be set before setTeamNames and setScoresOrRecords, which read
            // them.
            idTeam1 = mGame.getTeam1Id();
            idTeam2 = mGame.getTeam2Id();

            // Order matters: a JSONException thrown in setScoresOrRecords or setGameLocation skips
            // every later step, leaving those views as inflated.
            setTeamNames();
            setScoresOrRecords();
            setThirdTeam();
            setGameLocation();
            setGameSchedule();
            defineShowingSEPlayStatus();

            // Hide Rank
            String idSeason = tournament.getString("IDSeason");
            if (idSeason != null && !idSeason.isEmpty()) {

                // Rank
                JSONObject teamDictionary = tournament.getJSONObject("TeamDictionary");
                JSONObject team1 = teamDictionary.getJSONObject(idTeam1);
                JSONObject team2 = teamDictionary.getJSONObject(idTeam2);
                setRankings(team1.getInt("SeasonTeamRank"), team2.getInt("SeasonTeamRank"));
            } else {
                team1RankTextView.setVisibility(View.GONE);
                team2RankTextView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            CrashlyticsManager.INSTANCE.logException(e);
            CrashlyticsManager.INSTANCE.log("E/TAG: loadGameData: " + e.getLocalizedMessage());
        }
    }

    private void setTeamNames() {
        // An exhibition flag appends "*" to that team's name.
        String team1Name = mGame.getTeam1() + (mGame.getTeam1ExhibitionGame() ? "*" : "");
        team1TextView.setText(team1Name);
        String team2Name = mGame.getTeam2() + (mGame.getTeam2ExhibitionGame() ? "*" : "");
        team2TextView.setText(team2Name);
        // postSticky keeps the event on the bus, so a subscriber that registers later still
        // receives it.
        team1TextView.setOnClickListener(v -> EventBus.getDefault().postSticky(new ShowTeamEvent(idTeam1)));
        team2TextView.setOnClickListener(v -> EventBus.getDefault().postSticky(new ShowTeamEvent(idTeam2)));
    }

    private void setScoresOrRecords() throws JSONException {
        int scoreTeam1 = Integer.parseInt(mGame.getScoreTeam1());
        int scoreTeam2 = Integer.parseInt(mGame.getScoreTeam2());
        JSONObject teamDictionary = mTournamentData.getmTournamentJson().getJSONObject("TeamDictionary");

        // An empty team ID yields an empty record and skips the dictionary lookup.
        String team1DisplayRecord = idTeam1.isEmpty() ? "" : teamDictionary.getJSONObject(idTeam1).getString("DisplayRecord");
        String team2DisplayRecord = idTeam2.isEmpty() ? "" : teamDictionary.getJSONObject(idTeam2).getString("DisplayRecord");

        // A game counts as unplayed only if both scores are the string "0" and it is not finished.
        // A finished 0-0 game shows "0" and "0", and the tie leaves both colors unchanged.
        if ("0".equals(mGame.getScoreTeam1()) && "0".equals(mGame.getScoreTeam2()) && !mGame.getFinished() ) {
            // Display the teams displayRecord if the game hasn't been played
            // Else set the scoreboard items to what the game's scoreboard has
            Typeface typeface = Typeface.create("sans-serif-thin", Typeface.NORMAL);
            int color = getResources().getColor(R.color.game_records_color);
            if (!idTeam1.isEmpty()) {
                team1ScoreTextView.setText(team1DisplayRecord);
                team1ScoreTextView.setTypeface(typeface);
                team1ScoreTextView.setTextColor(color);
                team1ScoreTextView.setTextSize(12f);
            }
            if (!idTeam2.isEmpty()) {
                team2ScoreTextView.setText(team2DisplayRecord);
                team2ScoreTextView.setTypeface(typeface);
                team2ScoreTextView.setTextColor(color);
                team2ScoreTextView.setTextSize(12f);
            }
        } else {
            team1ScoreTextView.setText(mGame.getScoreTeam1());
            team2ScoreTextView.setText(mGame.getScoreTeam2());
            // Scores are parsed above only for this comparison; the displayed text is the raw
            // score strings.
            changeTeamsColor(scoreTeam1, scoreTeam2);
        }
    }

    private void setThirdTeam() {
        String teamName3 = mGame.getTeam3(); // Team Name
        // A non-empty third team is shown with a localized prefix string; an empty one hides the
        // line.
        if (teamName3.isEmpty()) {
            team3TextView.setVisibility(View.GONE);
        } else {
            team3TextView.setVisibility(View.VISIBLE);
            teamName3 = getContext().getString(R.string.game_result_work_team) + teamName3;
            team3TextView.setText(teamName3);
        }
        if (mGame.getSubGameScore().isEmpty()   ) {
            gameSubScoreView.setVisibility(View.GONE);
        } else {
            gameSubScoreView.setVisibility(View.VISIBLE);
            gameSubScoreView.setText(mGame.getSubGameScore());
        }
    }

    private void setGameLocation() throws JSONException {
        //facility dictionary
        String idFacility = mGame.getIdFacility();
        JSONObject facilityDictionary = mTournamentData.getmTournamentJson().getJSONObject("FacilityDictionary");
        // Each game's facility must exist in FacilityDictionary, or getJSONObject throws and the
        // remaining steps are skipped.
        JSONObject facility = facilityDictionary.getJSONObject(idFacility);
        final String idComplex = facility.getString("IDComplex");
        String facilityDisplayName = facility.getString("DisplayName");
        gameLocationTextView.setText(facilityDisplayName);
        // The complex ID is captured when the row is filled, so a tap posts that value even if the
        // data changes later.
        gameLocationTextView.setOnClickListener((click) -> EventBus.getDefault().post(new ShowComplexEvent(idComplex)));
    }

    private void setGameSchedule() {
        String startTimeUTC = mGame.getStartTime();
        String resultTimeStr = mGame.getTimeStr();

        // The start time pattern has no zone, so parsing and formatting both use the default time
        // zone and the month/day digits match the string.
        SimpleDateFormat utcSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat monthDayDateFormat = new SimpleDateFormat("MM/dd");

        String gameDateStr = "";
        try {
            Date date = utcSimpleDateFormat.parse(startTimeUTC);
            // Finished games show the final label instead of the month/day and time text. On a
            // parse failure the label stays empty.
            gameDateStr = mGame.getFinished() ? getContext().getString(R.string.game_result_final) : monthDayDateFormat.format(date) + "\n" + resultTimeStr;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        gameDateTextView.setText(gameDateStr);
    }

    private void defineShowingSEPlayStatus() {
        if (mGame.isLiveStatusValid()) {
            // Any status other than the four handled ones hides the badge, even when the live
            // status is valid.
            GameData.LiveVideoStatus status = GameData.LiveVideoStatus.Companion.fromString( mGame.getLiveVideoStatus() );
            liveVideoStatusIV.setVisibility(View.VISIBLE);
            liveVideoStatusIV.setOnClickListener(view -> openLink(mGame.getLiveVideoUrl()) );
            switch (status) {
                case LIVE:
                    liveVideoStatusIV.setImageResource(R.drawable.sep_video_live);
                    break;
                case REPLAY:
                    liveVideoStatusIV.setImageResource(R.drawable.sep_video_replay);
                    break;
                case UPCOMING:
                case SCHEDULED:
                    liveVideoStatusIV.setImageResource(R.drawable.sep_video_upcoming);
                    break;
                default:
                    liveVideoStatusIV.setVisibility(View.GONE);
            }
        } else {
            liveVideoStatusIV.setVisibility(View.GONE);
        }
    }

    private void setRankings(int team1Ranking, int team2Ranking) {
        // A rank of 0 hides that rank view; nothing sets it visible again, which works because
        // each row is a freshly inflated view.
        if (team1Ranking != 0) {
            team1RankTextView.setText("" + team1Ranking);
        } else {
            team1RankTextView.setVisibility(View.GONE);
        }

        if (team2Ranking != 0) {
            team2RankTextView.setText("" + team2Ranking);
        } else {
            team2RankTextView.setVisibility(View.GONE);
        }
    }
    // endregion

    // region UTILILTIES

    private void changeTeamsColor(int team1Score, int team2Score) {
        int color = getResources().getColor(R.color.game_loser_color);
        // Only the lower-scoring side turns gray: with 3-1, team 2's name and score change color;
        // a tie changes neither.
        if (team1Score > team2Score) {
            team2TextView.setTextColor(color);
            team2ScoreTextView.setTextColor(color);
        }
        if (team2Score > team1Score) {
            team1TextView.setTextColor(color);
            team1ScoreTextView.setTextColor(color);
        }
    }

    private void openLink(String link){
        // An ACTION_VIEW intent with the link as its data URI lets the system pick the app that
        // handles it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        ContextCompat.startActivity(mContext, intent, null);
    }

    // endregion

}
