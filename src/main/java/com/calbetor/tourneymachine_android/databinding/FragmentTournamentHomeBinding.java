/*
 * Binds the tournament home layout and exposes its views as final fields, including three Compose
 * hosts, a progress bar, a circular logo image and two nested bindings. Both inflate overloads
 * inflate R.layout.fragment_tournament_home and hand the root to bind, the only caller of the
 * private constructor. bind checks the required children one by one in a fixed order and stops at
 * the first missing id, throwing an exception that carries that id's resource name. As a result, a
 * returned instance never has a null field. The root FrameLayout doubles as fragmentMainLayout, so
 * those two fields refer to one view.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentTournamentHomeBinding implements ViewBinding {
    /**
     * Same view as fragmentMainLayout; getRoot hands it to callers, for example to return from a
     * fragment's view creation.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * A host for Compose content; bind only checks that it is present and this class sets no
     * content on it.
     */
    @NonNull
    public final ComposeView dialogCV;

    @NonNull
    public final FrameLayout fragmentMainLayout;

    @NonNull
    public final ComposeView homeAdLayout;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final ComposeView myTeamsCV;

    /**
     * Nested binding made from the view under note_LL, so the note's own children are reached
     * through it.
     */
    @NonNull
    public final ViewNoteBinding noteLL;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Nested binding made by ViewSeasonItemThomeBinding.bind on the view under
     * season_item_tournament.
     */
    @NonNull
    public final ViewSeasonItemThomeBinding seasonItemTournament;

    @NonNull
    public final TextView tournamentDateLocation;

    @NonNull
    public final RelativeLayout tournamentHomeHeader;

    @NonNull
    public final ImageView tournamentHomeHeaderBg;

    /**
     * Typed as CircleImageView, so the view under tournament_home_header_logo must be that class
     * or a subclass of it.
     */
    @NonNull
    public final CircleImageView tournamentHomeHeaderLogo;

    @NonNull
    public final LinearLayout tournamentHomeMyTeams;

    @NonNull
    public final TextView tournamentHomeSportLogo;

    @NonNull
    public final TextView tournamentName;

    /**
     * Only bind calls this, after every view has been found, so each argument is non-null when
     * stored.
     */
    private FragmentTournamentHomeBinding(@NonNull FrameLayout rootView, @NonNull ComposeView dialogCV,
            @NonNull FrameLayout fragmentMainLayout, @NonNull ComposeView homeAdLayout,
            @NonNull ProgressBar loadingIndicator, @NonNull ComposeView myTeamsCV, @NonNull ViewNoteBinding noteLL,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull ViewSeasonItemThomeBinding seasonItemTournament,
            @NonNull TextView tournamentDateLocation, @NonNull RelativeLayout tournamentHomeHeader,
            @NonNull ImageView tournamentHomeHeaderBg, @NonNull CircleImageView tournamentHomeHeaderLogo,
            @NonNull LinearLayout tournamentHomeMyTeams, @NonNull TextView tournamentHomeSportLogo,
            @NonNull TextView tournamentName) {
        this.rootView = rootView;
        this.dialogCV = dialogCV;
        this.fragmentMainLayout = fragmentMainLayout;
        this.homeAdLayout = homeAdLayout;
        this.loadingIndicator = loadingIndicator;
        this.myTeamsCV = myTeamsCV;
        this.noteLL = noteLL;
        this.refreshLayout = refreshLayout;
        this.seasonItemTournament = seasonItemTournament;
        this.tournamentDateLocation = tournamentDateLocation;
        this.tournamentHomeHeader = tournamentHomeHeader;
        this.tournamentHomeHeaderBg = tournamentHomeHeaderBg;
        this.tournamentHomeHeaderLogo = tournamentHomeHeaderLogo;
        this.tournamentHomeMyTeams = tournamentHomeMyTeams;
        this.tournamentHomeSportLogo = tournamentHomeSportLogo;
        this.tournamentName = tournamentName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): the layout is inflated with no container and
     * returned detached.
     */
    @NonNull
    public static FragmentTournamentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTournamentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches to parent here; if attachToParent is true, the root is added
        // below with addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_tournament_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a failed lookup leaves the root already inside
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout, because it is cast below, and must contain each id this
     * method looks up.
     */
    @NonNull
    public static FragmentTournamentHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view reports the right resource name.
        int id;
        // A break leaves this block with id set to the id that was not found; if loading_indicator
        // is absent, for example, my_teams_CV and every later id are never searched.
        missingId: {
            id = R.id.dialog_CV;
            ComposeView dialogCV = ViewBindings.findChildViewById(rootView, id);
            if (dialogCV == null) {
                break missingId;
            }

            // Reuses the root instead of searching for it; a root of another type throws
            // ClassCastException here.
            FrameLayout fragmentMainLayout = (FrameLayout) rootView;

            id = R.id.home_ad_layout;
            ComposeView homeAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeAdLayout == null) {
                break missingId;
            }

            id = R.id.loading_indicator;
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.my_teams_CV;
            ComposeView myTeamsCV = ViewBindings.findChildViewById(rootView, id);
            if (myTeamsCV == null) {
                break missingId;
            }

            id = R.id.note_LL;
            View noteLL = ViewBindings.findChildViewById(rootView, id);
            if (noteLL == null) {
                break missingId;
            }
            // The found note view is wrapped in its own binding, which is what the noteLL field
            // holds.
            ViewNoteBinding binding_noteLL = ViewNoteBinding.bind(noteLL);

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.season_item_tournament;
            View seasonItemTournament = ViewBindings.findChildViewById(rootView, id);
            if (seasonItemTournament == null) {
                break missingId;
            }
            // Builds the nested season binding from the found view before the remaining lookups
            // continue.
            ViewSeasonItemThomeBinding binding_seasonItemTournament = ViewSeasonItemThomeBinding
                    .bind(seasonItemTournament);

            id = R.id.tournament_date_location;
            TextView tournamentDateLocation = ViewBindings.findChildViewById(rootView, id);
            if (tournamentDateLocation == null) {
                break missingId;
            }

            id = R.id.tournament_home_header;
            RelativeLayout tournamentHomeHeader = ViewBindings.findChildViewById(rootView, id);
            if (tournamentHomeHeader == null) {
                break missingId;
            }

            id = R.id.tournament_home_header_bg;
            ImageView tournamentHomeHeaderBg = ViewBindings.findChildViewById(rootView, id);
            if (tournamentHomeHeaderBg == null) {
                break missingId;
            }

            id = R.id.tournament_home_header_logo;
            // findChildViewById returns whatever type the assignment asks for, so a view of
            // another class under this id fails with ClassCastException rather than with a null
            // result.
            CircleImageView tournamentHomeHeaderLogo = ViewBindings.findChildViewById(rootView, id);
            if (tournamentHomeHeaderLogo == null) {
                break missingId;
            }

            id = R.id.tournament_home_my_teams;
            LinearLayout tournamentHomeMyTeams = ViewBindings.findChildViewById(rootView, id);
            if (tournamentHomeMyTeams == null) {
                break missingId;
            }

            id = R.id.tournament_home_sport_logo;
            TextView tournamentHomeSportLogo = ViewBindings.findChildViewById(rootView, id);
            if (tournamentHomeSportLogo == null) {
                break missingId;
            }

            id = R.id.tournament_name;
            TextView tournamentName = ViewBindings.findChildViewById(rootView, id);
            if (tournamentName == null) {
                break missingId;
            }

            // Reached only when all lookups succeed; rootView fills both the root and the
            // fragmentMainLayout slots.
            return new FragmentTournamentHomeBinding((FrameLayout) rootView, dialogCV, fragmentMainLayout, homeAdLayout,
                    loadingIndicator, myTeamsCV, binding_noteLL, refreshLayout, binding_seasonItemTournament,
                    tournamentDateLocation, tournamentHomeHeader, tournamentHomeHeaderBg, tournamentHomeHeaderLogo,
                    tournamentHomeMyTeams, tournamentHomeSportLogo, tournamentName);
        }
        // Converts the failed numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends binding with this exception; no partly filled binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
