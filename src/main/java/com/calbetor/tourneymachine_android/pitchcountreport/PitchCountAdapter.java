/*
 * Shows a flat list of pitch count rows in a RecyclerView, in three kinds: game headers, team
 * headers and player lines. getItemViewType reads each row's rowType character and maps it to a
 * view type constant. onCreateViewHolder inflates the matching layout and wraps it in one of the
 * inner holders. onBindViewHolder casts the row at that position to its subclass and hands it to
 * the holder. A row's kind must therefore agree with its class, and the model constructors ensure
 * this by setting rowType themselves.
 */
package com.calbetor.tourneymachine_android.pitchcountreport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.pitchcountreport.model.PCGameHeader;
import com.calbetor.tourneymachine_android.pitchcountreport.model.PCPlayerItem;
import com.calbetor.tourneymachine_android.pitchcountreport.model.PCTeamHeader;
import com.calbetor.tourneymachine_android.pitchcountreport.model.PitchCountRow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PitchCountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int GAME_HEADER = 1;
    private static final int TEAM_HEADER = 2;
    private static final int PLAYER_ITEM = 3;

    /**
     * The caller's list, held by reference and read for every count, type lookup and bind.
     */
    private List<PitchCountRow> mList;
    private LayoutInflater mInflater;

    public PitchCountAdapter(List<PitchCountRow> mList, Context context) {
        this.mList = mList;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each layout is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches holders itself.
        switch(viewType) {
            case GAME_HEADER :
                ViewGroup gameHeaderView =
                        (ViewGroup)
                                mInflater.inflate(R.layout.view_pc_game_header, parent, false);

                return new ViewHolderGameHeader(gameHeaderView);

            case TEAM_HEADER:
                // The team header layout's root must itself be a TextView, or this cast throws
                // ClassCastException.
                TextView teamHeaderView =
                        (TextView)
                                mInflater.inflate(R.layout.view_pc_team_header, parent, false);

                return new ViewHolderTeamHeader(teamHeaderView);

            case PLAYER_ITEM:
                ViewGroup playerItemView =
                        (ViewGroup)
                                mInflater.inflate(R.layout.view_pc_player_item, parent, false);

                return new ViewHolderPlayerItem(playerItemView);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class was chosen from this same row's rowType, so the row cast below
        // matches it. Any holder that is neither header class is bound as a player row.
        if(holder instanceof ViewHolderGameHeader) {
            PCGameHeader header = (PCGameHeader) mList.get(position);
            ((ViewHolderGameHeader) holder).setGameHeaderData(header);
        }
        else if(holder instanceof ViewHolderTeamHeader) {
            PCTeamHeader header = (PCTeamHeader) mList.get(position);
            ((ViewHolderTeamHeader) holder).setTeamName(header.teamName);
        }
        else {
            PCPlayerItem item = (PCPlayerItem) mList.get(position);
            ((ViewHolderPlayerItem) holder).setPlayerItemData(item);
        }
    }


    @Override
    public int getItemViewType(int position) {
        PitchCountRow item = mList.get(position);

        // For example, a PCTeamHeader carries 'T', which gives TEAM_HEADER and so the team header
        // layout.
        switch (item.rowType) {
            case 'G':
                return GAME_HEADER;
            case 'T':
                return TEAM_HEADER;
            case 'P':
                return PLAYER_ITEM;
            default:
                return 0;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolderPlayerItem extends RecyclerView.ViewHolder {

        @BindView(R.id.pitch_score_item_jersey_no)
        TextView jerseyNumber;

        @BindView(R.id.pitch_score_item_player_name)
        TextView playerName;

        @BindView(R.id.pitch_score_item_pitch_count)
        TextView pitchCount;

        ViewHolderPlayerItem(ViewGroup itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class, so this must run
            // before any set method.
            ButterKnife.bind(this, itemView);
        }

        void setPlayerItemData(PCPlayerItem item) {
            jerseyNumber.setText(item.jerseyNumber);
            playerName.setText(item.playerName);
            // Converted to a String first because TextView.setText(int) would read the number as a
            // string resource id, so 27 shows as "27".
            String pitchCountText = "" + item.pitchCount;
            pitchCount.setText(pitchCountText);
        }

    }

    class ViewHolderTeamHeader extends RecyclerView.ViewHolder {

        @BindView(R.id.pitch_count_team_name)
        TextView teamName;

        ViewHolderTeamHeader(TextView itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setTeamName(String name) {
            teamName.setText(name);
        }
    }

    class ViewHolderGameHeader extends RecyclerView.ViewHolder {

        @BindView(R.id.pitch_count_team_1)
        TextView team1Name;

        @BindView(R.id.pitch_count_team_2)
        TextView team2Name;

        @BindView(R.id.pitch_count_score_team_1)
        TextView score1;

        @BindView(R.id.pitch_count_score_team_2)
        TextView score2;

        @BindView(R.id.pitch_count_date)
        TextView gameDate;

        ViewHolderGameHeader(ViewGroup itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setGameHeaderData(PCGameHeader header) {
            team1Name.setText(header.team1Name);
            team2Name.setText(header.team2Name);
            // Scores are Strings and are shown exactly as given.
            score1.setText(header.team1Score);
            score2.setText(header.team2Score);
            gameDate.setText(getGameDateString(header.startTimeTS));
        }


        // Formats an ISO-like timestamp as "date\ntime"; returns an empty string if it can't be parsed.
        private String getGameDateString(String startTime) {
            try {
                // Only the start of the text must match this form, because DateFormat.parse may
                // stop early, so a trailing part such as fractional seconds is ignored.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                Date gameStartDate = sdf.parse(startTime);

                // The same formatter is reused with new patterns, so parsing and formatting share
                // its default time zone and the clock time is shown as written. Locale.US gives
                // English month names and AM/PM markers.
                sdf.applyPattern("MMMM dd, yyyy");
                String gameDate = sdf.format(gameStartDate);

                // Uses a 12-hour clock without a leading zero, so 18:05 in the input becomes 6:05
                // PM.
                sdf.applyPattern("h:mm a");
                String gameTime = sdf.format(gameStartDate);

                return gameDate + "\n" + gameTime;
            }
            catch (ParseException pe) {
                // Text that does not start with the expected form leaves the date view blank
                // instead of failing the bind.
                return "";
            }
        }
    }

}
