/*
 * Lists tournament search results in a RecyclerView, one row per SearchResult in the list passed
 * to the constructor. onBindViewHolder fills a row's texts, loads its logo with Glide, and stores
 * the result's id and object in the holder; a tap on the row sends both to the
 * SearchResultsListener. The registrationOnly flag decides whether a row's registration date range
 * is shown. The adapter keeps the passed list itself, so its size drives getItemCount.
 */
package com.calbetor.tourneymachine_android.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.domain.model.SearchResult;
import com.calbetor.tourneymachine_android.domain.model.SportsEnum;
import com.calbetor.tourneymachine_android.util.TmmStringUtils;

import java.util.List;

public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.ViewHolder> {


    public interface SearchResultsListener{
        /**
         * Receives the tournament id and the full result held by the tapped row.
         */
        void onSearchResultClick(String id, SearchResult tnmtData);
    }

    private List<SearchResult> resultsList;
    private Context context;
    private SearchResultsListener listener;
    private boolean registrationOnly;

    public SearchResultsAdapter(List<SearchResult> resultsList,boolean registrationOnly,  Context context, SearchResultsListener listener) {
        this.resultsList = resultsList;
        this.registrationOnly = registrationOnly;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public SearchResultsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .view_search_results_item,
                parent, false);

        return new SearchResultsAdapter.ViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(SearchResultsAdapter.ViewHolder holder, int position) {
        SearchResult result = resultsList.get(position);
        // Id and result are stored on each bind, so a recycled holder reports the tournament it
        // currently shows.
        holder.setTournamentId(result.tournamentId);
        holder.setTournamentData(result);

        // The logo URL goes through TmmStringUtils.getNormalizedUrl before Glide loads it into the
        // row's ImageView.
        Glide.with(context)
                .load(TmmStringUtils.getNormalizedUrl(result.logoUrl))
                .into(holder.logoIV);

        holder.nameTV.setText(result.tournamentName);
        holder.sportIconTV.setText(SportsEnum.getSportIcon(result.sport));
        holder.sportTV.setText(result.sport);
        holder.dateTV.setText(result.eventDate);
        holder.locationTV.setText(result.eventLocation);

        // Example: registrationOnly false hides the row even when the range is filled, and true
        // with an empty range hides it too; GONE means the hidden row takes no space.
        boolean showRegistration = registrationOnly && !result.registrationDateRange.isEmpty();
        holder.registrationLL.setVisibility(showRegistration ? View.VISIBLE : View.GONE);

        // Text is set only when the row is shown; a hidden row may keep an earlier result's range,
        // but that text is never visible.
        if (showRegistration){
            holder.registrationTV.setText(result.registrationDateRange);
        }

    }

    @Override
    public int getItemCount() {
        return resultsList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        String tournamentId;
        SearchResult tnmtData;

        @BindView(R.id.search_result_layout)
        LinearLayout searchResultLL;

        @BindView(R.id.tournament_logo)
        ImageView logoIV;

        @BindView(R.id.tournament_name)
        TextView nameTV;

        @BindView(R.id.tournament_sport_icon)
        TextView sportIconTV;

        @BindView(R.id.tournament_sport)
        TextView sportTV;

        @BindView(R.id.tournament_date_icon)
        TextView dateIconTV;

        @BindView(R.id.tournament_date)
        TextView dateTV;

        @BindView(R.id.tournament_location_icon)
        TextView locationIconTV;

        @BindView(R.id.tournament_location)
        TextView locationTV;

        @BindView(R.id.tournament_registration_icon)
        TextView registrationIconTV;

        @BindView(R.id.tournament_registration)
        TextView registrationTV;

        @BindView(R.id.registration_ll)
        LinearLayout registrationLL;

        ViewHolder(View v) {
            super(v);

            // Binding must run before the listener and font setup below, which use the bound
            // fields.
            ButterKnife.bind(this, v);

            searchResultLL.setOnClickListener(this);

            // The icon font is loaded once per holder. Its glyphs don't depend on the result, so
            // they are set here rather than in onBindViewHolder.
            Typeface tf = ResourcesCompat.getFont(context, R.font.si_play_icons_font);

            setFontIcons(tf);
        }

        void setTournamentId (String id){
            tournamentId = id;
        }

        void setTournamentData(SearchResult tnmtData){
            this.tnmtData = tnmtData;
        }

        @Override
        public void onClick(View v) {
            listener.onSearchResultClick(tournamentId, tnmtData);
        }

        /**
         * Only the date, location and registration icons get the icon font; sportIconTV is filled
         * per result in onBindViewHolder instead.
         */
        private void setFontIcons(Typeface tf) {

            dateIconTV.setTypeface(tf);
            dateIconTV.setText(context.getString(R.string.tm_font_si_schedule));

            locationIconTV.setTypeface(tf);
            locationIconTV.setText(context.getString(R.string.tm_font_si_map_mark));

            registrationIconTV.setTypeface(tf);
            registrationIconTV.setText(context.getString(R.string.tm_font_si_register));

        }
    }

}
