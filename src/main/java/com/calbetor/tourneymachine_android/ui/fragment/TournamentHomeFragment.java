/*
 * Fills the tournament home screen from the tournament JSON held in mTournamentData. It shows a
 * header with name, date, location, sport background and logo, a note, a season entry, and a list
 * of rows for followed teams and actions. The fragment is injected in onCreate and registers
 * itself as the presenter's view in onViewCreated. On each resume it subscribes to the event bus
 * and rebuilds everything through loadData; the presenter later calls buildSeasonItem or
 * showSeasonError with season data. It also decides when to show a rating dialog, and asks the
 * presenter whether to show an interstitial ad when the tab becomes visible.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.ads.AdsHelper;
import com.calbetor.tourneymachine_android.ads.ScreenWithAds;
import com.calbetor.tourneymachine_android.domain.model.SportsEnum;
import com.calbetor.tourneymachine_android.event.ShowTeamEvent;
import com.calbetor.tourneymachine_android.followingteams.FollowTeamButtonClickEvent;
import com.calbetor.tourneymachine_android.ui.UserMessages;
import com.calbetor.tourneymachine_android.ui.activity.SeasonGroupSelectActivity;
import com.calbetor.tourneymachine_android.ui.dialog.BegForReviewsDialog;
import com.calbetor.tourneymachine_android.ui.presenter.TournamentHomePresenter;
import com.calbetor.tourneymachine_android.ui.shared.TournamentNoteFragment;
import com.calbetor.tourneymachine_android.ui.view.TournamentHomeView;
import com.calbetor.tourneymachine_android.util.CrashlyticsManager;
import com.calbetor.tourneymachine_android.util.TeamColor;
import com.calbetor.tourneymachine_android.util.TmmPreferences;
import com.calbetor.tourneymachine_android.util.TmmStringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * This class shows tournament home screen
 */
public class TournamentHomeFragment extends TabFragment implements TournamentHomeView {
    private static final String TAG = TournamentHomeFragment.class.getName();
    /**
     * Set by the injection in onCreate; it supplies season data, followed team ids and ad
     * decisions, and calls back through the TournamentHomeView methods.
     */
    @Inject
    TournamentHomePresenter mTournamentHomePresenter;

    @BindView(R.id.loading_indicator)
    ProgressBar loadingIndicator;

    @BindView(R.id.tournamentHomeHeader_bg)
    ImageView mTournamentHomeHeaderBg;

    @BindView(R.id.selectTeamLinearLayout)
    LinearLayout selectTeamLL;

    @BindView(R.id.tournamentHomeHeader_logo)
    ImageView tournamentLogo;

    @BindView(R.id.tournament_home_sport_logo)
    TextView sportLogo;

    @BindView(R.id.homeAdLayout)
    ComposeView mHomeAdLayout;

    @BindView(R.id.TournamentName)
    TextView tournamentNameTV;

    @BindView(R.id.TournamentDateAndLocation)
    TextView tournamentDateLocationTV;

    @BindView(R.id.season_item_tournament)
    View seasonItem;

    @BindView(R.id.note_LL)
    LinearLayout tournamentNoteLL;
    @BindView(R.id.one_line_note_text)
    TextView tournamentNoteTV;

    String mSport;
    /**
     * Created only when the second-day rating prompt is scheduled; it runs the delayed dialog on
     * the thread that created it.
     */
    Handler mHandler;

    /**
     * Null until the presenter delivers season data; while null, a tap on the season item does
     * nothing.
     */
    JSONObject mSeasonData;

    /**
     * Selects which of the two header views is shown: the downloaded tournament logo or the sport
     * icon text.
     */
    private enum LogoType { TOURNAMENT, SPORT }

    public static TournamentHomeFragment newInstance() {
        return new TournamentHomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before any view exists, so the presenter is ready by the time
        // onViewCreated hands it this view.
        SETourneyApplication.Companion.component().injectFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tournament_home, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view must be set before loadData in onResume asks the presenter for season data,
        // which answers through buildSeasonItem.
        mTournamentHomePresenter.setView(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registration here pairs with unregistration in onPause, so follow events are handled
        // only while the fragment is resumed, and EventBus never sees a second registration of the
        // same subscriber.
        EventBus.getDefault().register(this);
        loadData();

        // loadData also returns on null data; this check keeps the rating prompt from running when
        // no tournament is loaded.
        if (mTournamentData == null) {
            return;
        }

        checkIfAskToRate2ndDayNeeded();
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Lets the presenter release the view before the fragment itself is destroyed.
        mTournamentHomePresenter.onViewDestroy();

        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The interstitial check runs each time this tab becomes visible, not only once.
        if (isVisibleToUser) {
            checkIfInterstitialAdShouldAppear();
        }
    }

    @Subscribe
    public void onEventMainThread(FollowTeamButtonClickEvent e) {
        loadFollowedTeams();

        if (e.followOrUnfollow == 'F') {
            checkIfAskToRateFollowingTeamNeeded();
        }
    }

    /************************** View Interface **************************/
    @Override
    public void buildSeasonItem(JSONObject seasonData) {
        // save response for click data
        mSeasonData = seasonData;

        final TextView seasonNameTV = (TextView) seasonItem.findViewById(R.id.season_name);
        final TextView seasonSubtitleTV = (TextView) seasonItem.findViewById(R.id.season_subtitle);

        try {
            // org.json returns null from names() for an empty dictionary, so a season with no
            // groups, or null season data, leaves the item hidden as defineShowingSeasonItem left
            // it.
            JSONArray groups = seasonData != null ?
                    seasonData.getJSONObject("SeasonGroupDictionary").names() :
                    null;

            if (groups == null) {
                return;
            }

            // show item with populated data
            seasonItem.setVisibility(View.VISIBLE);

            int count = groups.length();
            // The season name comes from the tournament JSON, not from the season response; only
            // the group count comes from the response.
            seasonNameTV.setText(mTournamentData.getmTournamentJson().getString("Season"));
            // The count is passed twice, once to pick the plural form and once as the format
            // argument; with 3 groups the "other" form is formatted with 3.
            seasonSubtitleTV.setText(getResources().getQuantityString(R.plurals.home_season_group_count, count, count));
        }
        catch (JSONException e) {
            Timber.tag(TAG).e(e, "buildSeasonItem");
        }
    }

    @Override
    public void showSeasonError(String message) {
        // The error message is tied to the season item view.
        UserMessages.showError(message, seasonItem);
    }

    @OnClick({R.id.season_item_tournament})
    public void onSeasonItemClick() {
        if (mSeasonData != null) {
            try {
                Intent intent = new Intent(getContext(), SeasonGroupSelectActivity.class);
                // The group dictionary goes to the activity as a JSON string extra, because a
                // JSONObject cannot be put into an Intent directly.
                intent.putExtra("season_groups_extra", mSeasonData.getJSONObject("SeasonGroupDictionary").toString());
                getContext().startActivity(intent);
            }
            catch (JSONException e) {
                Timber.tag(TAG).e(e, "onSeasonItemClick");
            }
        }
    }

    /************************** Base Class overrides **************************/
    @Override
    protected String getScreenName() {
        return "Tournament Home";
    }

    @Override
    protected ScreenWithAds getScreenWithAds() {
        return ScreenWithAds.HOME;
    }

    @Override
    protected void loadData() {
        // Returns before any view is touched when there is no tournament or no tournament JSON.
        if (mTournamentData == null) {
            return;
        }

        JSONObject tournamentJson = mTournamentData.getmTournamentJson();

        if (tournamentJson == null) {
            return;
        }

        try {
            // Each getString throws on a missing key, which skips the remaining steps in this
            // block; for example, a missing "Note" leaves the note and season item untouched. The
            // followed teams and ad setup below still run.
            mSport = tournamentJson.getString("Sport");
            buildTournamentHeader(tournamentJson.getString("Name"),
                    tournamentJson.getString("DisplayDate"),
                    tournamentJson.getString("DisplayLocation"),
                    mSport,
                    tournamentJson.getString("Logo"));

            setTournamentNote(tournamentJson.getString("Note"));

            defineShowingSeasonItem(tournamentJson);
        }
        catch (JSONException e) {
            Timber.tag(TAG).e(e, "loadData");
        }

        loadFollowedTeams();
        // Ad setup is left to the base class, using the ad layout of this screen.
        defineAdShowing(mHomeAdLayout);
    }

    /************************** Private Methods **************************/
    private void defineShowingSeasonItem(JSONObject tournamentData) throws JSONException {
        // Hidden first so a season item from an earlier load does not stay visible;
        // buildSeasonItem shows it again only when the response has groups.
        seasonItem.setVisibility(View.GONE);

        // if Tournament has a season id, request season data. Otherwise, leave GONE
        String seasonId = tournamentData.getString("IDSeason");
        // An empty season id means there is no season, so no request is made and the item stays
        // hidden.
        if (!seasonId.isEmpty()) {
            mTournamentHomePresenter.getSeasonData(seasonId);
        }
    }

    private void buildTournamentHeader(String tournamentName,
                                       String tournamentDate,
                                       String tournamentLocation,
                                       String sport,
                                       String logoUrl) {
        //Set Tournament Name
        tournamentNameTV.setText(tournamentName);

        //Set Tournament Date and Location
        String dateAndLocation = tournamentDate + " - " + tournamentLocation;
        tournamentDateLocationTV.setText(dateAndLocation);

        //Set Tournament Sport
        int backgroundImage = SportsEnum.getBackgroundForTournament(sport);
        mTournamentHomeHeaderBg.setImageResource(backgroundImage);

        // An unrecognised sport can make the icon lookup throw; the sport name and exception are
        // logged and the icon is left blank instead of failing the whole header.
        try {
            sportLogo.setText(SportsEnum.getSportIcon(sport));
        }
        catch (Exception e) {
            CrashlyticsManager.INSTANCE.log("TournamentSportHomeFragment: "+sport);
            CrashlyticsManager.INSTANCE.logException(e);
            sportLogo.setText("");
        }

        // Glide loads the logo asynchronously; the listener decides afterwards whether the logo or
        // the sport icon is shown.
        Glide.with(getContext())
                .load(TmmStringUtils.getNormalizedUrl(logoUrl))
                .listener(glideRequestListener())
                .into(tournamentLogo);
    }

    private RequestListener<Drawable> glideRequestListener() {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e,
                                        Object model,
                                        Target<Drawable> target,
                                        boolean isFirstResource) {
                toggleHeaderLogo(LogoType.SPORT);
                // Returning false lets Glide continue its usual failure handling for the target;
                // this listener only swaps which header view is visible.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource,
                                           Object model,
                                           Target<Drawable> target,
                                           DataSource dataSource,
                                           boolean isFirstResource) {
                toggleHeaderLogo(LogoType.TOURNAMENT);
                // Returning false lets Glide put the drawable into the logo view itself.
                return false;
            }
        };
    }

    private void toggleHeaderLogo(LogoType logoType) {
        // Exactly one of the two header views is visible after each call.
        tournamentLogo.setVisibility((logoType == LogoType.TOURNAMENT) ? View.VISIBLE : View.GONE);
        sportLogo.setVisibility((logoType == LogoType.SPORT) ? View.VISIBLE : View.GONE);
    }

    private void setTournamentNote(String note) {
        // An empty note hides the whole note row; otherwise tapping the text opens the full note
        // in its own fragment.
        if (note.isEmpty()) {
            tournamentNoteLL.setVisibility(View.GONE);
        } else {
            tournamentNoteLL.setVisibility(View.VISIBLE);
            tournamentNoteTV.setText(note);

            tournamentNoteTV.setOnClickListener(v ->
                    addFragmentToStack(TournamentNoteFragment.newInstance(note, 'T')));
        }
    }

    /**
     * Builds all rows off screen, then replaces the list in one step on the main thread. The order
     * is: "All Teams" when two or more teams are followed, one row per followed team found in the
     * tournament, "Find Team", then "Register" when registration is open. For example, following 3
     * teams where 1 is missing from the tournament, with registration open, gives 5 rows.
     */
    private void loadFollowedTeams() {
        final ArrayList<View> views = new ArrayList<>();

        final JSONObject tournamentJSON = mTournamentData.getmTournamentJson();
        if (tournamentJSON == null) {
            return;
        }

        HashSet<String> followedTeamIds = mTournamentHomePresenter.getFollowedTeams(mTournamentData.getmIdTournament());
        // The set has no defined order, so followed team rows may appear in a different order on
        // each rebuild.
        String[] followedTeamsArr = followedTeamIds.toArray(new String[followedTeamIds.size()]);
        try {
            // If the user is following 2 or more teams, show the "All Teams" option
            if (followedTeamsArr.length > 1) {
                views.add(multiTeamScheduleRow());
            }

            for (String teamID : followedTeamsArr) {
                View teamRow = followedTeamRow(tournamentJSON, teamID);
                if (teamRow != null) {
                    views.add(teamRow);
                }
            }

            // Always Find Team option (bottom)
            views.add(findTeamRow());

            // register team box if registration is open
            if (tournamentJSON.optBoolean("RegistrationOpen")) {
                views.add(registerTeamRow(tournamentJSON));
            }
        }
        catch (JSONException e) {
            Timber.tag(TAG).e(e, "loadFollowedTeams");

            CrashlyticsManager.INSTANCE.logException(e);
        }

        // The rows are added through the main looper, and removeAllViews runs first, so rebuilding
        // on each resume or follow event replaces the rows instead of adding duplicates.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = () -> {
            // Make sure to remove all previous Teams before adding
            // all Teams back to the LinearLayout host.
            selectTeamLL.removeAllViews();
            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                if (view != null) {
                    selectTeamLL.addView(view);
                }
            }

            // The loading indicator is hidden only after the rows are in place.
            loadingIndicator.setVisibility(View.GONE);
        };
        mainHandler.post(myRunnable);
    }

    private View multiTeamScheduleRow() {
        View view = actionRowView(R.string.tm_font_si_schedule, getResString(R.string.team_row_all_teams), getResString(R.string.team_row_all_teams_sub));
        // Tapping this row opens the schedule for all followed teams.
        view.setOnClickListener(v -> addFragmentToStack(MultiTeamScheduleFragment.newInstance()));
        return view;
    }

    /**
     * Returns null when the team id is not in TeamDictionary. A team whose division is missing
     * from DivisionDictionary throws instead, and that ends the row building in loadFollowedTeams.
     */
    private View followedTeamRow(JSONObject tournamentJSON, String teamID) throws JSONException {
        // A followed team may be missing from the tournament data; no row is built for it
        if (!tournamentJSON.getJSONObject("TeamDictionary").has(teamID)) {
            return null;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        JSONObject teamRaw= tournamentJSON.getJSONObject("TeamDictionary").getJSONObject(teamID);
        JSONObject divisionRaw = tournamentJSON.getJSONObject("DivisionDictionary").getJSONObject(teamRaw.getString("IDDivision"));
        String teamNameStr = teamRaw.getString("Name");
        String divisionName = divisionRaw.getString("Name");

        // Inflated with the list as parent but not attached, so it gets the right layout params;
        // the posted runnable adds it later.
        ViewGroup row = (ViewGroup) inflater.inflate(R.layout.view_team_item_thome, selectTeamLL, false);
        TextView teamNameTV = (TextView) row.findViewById(R.id.tournament_team_name);
        TextView teamDivisionTV = (TextView) row.findViewById(R.id.tournament_team_division);
        TextView teamJerseyTV = (TextView) row.findViewById(R.id.tournament_team_jersey);

        teamNameTV.setText(teamNameStr);
        teamDivisionTV.setText(divisionName);
        // The jersey glyph is tinted with the team's colour, worked out from its id and JSON.
        teamJerseyTV.setTextColor(TeamColor.getTeamColor(teamID, teamRaw, getContext()));

        // A sticky post keeps the event for a subscriber that registers after the tap, such as a
        // screen opened in response.
        row.setOnClickListener(v -> EventBus.getDefault().postSticky(new ShowTeamEvent(teamID)));

        return row;
    }

    private View findTeamRow() {
        View view = actionRowView(R.string.tm_font_si_search, getResString(R.string.team_row_find), getResString(R.string.team_row_find_sub));
        view.setOnClickListener(v -> addFragmentToStack(FindTeamFragment.newInstance()));
        return view;
    }

    private View registerTeamRow(JSONObject tournamentJSON) throws JSONException {
        // The URL is normalised once, when the row is built, and the click handler captures it.
        final String url = getValidUrl(tournamentJSON.getString("RegistrationURL"));

        View view = actionRowView(R.string.tm_font_si_register, getResString(R.string.team_row_register), tournamentJSON.getString("RegistrationDateRangeDisplay"));
        view.setOnClickListener(v -> {
            try{
                // If no app can open the URL, the exception is caught, and the URL is logged
                // instead of crashing.
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            catch (Exception e) {
                Timber.tag(TAG).e(e, "registerTeamRow");

                CrashlyticsManager.INSTANCE.log("Url: "+url);
                CrashlyticsManager.INSTANCE.logException(e);
            }
        });
        return view;
    }

    /**
     * Reuses the team row layout for action rows: the jersey view shows an icon-font glyph, and
     * the name and division views hold the title and subtitle.
     */
    private View actionRowView(int iconTextResID, String title, String subtitle) {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        ViewGroup row = (ViewGroup) inflater.inflate(R.layout.view_team_item_thome, selectTeamLL, false);
        TextView iconTV = (TextView) row.findViewById(R.id.tournament_team_jersey);
        TextView titleTV = (TextView) row.findViewById(R.id.tournament_team_name);
        TextView subtitleTV = (TextView) row.findViewById(R.id.tournament_team_division);

        //Set up the Font
        Typeface icons = ResourcesCompat.getFont(getContext(), R.font.si_play_icons_font);
        iconTV.setTypeface(icons);
        iconTV.setText(getResString(iconTextResID));
        int iconTVColorRID = 0;
        // Each known icon gets its own colour: white for schedule, accent for search, dark green
        // for register.
        switch (iconTextResID) {
            case R.string.tm_font_si_schedule:
                iconTVColorRID = R.color.font_white_color;
                break;
            case R.string.tm_font_si_search:
                iconTVColorRID = R.color.accent_color;
                break;
            case R.string.tm_font_si_register:
                iconTVColorRID = R.color.dark_green_color;
                break;
        }
        iconTV.setTextColor(getResources().getColor(iconTVColorRID));

        titleTV.setText(title);
        subtitleTV.setText(subtitle);

        // The schedule row gets a blue background with white text, so it stands out from the other
        // rows.
        if (iconTextResID == R.string.tm_font_si_schedule) {
            row.setBackgroundResource(R.color.font_blue_bg_color);
            titleTV.setTextColor(getResources().getColor(R.color.font_white_color));
            subtitleTV.setTextColor(getResources().getColor(R.color.font_white_color));
        }

        return row;
    }

    /**
     * Asks at most once per unrated version when following a team; the flag is set before the
     * dialog is shown, so a skipped or dismissed dialog is not shown again.
     */
    private void checkIfAskToRateFollowingTeamNeeded() {
        if (TmmPreferences.hasThisAppVersionBeenRated(appVersionCode())) {
            return;
        }

        if (!TmmPreferences.askedForRatingWhenFollowingTeam()) {
            TmmPreferences.setAskedForRatingFollowingFlag(true);

            showRateAppDialog();
        }
    }

    private void checkIfAskToRate2ndDayNeeded() {
        if (TmmPreferences.hasThisAppVersionBeenRated(appVersionCode())) {
            return;
        }

        // Asks once, and only when at least a whole day has passed since the last app update. The
        // dialog is shown 5000 ms, or 5 seconds, later on the handler of the calling thread.
        if (!TmmPreferences.askedForRating2ndDay() && lastUpdateInstalledLongEnough()) {
            TmmPreferences.setAskedForRating2ndDayFlag(true);

            mHandler = new Handler();
            mHandler.postDelayed(this::showRateAppDialog, 5000);
        }
    }

    private void showRateAppDialog() {
        // The delayed call can run after the user has left. Showing a dialog when the activity is
        // finishing, or when fragment state is destroyed or already saved, would fail, so it is
        // skipped.
        if (getActivity() == null
            || getActivity().isFinishing()
            || getChildFragmentManager().isDestroyed()
            || getChildFragmentManager().isStateSaved()) {

            return;
        }

        final BegForReviewsDialog rateAppDialog = new BegForReviewsDialog();
        // Completing a rating marks this version as rated and clears both asked flags, so a later
        // version can prompt again.
        rateAppDialog.setOnRateCompletedListener(() -> {
            TmmPreferences.setAppVersionRatedFlag(appVersionCode());
            TmmPreferences.setAskedForRatingFollowingFlag(false);
            TmmPreferences.setAskedForRating2ndDayFlag(false);
            rateAppDialog.dismiss();
        });
        rateAppDialog.show(getChildFragmentManager(), BegForReviewsDialog.TAG);
    }

    private void checkIfInterstitialAdShouldAppear() {
        // An ad needs both ad eligibility for this tournament and a known tournament id; the
        // presenter then makes the final per-tournament decision.
        if (AdsHelper.INSTANCE.adsShouldBeShown(mTournamentData) && idTournament != null) {
            if (mTournamentHomePresenter.shouldShowInterstitialAd(idTournament)) {
                mTournamentHomePresenter.showInterstitial(
                        getActivity(),
                        "YOUR_INTERSTITIAL_AD_UNIT_ID",
                        idTournament,
                        mTournamentData.getSport());
            }
        }
    }

    private int appVersionCode() {
        try {
            // Reads the installed version code by package name; it returns 0 if the package is not
            // found.
            return getContext().getPackageManager().getPackageInfo("com.calbetor.tourneymachine_android", 0).versionCode;
        }
        catch (PackageManager.NameNotFoundException e) {
            Timber.tag(TAG).e(e.getLocalizedMessage());
        }
        return 0;
    }

    private boolean lastUpdateInstalledLongEnough() {
        try {
            // The value read is the time of the last update, not of the first install.
            long firstInstallTime = getContext().getPackageManager().getPackageInfo("com.calbetor.tourneymachine_android", 0).lastUpdateTime;
            long installedTimeDiff = System.currentTimeMillis() - firstInstallTime;
            // toDays truncates, so 47 hours counts as 1 day and passes, while 23 hours counts as 0
            // and does not.
            float days = TimeUnit.MILLISECONDS.toDays(installedTimeDiff);

            return days >= 1f;
        }
        catch (PackageManager.NameNotFoundException e) {
            Timber.tag(TAG).e(e.getLocalizedMessage());
        }
        return false;
    }

    private String getValidUrl(String url) {
        if (url != null) {
            if (!url.toLowerCase().startsWith("http"))
                return "http://" + url;
            else
                return url;
        }
        return "";
    }

    private String getResString(int resID) {
        // Needs the fragment to be attached, since it reads strings through getContext().
        return getContext().getString(resID);
    }
}
