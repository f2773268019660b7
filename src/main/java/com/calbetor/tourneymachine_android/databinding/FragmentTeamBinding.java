/*
 * Wraps the team screen layout in one object whose final fields point at its views, so callers
 * reach them without repeated lookups. Both inflate overloads build the tree from
 * R.layout.fragment_team and pass the root to bind, which is the only caller of the private
 * constructor. bind looks up each required child in a fixed order and throws at the first one that
 * is absent, so any returned instance has every field set. Three fields are nested bindings built
 * from their own sub-views, and the root FrameLayout is also exposed as fragmentMainLayout.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class FragmentTeamBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; it is the same object as fragmentMainLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView followTeamSwitch;

    @NonNull
    public final FrameLayout fragmentMainLayout;

    /**
     * Binding built by ViewHeaderInPagesBinding.bind on the view found under full_schedule_header,
     * so that header's own children are reached through this object.
     */
    @NonNull
    public final ViewHeaderInPagesBinding fullScheduleHeader;

    @NonNull
    public final ViewNoteBinding noteLL;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ViewSeasonItemTeamBinding seasonItemTeam;

    @NonNull
    public final TextView teamDivisionRecord;

    @NonNull
    public final ImageView teamHeaderBg;

    @NonNull
    public final RelativeLayout teamHomeHeader;

    @NonNull
    public final TextView teamLogo;

    @NonNull
    public final TextView teamNameText;

    @NonNull
    public final LinearLayout teamOuterLL;

    /**
     * Private, so instances come only from bind, which has already found every argument; the
     * values are stored without further checks.
     */
    private FragmentTeamBinding(@NonNull FrameLayout rootView, @NonNull ComposeView followTeamSwitch,
            @NonNull FrameLayout fragmentMainLayout, @NonNull ViewHeaderInPagesBinding fullScheduleHeader,
            @NonNull ViewNoteBinding noteLL, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull ViewSeasonItemTeamBinding seasonItemTeam, @NonNull TextView teamDivisionRecord,
            @NonNull ImageView teamHeaderBg, @NonNull RelativeLayout teamHomeHeader, @NonNull TextView teamLogo,
            @NonNull TextView teamNameText, @NonNull LinearLayout teamOuterLL) {
        this.rootView = rootView;
        this.followTeamSwitch = followTeamSwitch;
        this.fragmentMainLayout = fragmentMainLayout;
        this.fullScheduleHeader = fullScheduleHeader;
        this.noteLL = noteLL;
        this.refreshLayout = refreshLayout;
        this.seasonItemTeam = seasonItemTeam;
        this.teamDivisionRecord = teamDivisionRecord;
        this.teamHeaderBg = teamHeaderBg;
        this.teamHomeHeader = teamHomeHeader;
        this.teamLogo = teamLogo;
        this.teamNameText = teamNameText;
        this.teamOuterLL = teamOuterLL;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is left detached and gets no layout params from a
     * container.
     */
    @NonNull
    public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here, even when attachToParent is true; attaching happens
        // through addView below, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a required view is missing the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout, because it is cast to one, and must hold a view for every id
     * looked up below.
     */
    @NonNull
    public static FragmentTeamBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view reports the right resource name.
        int id;
        // Any break jumps past this block with id still holding the id that failed; for example,
        // if note_LL is absent, the lookups stop there and refresh_layout and every later id are
        // never searched.
        missingId: {
            id = R.id.follow_team_switch;
            ComposeView followTeamSwitch = ViewBindings.findChildViewById(rootView, id);
            if (followTeamSwitch == null) {
                break missingId;
            }

            // No lookup is made here: the root itself serves as fragmentMainLayout, and the cast
            // throws ClassCastException if the layout root is another type.
            FrameLayout fragmentMainLayout = (FrameLayout) rootView;

            id = R.id.full_schedule_header;
            View fullScheduleHeader = ViewBindings.findChildViewById(rootView, id);
            if (fullScheduleHeader == null) {
                break missingId;
            }
            // The found header view is wrapped in its own binding rather than stored as a plain
            // View.
            ViewHeaderInPagesBinding binding_fullScheduleHeader = ViewHeaderInPagesBinding.bind(fullScheduleHeader);

            id = R.id.note_LL;
            View noteLL = ViewBindings.findChildViewById(rootView, id);
            if (noteLL == null) {
                break missingId;
            }
            ViewNoteBinding binding_noteLL = ViewNoteBinding.bind(noteLL);

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.season_item_team;
            View seasonItemTeam = ViewBindings.findChildViewById(rootView, id);
            if (seasonItemTeam == null) {
                break missingId;
            }
            ViewSeasonItemTeamBinding binding_seasonItemTeam = ViewSeasonItemTeamBinding.bind(seasonItemTeam);

            id = R.id.team_division_record;
            TextView teamDivisionRecord = ViewBindings.findChildViewById(rootView, id);
            if (teamDivisionRecord == null) {
                break missingId;
            }

            id = R.id.team_header_bg;
            ImageView teamHeaderBg = ViewBindings.findChildViewById(rootView, id);
            if (teamHeaderBg == null) {
                break missingId;
            }

            id = R.id.team_home_header;
            RelativeLayout teamHomeHeader = ViewBindings.findChildViewById(rootView, id);
            if (teamHomeHeader == null) {
                break missingId;
            }

            id = R.id.team_logo;
            TextView teamLogo = ViewBindings.findChildViewById(rootView, id);
            if (teamLogo == null) {
                break missingId;
            }

            id = R.id.team_name_text;
            TextView teamNameText = ViewBindings.findChildViewById(rootView, id);
            if (teamNameText == null) {
                break missingId;
            }

            id = R.id.team_outer_LL;
            LinearLayout teamOuterLL = ViewBindings.findChildViewById(rootView, id);
            if (teamOuterLL == null) {
                break missingId;
            }

            // Reached only after every lookup succeeds; rootView is passed twice, once as the root
            // and once as fragmentMainLayout.
            return new FragmentTeamBinding((FrameLayout) rootView, followTeamSwitch, fragmentMainLayout,
                    binding_fullScheduleHeader, binding_noteLL, refreshLayout, binding_seasonItemTeam,
                    teamDivisionRecord, teamHeaderBg, teamHomeHeader, teamLogo, teamNameText, teamOuterLL);
        }
        // Turns the numeric id into its full resource name so the message says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends binding with this exception instead of returning a partly filled
        // object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
