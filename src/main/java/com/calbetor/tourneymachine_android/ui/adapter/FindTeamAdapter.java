/*
 * Shows a tournament's teams grouped by division in a RecyclerView and lets the user narrow the
 * list by team name. The constructor reads the selected tournament from the injected interactor
 * and flattens its JSON into header and team rows, keeping a second list with the full set.
 * onCreateViewHolder and onBindViewHolder pick the layout and binding from each row's type. filter
 * rebuilds the shown list from the full copy and then notifies the view. Tapping a team row
 * reports its id to the FindTeamListener given at construction.
 */
package com.calbetor.tourneymachine_android.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;
import com.calbetor.tourneymachine_android.domain.model.TournamentData;
import com.calbetor.tourneymachine_android.followingteams.FollowButtonWrapper;
import com.calbetor.tourneymachine_android.team.following.Size;
import com.calbetor.tourneymachine_android.util.TeamColor;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One list row: type is DIVISION_HEADER or TEAM_ITEM, color is the jersey text color (0 for
     * headers), and teamDiv holds a division name only on rows produced by filter.
     */
    public class ItemData {
        int type;
        String name;
        int color;
        String teamId;
        String teamDiv;

        ItemData(int t, String n, int c, String id, String div) {
            type = t;
            name = n;
            color = c;
            teamId = id;
            teamDiv = div;
        }

        /**
         * filter edits teamDiv on the copy this returns, so the entries in mItemsCopy keep their
         * empty division text.
         */
        ItemData exactCopy() {
            return new ItemData(type, name, color, teamId, teamDiv);
        }
    }

    @Inject
    TournamentInteractor mTournamentInteractor;

    private static final String TAG = FindTeamAdapter.class.getName();
    private static final int DIVISION_HEADER = 1;
    private static final int TEAM_ITEM = 2;

    private List<ItemData> mItems;
    private List<ItemData> mItemsCopy;
    private Context mContext;
    private TournamentData mTournamentData;
    private FindTeamListener mFindTeamListener;

    public interface FindTeamListener {
        void onTeamClick(String team_id);
    }

    /**
     * Find team adapter constructor
     */
    public FindTeamAdapter(Context context, FindTeamListener ftl) {
        mContext = context;
        mFindTeamListener = ftl;
        // Injection has to come before the next line, which reads the injected interactor.
        SETourneyApplication.Companion.component().injectAdapter(this);

        mTournamentData = mTournamentInteractor.getSelectedTournament();
        // With no selected tournament both lists stay null and getItemCount reports 0, so nothing
        // is bound.
        if (mTournamentData != null) {
            mItems = getDataset();
            // The copy holds the same ItemData objects but is a separate list, so filter can clear
            // mItems while this one keeps the full set.
            mItemsCopy = new ArrayList<>();
            mItemsCopy.addAll(mItems);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        ViewGroup viewGroup =
                (ViewGroup)LayoutInflater.from(mContext).inflate(
                        (viewType == DIVISION_HEADER ? R.layout.view_find_team_header : R.layout.view_find_team_item),
                        parent,
                        false);

        viewHolder = (viewType == DIVISION_HEADER ? new ViewHolderHeader(viewGroup) : new ViewHolderItem(viewGroup));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemData entry = mItems.get(position);

        // Headers show only the division name; team rows hand the whole entry to the holder.
        if (getItemViewType(position) == DIVISION_HEADER) {
            ViewHolderHeader headerHolder = (ViewHolderHeader)holder;
            headerHolder.divisionTV.setText(entry.name);
        } else {
            ViewHolderItem itemHolder = (ViewHolderItem)holder;
            itemHolder.setTeamData(entry);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(mItems != null) {
            return mItems.get(position).type;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        if(mItems != null) {
            return mItems.size();
        }
        return 0;
    }

    class ViewHolderHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.find_team_division_name)
        TextView divisionTV;

        ViewHolderHeader(ViewGroup vg) {
            super(vg);
            ButterKnife.bind(this, vg);
        }
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        ViewGroup thisTeamVG;
        String mTeamId;

        @BindView(R.id.find_team_jersey)
        TextView jerseyTV;

        @BindView(R.id.find_team_name)
        TextView nameTV;

        @BindView(R.id.find_team_division_filtering)
        TextView divFilteringTV;

        @BindView(R.id.follow_team_switch)
        ComposeView followButton;

        ViewHolderItem(ViewGroup vg) {
            super(vg);

            thisTeamVG = vg;
            // The whole row is the click target; onClick compares against it, so only taps on the
            // row report a team.
            thisTeamVG.setOnClickListener(this);

            ButterKnife.bind(this, thisTeamVG);
        }

        @Override
        public void onClick(View v) {
            if (v == thisTeamVG) {
                // mTeamId is the id from the last setTeamData call, so a recycled holder reports
                // the team it currently shows.
                mFindTeamListener.onTeamClick(mTeamId);
            }
        }

        void setTeamData(ItemData item) {
            jerseyTV.setTextColor(item.color);
            nameTV.setText(item.name);
            // Empty for unfiltered rows, so the division text appears only in search results,
            // where the headers are dropped.
            divFilteringTV.setText(item.teamDiv);

            FollowButtonWrapper.setFollowButton(followButton, mTournamentData.getmIdTournament(), item.teamId, Size.SMALL, mTournamentData.getSponsorPushNotifText(), mTournamentData.getShowAdsFlag());
            mTeamId = item.teamId;
        }
    }

    public void filter(String queryText){

        // Every call rebuilds from mItemsCopy, so both narrowing and widening a query work; an
        // empty query restores all rows, headers included.
        mItems.clear();     // Start with a brand new array

        if(queryText.isEmpty()){
            mItems.addAll(mItemsCopy);
        }else {     // convert to lower case for case insensitive search
            queryText = queryText.toLowerCase();
            String currentDivName = "";

            // Headers are walked to remember the division each team sits under, but they are never
            // added. Example: copy [U10 header, Hawks, Owls] with query "HAW" becomes "haw";
            // currentDivName becomes U10, and only a copy of Hawks with teamDiv U10 is added.
            for (ItemData item : mItemsCopy) {   // Copy matching teams, tagged with their division name

                if(item.type == DIVISION_HEADER){
                    currentDivName = item.name;
                }

                // Matching is a substring test on the lower-cased name, so "wk" also finds Hawks.
                if (item.name.toLowerCase().contains(queryText) && item.type == TEAM_ITEM) {
                    ItemData tmpItem = item.exactCopy();
                    tmpItem.teamDiv = currentDivName;
                    mItems.add(tmpItem);
                }
            }
        }

        notifyDataSetChanged();
    }


    /**
     * Builds the flat row list. For each entry of DivisionDictionary, in the order names()
     * returns, it adds a header row followed by one team row per id in that division's IDTeams,
     * with the team's name and color looked up in TeamDictionary. Example: a division Under 10
     * with IDTeams [5, 7] yields [header Under 10, team 5, team 7].
     */
    private List<ItemData> getDataset() {
        ItemData teamData;
        JSONObject teamDict;
        JSONObject tournamentJson = mTournamentData.getmTournamentJson();
        List<ItemData> teamDataList = new ArrayList<>();

        if(tournamentJson != null){
            try {
                JSONObject divisionDictionary = tournamentJson.getJSONObject("DivisionDictionary");

                final JSONArray keyOrder = divisionDictionary.names();
                if (keyOrder != null) {
                    for (int dictIndex = 0; dictIndex < keyOrder.length(); dictIndex++) {
                        JSONObject division = divisionDictionary.getJSONObject(keyOrder.get(dictIndex).toString());

                        String divName = division.getString("Name");
                        teamData = new ItemData(DIVISION_HEADER, divName, 0, "", "");

                        teamDataList.add(teamData);

                        JSONArray teamIds = division.getJSONArray("IDTeams");

                        for (int team = 0; team < teamIds.length(); team++) {
                            String keyId = teamIds.get(team).toString();

                            teamDict = tournamentJson.getJSONObject("TeamDictionary")
                                    .getJSONObject(keyId);

                            String teamName = teamDict.getString("Name");

                            // The team id is kept as the row's teamId, which later feeds the
                            // follow button and the click callback.
                            teamData = new ItemData(TEAM_ITEM, teamName, TeamColor.getTeamColor(keyId, teamDict, mContext), keyId, "");

                            teamDataList.add(teamData);
                        }
                    }
                }
            } catch (JSONException ex) {
                Log.e(TAG, "getDataset", ex);
            }
        }

        return teamDataList;
    }
}
