/*
 * Feeds a RecyclerView with a fixed header row followed by one row per tournament, or by a single
 * empty-state row when the list is null or empty. Adapter positions are offset by one from list
 * indices because of the header, so binding, the three-dots menu and removal all convert with plus
 * or minus one. Header taps go to the FindEventListener; a tournament tap saves it to recents
 * through the injected TournamentInteractor and opens it, and the menu's remove entry deletes it
 * from both the list and recents. The interactor is injected in the constructor, so it is set
 * before any holder runs.
 */
package com.calbetor.tourneymachine_android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.data.model.Tournament;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;
import com.calbetor.tourneymachine_android.domain.model.SportsEnum;
import com.calbetor.tourneymachine_android.ui.activity.LoadTournamentActivity;
import com.calbetor.tourneymachine_android.util.TmmStringUtils;

import java.util.List;

import javax.inject.Inject;

public class FindEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "com.calbetor.tourneymachine_android.ui.adapter.FindEventAdapter";

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int HEADER = 1;
    private static final int TOURNAMENTS = 2;
    private static final int ZERO_TOURNAMENTS = 3;

    @Inject
    TournamentInteractor mTournamentInteractor;

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Tournament> mTournamentList;
    private FindEventAdapter.FindEventListener mFindEventListener;

    /**
     * findEventListener must also be an Activity, since a tournament tap casts it to one to start
     * the next screen.
     */
    public FindEventAdapter(Context context, FindEventAdapter.FindEventListener findEventListener) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mFindEventListener = findEventListener;

        // Fills mTournamentInteractor through the application's component; saving or removing
        // recents relies on this having run.
        SETourneyApplication.Companion.component().injectAdapter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER:
                ViewGroup view = (ViewGroup) mInflater.inflate(R.layout.view_find_event_header, parent, false);
                return new ViewHolderHeader(view);
            case TOURNAMENTS:
                ViewGroup view2 = (ViewGroup) mInflater.inflate(R.layout.view_find_event_tournament, parent, false);
                return new ViewHolderTournament(view2);
            case ZERO_TOURNAMENTS:
                ViewGroup view3 = (ViewGroup) mInflater.inflate(R.layout.view_events_empty_state, parent, false);
                return new ViewHolderZeroTournaments(view3);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderTournament) {
            // Position 0 is the header, so the list index is position minus one; for example
            // adapter position 3 shows mTournamentList.get(2). Header and empty-state holders need
            // no data.
            Tournament tournament = mTournamentList.get(position - 1);
            ((ViewHolderTournament) holder).setTournamentData(tournament);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Every non-header row gets the same type, chosen from the list state: TOURNAMENTS when
        // there are tournaments, otherwise ZERO_TOURNAMENTS for position 1.
        int viewType = TOURNAMENTS;
        if (mTournamentList == null || mTournamentList.size() <= 0) {
            viewType = ZERO_TOURNAMENTS;
        }

        if (position == 0) {
            return HEADER;
        } else {
            return viewType;
        }
    }

    @Override
    public int getItemCount() {
        // With 3 tournaments this returns 4; a null or empty list still returns 2 so the header
        // and the empty-state row both show.
        if (mTournamentList != null && mTournamentList.size() > 0) {
            return mTournamentList.size() + 1; // +1 for the header
        } else {
            return 2; // 1 for the header + 1 for the empty state
        }
    }

    /**
     * Keeps the caller's list reference, so later removals through the menu change that same list;
     * then redraws every row.
     */
    public void setTournaments(List<Tournament> tournaments) {
        mTournamentList = tournaments;
        notifyDataSetChanged();
    }

    public interface FindEventListener {
        void onAtEventClick();

        void onSearchEventClick();

        void onSearchEventWithRegOpenClick();
    }

    public class ViewHolderHeader extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.find_event_at_event)
        View atEvent;

        @BindView(R.id.find_event_search)
        View searchEvent;

        @BindView(R.id.find_event_search_reg_open)
        View searchEventRegOpen;

        /**
         * Binding must come before setting listeners, since the fields are null until
         * ButterKnife.bind fills them; the holder itself handles all three taps.
         */
        ViewHolderHeader(ViewGroup headerVG) {
            super(headerVG);
            ButterKnife.bind(this, headerVG);

            atEvent.setOnClickListener(this);
            searchEvent.setOnClickListener(this);
            searchEventRegOpen.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Views are matched by identity against the bound fields; a click from any other view
            // does nothing.
            if (view == atEvent) {
                mFindEventListener.onAtEventClick();
            } else if (view == searchEvent) {
                mFindEventListener.onSearchEventClick();
            } else if (view == searchEventRegOpen) {
                mFindEventListener.onSearchEventWithRegOpenClick();
            }
        }
    }

    public class ViewHolderZeroTournaments extends RecyclerView.ViewHolder {
        ViewHolderZeroTournaments(ViewGroup parent) {
            super(parent);
        }
    }

    public class ViewHolderTournament extends RecyclerView.ViewHolder implements View.OnClickListener {
        ViewGroup thisTournamentVG;
        Tournament mTournament;

        @BindView(R.id.tournament_logo)
        ImageView logoImageView;

        @BindView(R.id.three_dots)
        ImageView threeDotsImageView;

        @BindView(R.id.tournament_name)
        TextView nameTextView;

        @BindView(R.id.tournament_sport_icon)
        TextView sportIconTextView;

        @BindView(R.id.tournament_sport)
        TextView sportTextView;

        @BindView(R.id.tournament_date_icon)
        TextView datesIconTextView;

        @BindView(R.id.tournament_date)
        TextView datesTextView;

        @BindView(R.id.tournament_location_icon)
        TextView locationIconTextView;

        @BindView(R.id.tournament_location)
        TextView locationTextView;

        @BindView(R.id.registration_ll)
        LinearLayout registrationLinearLayout;

        @BindView(R.id.tournament_registration_icon)
        TextView registrationIconTextView;

        @BindView(R.id.tournament_registration)
        TextView registrationTextView;

        /**
         * Both the whole row and the three-dots icon share this holder's onClick, which tells them
         * apart by identity.
         */
        ViewHolderTournament(ViewGroup tournamentVG) {
            super(tournamentVG);
            ButterKnife.bind(this, tournamentVG);
            thisTournamentVG = tournamentVG;

            thisTournamentVG.setOnClickListener(this);
            threeDotsImageView.setOnClickListener(this);
        }

        /**
         * Called on every bind, so each value must be set afresh on a recycled row; the
         * registration row is therefore shown or hidden explicitly rather than only shown.
         */
        void setTournamentData(Tournament tournament) {
            mTournament = tournament;

            Glide.with(mContext)
                    .load(TmmStringUtils.getNormalizedUrl(tournament.getLogo())).into(logoImageView);

            nameTextView.setText(tournament.getName());

            String sport = tournament.getSport();
            sportIconTextView.setText(SportsEnum.getSportIcon(sport));
            sportTextView.setText(sport);

            datesIconTextView.setText(mContext.getString(R.string.tm_font_si_schedule));
            datesTextView.setText(tournament.getDisplayDate());

            locationIconTextView.setText(mContext.getString(R.string.tm_font_si_map_mark));
            locationTextView.setText(tournament.getDisplayLocation());

            if (tournament.getRegistrationOpen()) {
                registrationLinearLayout.setVisibility(View.VISIBLE);

                registrationIconTextView.setText(mContext.getString(R.string.tm_font_si_register));
                registrationTextView.setText(tournament.getRegistrationDateRangeDisplay());
            } else {
                registrationLinearLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            if (view == thisTournamentVG) {
                saveToRecent(mTournament);

                // The listener is cast to Activity here, so a listener that is not an Activity
                // fails with ClassCastException on a row tap.
                LoadTournamentActivity.startForResult((Activity) mFindEventListener, mTournament.getId());
            } else if (view == threeDotsImageView) {
                // getAdapterPosition minus one turns the row's position into the list index the
                // removal needs, as the header occupies position 0.
                onThreeDotsClick(view, mTournament.getId(), getAdapterPosition() - 1);
            }
        }
    }

    private void onThreeDotsClick(View view, final String idTournament, final int tnmtPosition) {
        PopupMenu popup = new PopupMenu(mContext, view);
        popup.inflate(R.menu.remove_menu);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.remove_item:
                        // The size check keeps remove from running on an empty list; tnmtPosition
                        // was fixed when the menu was opened.
                        if (mTournamentList.size() > 0) {
                            removeTournamentFromList(tnmtPosition, idTournament);
                        }

                        return true;
                    default:
                        return false;
                }
            }
        });
        popup.show();
    }

    private void saveToRecent(Tournament tournament) {
        if (tournament != null) {
            // The tournament is passed to recents as its Gson JSON text; a null tournament is
            // skipped.
            Gson gson = new Gson();
            String strTournament = gson.toJson(tournament);

            if (strTournament != null) {
                mTournamentInteractor.addRecentTournament(strTournament);
            }
        }
    }

    private void removeTournamentFromList(int position, String idTournament) {
        // The list is changed before notifyItemRemoved so the item count read afterwards already
        // reflects the removal; position + 1 maps the list index back to its row, so index 0 is
        // row 1.
        mTournamentList.remove(position);

        // Also removes it by id through the interactor, so it leaves the recent tournaments and
        // not only this adapter's list.
        mTournamentInteractor.removeRecentTournament(idTournament);

        notifyItemRemoved(position + 1);
    }
}
