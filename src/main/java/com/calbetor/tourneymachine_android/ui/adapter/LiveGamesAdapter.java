/*
 * Shows live games as RecyclerView rows and reports taps on team names and on the status label to
 * a LiveGameClickListener. onBindViewHolder copies one LiveGameData into a row, picks the
 * period/inning and clock/outs text by game state and sport, and highlights team names that match
 * the search terms. Each ViewHolder keeps its current game's ids, status and start time, so its
 * click handlers can build the listener call without going back to the list.
 */
package com.calbetor.tourneymachine_android.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.data.model.GameData;
import com.calbetor.tourneymachine_android.domain.model.LiveGameData;
import com.calbetor.tourneymachine_android.domain.model.SportsEnum;
import com.calbetor.tourneymachine_android.util.DateTimeUtils;
import com.calbetor.tourneymachine_android.util.TextViewUtils;
import com.calbetor.tourneymachine_android.util.TmmStringUtils;

import java.util.List;

public class LiveGamesAdapter extends RecyclerView.Adapter<LiveGamesAdapter.ViewHolder> {
  /**
   * The list passed to the constructor is kept as is rather than copied, and updateGameScoring
   * edits its items in place.
   */
  private List<LiveGameData> mGameList;
  private final String mSport;
  /**
   * The team-name highlight is off when this is empty. It must not be null, because
   * onBindViewHolder calls isEmpty on it.
   */
  private String mSearchTermsUsedForTeam;
  private final Context mContext;

  private LiveGameClickListener mListener;

  public interface LiveGameClickListener {
    void onGameStatusLabelClick(String liveGameId, String awayTeam, String homeTeam, String awayTeamId, String homeTeamId, String awayScore, String homeScore,
                                String startTime, boolean isCompleted);

    void onTeamNameClick(String teamId);
  }

  public LiveGamesAdapter(List<LiveGameData> gameList, String sport, String searchTerms, Context context, LiveGameClickListener listener) {
    mGameList = gameList;
    mSport = sport;
    mSearchTermsUsedForTeam = searchTerms;
    mContext = context;
    mListener = listener;
  }

  /**
   * Linear search by live game id that stops at the first match; if no game matches, nothing
   * changes. Only the four scoring fields are copied from update. No notify call is made, so the
   * row redraws only when the caller notifies the adapter or the row is rebound.
   */
  public void updateGameScoring(String liveGameId, LiveGameData update) {
    boolean gameFound = false;
    for (int i=0; i<mGameList.size() && !gameFound; i++) {
      LiveGameData game = mGameList.get(i);
      if (game.getLiveGameId().equals(liveGameId)) {
        game.fillScoringFields(update.getAwayScore(), update.getHomeScore(), update.getPeriodOrInning(), update.getTimeOrOuts());
        gameFound = true;
      }
    }
  }

  @Override
  public LiveGamesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ViewGroup rootView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.view_live_game_item, parent, false);
    return new ViewHolder(rootView);
  }

  @Override
  public void onBindViewHolder(final LiveGamesAdapter.ViewHolder holder, int position) {
    LiveGameData game = mGameList.get(position);
    holder.setAwayTeamId(game.getAwayTeamId());
    holder.setHomeTeamId(game.getHomeTeamId());
    holder.setLiveGameId(game.getLiveGameId());
    holder.setScoreStatus(game.getScoreStatus());
    holder.setStartTime(game.getStartTime());
    holder.setFinished(game.gameIsFinished());
    // Alternating stripes: position 0 is white, 1 is light gray, and 2 is white again.
    holder.mainLayout.setBackgroundResource(position % 2 == 0 ? R.color.white : R.color.light_gray_color);
    holder.divisionTV.setText(game.getDivision());
    holder.awayTeamJerseyTV.setTextColor(teamColor(game.getAwayTeamJerseyColor()));
    holder.awayTeamTV.setText(game.getAwayTeam());
    // Reset to the colors captured when the holder was created, because a recycled holder may
    // still show the green highlight from an earlier game.
    holder.awayTeamTV.setTextColor(holder.mAwayTeamDefaultColors);
    if (!mSearchTermsUsedForTeam.isEmpty()) {
      if (TmmStringUtils.match(game.getAwayTeam(), mSearchTermsUsedForTeam)) {
        holder.awayTeamTV.setTextColor(highlightColorForTeam());
      }
    }
    holder.awayScoreTV.setText(game.getAwayScore());
    holder.homeTeamJerseyTV.setTextColor(teamColor(game.getHomeTeamJerseyColor()));
    holder.homeTeamTV.setText(game.getHomeTeam());
    holder.homeTeamTV.setTextColor(holder.mHomeTeamDefaultColors);
    if (!mSearchTermsUsedForTeam.isEmpty()) {
      if (TmmStringUtils.match(game.getHomeTeam(), mSearchTermsUsedForTeam)) {
        holder.homeTeamTV.setTextColor(highlightColorForTeam());
      }
    }
    holder.homeScoreTV.setText(game.getHomeScore());
    // Made visible again on every bind, because a finished game hides it and the holder may be
    // reused for an unfinished game.
    holder.clockOutsTV.setVisibility(View.VISIBLE);
    // These three checks have no else, so when more than one is true the last matching check sets
    // the text.
    if (game.gameReadyToScore()) {
      holder.periodInningTV.setText(DateTimeUtils.shortFormatDate(game.getStartTime()));
      holder.clockOutsTV.setText(game.getTimeStr());
    }
    if (game.gameIsLive()) {
      holder.periodInningTV.setText(getPeriodOrInningText(game));
      holder.clockOutsTV.setText(getTimeOrOutsText(game));
    }
    if (game.gameIsFinished()) {
      holder.periodInningTV.setText(mContext.getString(R.string.game_result_final));
      holder.clockOutsTV.setVisibility(View.GONE);
    }
    holder.locationTV.setText(game.getLocation());
    TextViewUtils.setGameScoreStatusLabel(holder.gameStatusTV, game.getScoreStatus());
  }

  @Override
  public int getItemCount() {
    return mGameList.size();
  }

  /**
   * A baseball value is a side letter followed by the inning number. For example, 't3' gives the
   * top-inning string, a space, and the period string for '3'; any other first letter gives the
   * bottom-inning string. An empty baseball value gives an empty string. Other sports pass the
   * whole value to getGamePeriodString.
   */
  private String getPeriodOrInningText(LiveGameData game) {
    String result;
    if (SportsEnum.isBaseball(mSport)) {
      String periodInning = game.getPeriodOrInning();
      if (!periodInning.isEmpty()) {
        String inOrOut;
        String topOrBottomStr = periodInning.substring(0, 1);
        if (topOrBottomStr.equals("t")) {
          inOrOut = mContext.getString(R.string.ls_top_inning);
        } else {
          inOrOut = mContext.getString(R.string.ls_bottom_inning);
        }
        String inningNumberStr = periodInning.substring(1);
        result = inOrOut + " " + TmmStringUtils.getGamePeriodString(inningNumberStr, mContext);
      } else {
        result = "";
      }
    } else {
      String period = game.getPeriodOrInning();
      result = TmmStringUtils.getGamePeriodString(period, mContext);
    }
    return result;
  }

  private String getTimeOrOutsText(LiveGameData game) {
    String value = game.getTimeOrOuts();
    if (SportsEnum.isBaseball(mSport)) {
      value = outsText(value);
    }
    return value;
  }

  /**
   * Empty input is returned unchanged. Otherwise the text must parse as an integer: '2' selects
   * the plural form for 2 and formats 2 into it, while non-numeric text throws
   * NumberFormatException.
   */
  private String outsText(String outsStr) {
    if (outsStr.isEmpty()) {
      return outsStr;
    }
    int value = Integer.parseInt(outsStr);
    return mContext.getResources().getQuantityString(R.plurals.ls_number_of_outs, value, value);
  }

  /**
   * Strips every '#' and adds exactly one, so 'FF0000' and '#FF0000' both parse as '#FF0000'. Text
   * that Color.parseColor cannot read throws IllegalArgumentException.
   */
  private int teamColor(String teamColor) {
    return Color.parseColor("#" + teamColor.replaceAll("#", ""));
  }

  private int highlightColorForTeam() {
    return mContext.getResources().getColor(R.color.green_color);
  }


  /**
   * An inner, non-static class, so its click handlers can reach the adapter's mListener. The
   * setters store the bound game's ids, status, start time and finished flag for those handlers.
   */
  class ViewHolder extends RecyclerView.ViewHolder {
    private String mThisGameId;
    private String mAwayTeamId;
    private String mHomeTeamId;
    private GameData.ScoreStatus mStatus;
    private String mStartTime;
    private boolean mFinished;
    private ColorStateList mAwayTeamDefaultColors;
    private ColorStateList mHomeTeamDefaultColors;

    @BindView(R.id.live_game_main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.live_game_division)
    TextView divisionTV;
    @BindView(R.id.live_game_away_team_jersey)
    TextView awayTeamJerseyTV;
    @BindView(R.id.live_game_away_team)
    TextView awayTeamTV;
    @BindView(R.id.live_game_away_score)
    TextView awayScoreTV;
    @BindView(R.id.live_game_home_team_jersey)
    TextView homeTeamJerseyTV;
    @BindView(R.id.live_game_home_team)
    TextView homeTeamTV;
    @BindView(R.id.live_game_home_score)
    TextView homeScoreTV;
    @BindView(R.id.live_game_period_inning)
    TextView periodInningTV;
    @BindView(R.id.live_game_clock_outs)
    TextView clockOutsTV;
    @BindView(R.id.live_game_location)
    TextView locationTV;
    @BindView(R.id.game_status_label)
    TextView gameStatusTV;

    ViewHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);
      // Captured right after binding, before any bind can apply the highlight, so these hold the
      // layout's own colors.
      mAwayTeamDefaultColors = awayTeamTV.getTextColors();
      mHomeTeamDefaultColors = homeTeamTV.getTextColors();
    }

    void setAwayTeamId(String awayTeamId) {
      mAwayTeamId = awayTeamId;
    }

    void setHomeTeamId(String homeTeamId) {
      mHomeTeamId = homeTeamId;
    }

    void setLiveGameId(String liveGameId) {
      mThisGameId = liveGameId;
    }

    void setScoreStatus(GameData.ScoreStatus status) {
      mStatus = status;
    }

    void setStartTime(String startTime) {
      mStartTime = startTime;
    }

    void setFinished(boolean finished) {
      mFinished = finished;
    }

    @OnClick({R.id.live_game_away_team, R.id.live_game_home_team})
    void onTeamNameClick(View view) {
      // Both team views share this handler, and the clicked view's id selects which stored team id
      // is sent.
      String teamId = view.getId() == R.id.live_game_away_team ? mAwayTeamId : mHomeTeamId;
      mListener.onTeamNameClick(teamId);
    }

    @OnClick(R.id.game_status_label)
    void onGameStatusLabelClick(View view) {

      // Scores are sent only for a RECAP status and are read from the row's text; for any other
      // status both are empty strings.
      String awayScore = "";
      String homeScore = "";
      if (GameData.ScoreStatus.RECAP.equals(mStatus)) {
        awayScore = awayScoreTV.getText().toString();
        homeScore = homeScoreTV.getText().toString();
      }
      mListener.onGameStatusLabelClick(mThisGameId, awayTeamTV.getText().toString(), homeTeamTV.getText().toString(),
              mAwayTeamId, mHomeTeamId, awayScore, homeScore, mStartTime, mFinished);
    }

  }
}
