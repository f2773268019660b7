/*
 * Shows a flat list of pitch-count rows in a RecyclerView, where each row's rowType character
 * picks one of three layouts: a game header, a team header or a player line. getItemViewType maps
 * the character to a view-type constant, and onCreateViewHolder inflates the matching layout and
 * holder. onBindViewHolder then casts the row at that position to its model class and hands it to
 * the holder's setter. The list is kept by reference, and its size is the item count.
 */
package com.calbetor.tourneymachine_android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.data.model.PCGameHeader;
import com.calbetor.tourneymachine_android.data.model.PCPlayerItem;
import com.calbetor.tourneymachine_android.data.model.PCTeamHeader;
import com.calbetor.tourneymachine_android.data.model.PitchCountRow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PitchCountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int GAME_HEADER = 1;
    private static final int TEAM_HEADER = 2;
    private static final int PLAYER_ITEM = 3;

    /**
     * Rows in display order; a row's class must agree with its rowType, since onBindViewHolder
     * casts by holder type.
     */
    private List<PitchCountRow> mList;
    private LayoutInflater inflater;

    public PitchCountAdapter(List<PitchCountRow> mList, Context context) {
        this.mList = mList;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case GAME_HEADER:
                ViewGroup gameHeaderView = (ViewGroup) inflater.inflate(R.layout.view_pc_game_header, parent, false);
                return new ViewHolderGameHeader(gameHeaderView);

            case TEAM_HEADER:
                // The team-header layout's root is cast to TextView, so it must be a lone
                // TextView. Because findViewById also matches the view itself, that root has to
                // carry the team-name id for the holder's binding to succeed.
                TextView teamNameView = (TextView) inflater.inflate(R.layout.view_pc_team_header, parent, false);
                return new ViewHolderTeamHeader(teamNameView);

            case PLAYER_ITEM:
                ViewGroup playerItemView = (ViewGroup) inflater.inflate(R.layout.view_pc_player_item, parent, false);
                return new ViewHolderPlayerItem(playerItemView);

            default: return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Dispatch goes by holder class. RecyclerView only reuses a holder for rows of the same
        // view type, so these casts hold as long as every 'G', 'T' and 'P' row is a PCGameHeader,
        // PCTeamHeader and PCPlayerItem respectively.
        if (holder instanceof ViewHolderGameHeader) {
            PCGameHeader header = (PCGameHeader) mList.get(position);
            ((ViewHolderGameHeader) holder).setGameHeaderData(header);

        } else if (holder instanceof ViewHolderTeamHeader) {
            PCTeamHeader header = (PCTeamHeader) mList.get(position);
            ((ViewHolderTeamHeader) holder).setTeamName(header.teamName);

        } else {
            PCPlayerItem item = (PCPlayerItem) mList.get(position);
            ((ViewHolderPlayerItem) holder).setPlayerItemData(item);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: rows typed G, T, P, P, T, P give view types 1, 2, 3, 3, 2, 3, which is one game
        // header followed by each team's name and its players.
        char rowType = mList.get(position).rowType;

        switch (rowType) {
            case 'G': return GAME_HEADER;
            case 'T': return TEAM_HEADER;
            case 'P': return PLAYER_ITEM;
            // Any other character yields 0, which matches no case in onCreateViewHolder.
            default: return 0;
        }
    }


    /**
     * View holder for game header.
     * */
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

        ViewHolderGameHeader(@NonNull ViewGroup itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setGameHeaderData(PCGameHeader header) {
            team1Name.setText(header.team1Name);
            team2Name.setText(header.team2Name);
            score1.setText(header.team1Score);
            score2.setText(header.team2Score);
            gameDate.setText(getGameDateString(header.startTimeTS));
        }

        /**
         * Parses a timestamp such as ...T13:05:00 and returns two lines: the full US month name
         * with the two-digit day and the year, then a 12-hour time, here 1:05 PM. Parse and format
         * share the default time zone, so the clock time is shown as written. Text that does not
         * parse gives an empty date.
         */
        private String getGameDateString(String dateTime) {

            String dateTimeString = "";

            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                Date d = sdf.parse(dateTime);
                sdf.applyPattern("MMMM dd, yyyy");
                dateTimeString = sdf.format(d);
                sdf.applyPattern("h:mm a");
                dateTimeString += "\n" + sdf.format(d);
            }
            catch (ParseException ex) {
                return "";
            }

            return dateTimeString;
        }

    }   // ViewHolderGameHeader




    /**
     * View holder for team header.
     * */
    class ViewHolderTeamHeader extends RecyclerView.ViewHolder {

        @BindView(R.id.pitch_count_team_name)
        TextView teamName;

        ViewHolderTeamHeader(@NonNull TextView itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setTeamName(String name) {
            teamName.setText(name);
        }

    }   // ViewHolderTeamHeader




    /**
     * View holder for player row, which include player name, player number, pitch count.
     */
    class ViewHolderPlayerItem extends RecyclerView.ViewHolder {

        @BindView(R.id.pitch_score_item_jersey_no)      TextView jerseyNumber;
        @BindView(R.id.pitch_score_item_player_name)    TextView playerName;
        @BindView(R.id.pitch_score_item_pitch_count)    TextView pitchCount;

        ViewHolderPlayerItem(@NonNull ViewGroup itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setPlayerItemData(PCPlayerItem item) {
            jerseyNumber.setText(item.jerseyNumber);
            playerName.setText(item.playerName);
            // Concatenating with an empty string gives the text form of pitchCount, so setText
            // gets a CharSequence and never the setText(int) overload, which looks up a string
            // resource.
            String pitchCountStr = item.pitchCount + "";
            pitchCount.setText(pitchCountStr);
        }

    }   // ViewHolderPlayerItem


}
