/*
 * Shows one game's live score events in a RecyclerView, and addNewItem puts each new event at
 * position 0. getItemViewType picks one of four row types from the sport flag and from whether the
 * row is the top one. onCreateViewHolder inflates the matching layout and holder. onBindViewHolder
 * fills the team, score and game-state views through the baseball or other-sports base holder,
 * then lets each subclass write its own timestamp. Team names are fixed for the whole adapter;
 * scores and game state come from each event's data.
 */
package com.calbetor.tourneymachine_android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.domain.model.BaseballEvent;
import com.calbetor.tourneymachine_android.domain.model.BaseballGameData;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsEvent;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsGameData;
import com.calbetor.tourneymachine_android.util.TmmStringUtils;

import java.util.List;
import java.util.Locale;

public class LiveUpdatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The sport flag picks the pair of types, and position 0 picks the top-row member of that
     * pair. The values only need to be distinct and to match the cases in onCreateViewHolder.
     */
    private static final int BASEBALL_1ST_ROW = 1;
    private static final int BASEBALL_OTHER_ROWS = 2;
    private static final int OTHER_SPORTS_1ST_ROW = 3;
    private static final int OTHER_SPORTS_OTHER_ROWS = 4;
    
    private boolean mIsBaseball;
    private String mAwayTeamName;
    private String mHomeTeamName;
    /**
     * The list passed in is kept as is, not copied. addNewItem inserts into it, so it must support
     * add at an index. In baseball mode its items must be BaseballEvent, otherwise
     * OtherSportsEvent.
     */
    private List mEventList;
    private Context mContext;

    public LiveUpdatesAdapter(boolean isBaseball,
                              String awayTeamName,
                              String homeTeamName,
                              List eventList,
                              Context context) {

        mIsBaseball = isBaseball;
        mAwayTeamName = awayTeamName;
        mHomeTeamName = homeTeamName;
        mEventList = eventList;
        mContext = context;
    }

    /**
     * The full refresh after the insert matters. The item that was first now sits at position 1
     * and needs the lower-row view type, which only a rebind through getItemViewType gives it.
     */
    public void addNewItem(Object eventObj) {
        mEventList.add(0, eventObj);
        notifyItemInserted(0);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewGroup itemView;

        // Each case inflates its own layout, and the holder's binding needs every id it declares
        // to exist in that layout. Passing false lets the parent supply layout params while
        // RecyclerView attaches the view itself.
        switch (viewType) {
            case BASEBALL_1ST_ROW:
                itemView = (ViewGroup) inflater.inflate(R.layout.view_live_update_item_bb1r,
                        parent, false);
                return new ViewHolderBaseball1stRow(itemView);
            case BASEBALL_OTHER_ROWS:
                itemView =  (ViewGroup) inflater.inflate(R.layout.view_live_update_item_bbor,
                        parent, false);
                return new ViewHolderBaseballOtherRows(itemView);
            case OTHER_SPORTS_1ST_ROW:
                itemView = (ViewGroup) inflater.inflate(R.layout.view_live_update_item_os1r,
                        parent, false);
                return new ViewHolderOtherSports1stRow(itemView);
            case OTHER_SPORTS_OTHER_ROWS:
                itemView = (ViewGroup) inflater.inflate(R.layout.view_live_update_item_osor,
                        parent, false);
                return new ViewHolderOtherSportsOtherRows(itemView);
                // getItemViewType returns only the four constants above, so it never leads here.
                default: return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder type decides the branch, and the list item is then cast to the matching event
        // class. If mIsBaseball and the list contents disagree, this cast throws
        // ClassCastException.
        if (holder instanceof ViewHolderBaseball) {
            ViewHolderBaseball bbvh = (ViewHolderBaseball) holder;
            BaseballEvent baseballEvent = (BaseballEvent) mEventList.get(position);
            BaseballGameData baseballGameData = baseballEvent.getData();

            bbvh.awayTeamTV.setText(mAwayTeamName);
            bbvh.homeTeamTV.setText(mHomeTeamName);
            bbvh.awayScoreTV.setText(baseballGameData.getAwayScore());
            bbvh.homeScoreTV.setText(baseballGameData.getHomeScore());

            int inningArrowResId;
            // A value of "t" gives the up arrow; null or any other value gives the down arrow.
            if ("t".equals(baseballGameData.getTopBottom())) {
                // Set the ^ arrow icon
                inningArrowResId = R.mipmap.ic_arrowhead_up;
            }
            else {
                inningArrowResId = R.mipmap.ic_arrowhead_down;
            }
            // The arrow goes in the left slot; the zeros leave the other three drawable slots
            // empty.
            bbvh.inningNumberTV.setCompoundDrawablesWithIntrinsicBounds(inningArrowResId, 0, 0, 0);
            bbvh.inningNumberTV.setText(baseballGameData.getInning());

            // Set men on base (onbase string contains three characters corresponding to 1B, 2B, and 3B)
            bbvh.setBases(baseballGameData.getOnbase());
            bbvh.setBSO(baseballGameData.getBalls(), baseballGameData.getStrikes(), baseballGameData.getOuts());
            // Which view shows the timestamp, and with which format string, depends on whether
            // this is a top-row or lower-row holder.
            bbvh.setTimestamp(baseballEvent.getTimestamp());
        }
        else {
            ViewHolderOtherSports vh = (ViewHolderOtherSports) holder;
            OtherSportsEvent event = (OtherSportsEvent) mEventList.get(position);
            OtherSportsGameData osData = event.getData();

            vh.awayTeamTV.setText(mAwayTeamName);
            vh.homeTeamTV.setText(mHomeTeamName);
            vh.awayScoreTV.setText(osData.getAwayScore());
            vh.homeScoreTV.setText(osData.getHomeScore());

            // The period value is turned into display text first. The label next to it is shown
            // only when that text passes isOneOfGamePeriods; otherwise it is GONE and takes no
            // space.
            String periodNumber = TmmStringUtils.getGamePeriodString(osData.getPeriod(), mContext);
            vh.periodNumberTV.setText(periodNumber);
            int periodVisibility = TmmStringUtils.isOneOfGamePeriods(periodNumber) ?
                                       View.VISIBLE : View.GONE;
            vh.periodLabelTV.setVisibility(periodVisibility);
            vh.clockTV.setText(osData.getClock());
            vh.setTimestamp(event.getTimestamp());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the top row differs. Three baseball events give types 1, 2, 2, and three
        // other-sport events give 3, 4, 4.
        if (position == 0) {
            return mIsBaseball ? BASEBALL_1ST_ROW : OTHER_SPORTS_1ST_ROW;
        }
        else {
            return mIsBaseball ? BASEBALL_OTHER_ROWS : OTHER_SPORTS_OTHER_ROWS;
        }
    }

    @Override
    public int getItemCount() {
        return mEventList.size();
    }

    /**
     * Shared views for non-baseball rows, bound in the constructor. Each subclass adds one
     * timestamp view and fills it through setTimestamp.
     */
    abstract class ViewHolderOtherSports extends RecyclerView.ViewHolder {
        @BindView(R.id.away_team) TextView awayTeamTV;
        @BindView(R.id.home_team) TextView homeTeamTV;
        @BindView(R.id.away_score) TextView awayScoreTV;
        @BindView(R.id.home_score) TextView homeScoreTV;
        @BindView(R.id.period_number) TextView periodNumberTV;
        @BindView(R.id.period_label) TextView periodLabelTV;
        @BindView(R.id.clock) TextView clockTV;

        ViewHolderOtherSports(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        abstract void setTimestamp(String timestamp);
    }

    /**
     * Top row: fills its timestamp view through the latest-update format string.
     */
    class ViewHolderOtherSports1stRow extends ViewHolderOtherSports {
        @BindView(R.id.latest_update_ts) TextView latestUpdateTsTV;

        ViewHolderOtherSports1stRow(View view) {
            super(view);
        }

        @Override
        void setTimestamp(String timestamp) {
            latestUpdateTsTV.setText(String.format(mContext.getString(R.string.ls_latest_update),
                    timestamp));
        }
    }

    /**
     * Lower rows: fill their timestamp view through the event-timestamp format string.
     */
    class ViewHolderOtherSportsOtherRows extends ViewHolderOtherSports {
        @BindView(R.id.event_timestamp) TextView timestampTV;

        ViewHolderOtherSportsOtherRows(View view) {
            super(view);
        }

        @Override
        void setTimestamp(String timestamp) {
            timestampTV.setText(String.format(mContext.getString(R.string.ls_event_timestamp),
                    timestamp));
        }
    }

    /**
     * Shared views for baseball rows. The three diamonds are plain views whose background marks
     * whether a base is occupied.
     */
    abstract class ViewHolderBaseball extends RecyclerView.ViewHolder {
        @BindView(R.id.away_team) TextView awayTeamTV;
        @BindView(R.id.home_team) TextView homeTeamTV;
        @BindView(R.id.away_score) TextView awayScoreTV;
        @BindView(R.id.home_score) TextView homeScoreTV;
        @BindView(R.id.inning_number) TextView inningNumberTV;
        @BindView(R.id.first_base_sb) View firstBaseDiamond;
        @BindView(R.id.second_base_sb) View secondBaseDiamond;
        @BindView(R.id.third_base_sb) View thirdBaseDiamond;
        @BindView(R.id.ball_strike_out) TextView ballStrikeOutTV;

        ViewHolderBaseball(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads characters 0, 1 and 2 as first, second and third base, so a string shorter than
         * three throws StringIndexOutOfBoundsException. For "101", first and third are shown
         * occupied and second empty. A null string leaves all three backgrounds as they were.
         */
        void setBases(String onTheBase) {
            if (onTheBase != null) {
                char first = onTheBase.charAt(0);
                char second = onTheBase.charAt(1);
                char third = onTheBase.charAt(2);

                firstBaseDiamond.setBackgroundResource(diamondResource(first));
                secondBaseDiamond.setBackgroundResource(diamondResource(second));
                thirdBaseDiamond.setBackgroundResource(diamondResource(third));
            }
        }

        /**
         * '0' means empty and gets the bordered diamond drawable. Any other character gets the
         * man-on-base color resource, which setBackgroundResource accepts as a background.
         */
        private int diamondResource(char base) {
            return base == '0' ? R.drawable.rectangle_border_diamond_liveupd :
                                 R.color.man_on_base_bg_color;
        }

        /**
         * Does nothing unless all three counts are non-null. Balls and strikes are joined into one
         * format argument, so balls "3" and strikes "2" become "3-2", and outs is the second
         * argument. Locale.US fixes the formatting locale.
         */
        void setBSO(String balls, String strikes, String outs) {
            if (balls != null && strikes != null && outs != null) {
                String bso = String.format(Locale.US,
                                           mContext.getString(R.string.ls_baseball_ball_strike_out),
                                           balls+ "-" + strikes,
                                           outs);
                ballStrikeOutTV.setText(bso);
            }
        }

        abstract void setTimestamp(String timestamp);
    }

    class ViewHolderBaseball1stRow extends ViewHolderBaseball {
        @BindView(R.id.latest_update_ts) TextView latestUpdateTsTV;

        ViewHolderBaseball1stRow(View view) {
            super(view);
        }

        @Override
        void setTimestamp(String timestamp) {
            latestUpdateTsTV.setText(String.format(mContext.getString(R.string.ls_latest_update),
                                                   timestamp));
        }
    }

    class ViewHolderBaseballOtherRows extends ViewHolderBaseball {
        @BindView(R.id.event_timestamp) TextView timestampTV;

        ViewHolderBaseballOtherRows(View view) {
            super(view);
        }

        @Override
        void setTimestamp(String timestamp) {
            timestampTV.setText(String.format(mContext.getString(R.string.ls_event_timestamp),
                                              timestamp));
        }
    }
}
