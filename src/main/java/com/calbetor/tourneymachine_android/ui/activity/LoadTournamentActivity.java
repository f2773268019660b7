/*
 * Makes sure the tournament named by the intent extra becomes the interactor's selected
 * tournament, then closes with RESULT_OK. If the interactor can select it at once, the activity
 * finishes inside onCreate. Otherwise it shows the loading panel, fetches the tournament, and
 * checks the selected tournament's id against the requested one. A mismatch shows the failure
 * panel; a fetch error shows a message while the loading panel stays up. Callers start it through
 * startForResult, which launches it without history.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;
import com.calbetor.tourneymachine_android.domain.model.TournamentData;
import com.calbetor.tourneymachine_android.ui.UserMessages;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoadTournamentActivity extends BaseActivity {
    @BindView(R.id.loadTournamentLL)
    LinearLayout loadTournamentLL;

    @BindView(R.id.loadTournamentPB)
    ProgressBar loadTournamentProgressBar;

    @BindView(R.id.loadTournamentFailedLL)
    LinearLayout loadTournamentFailedLL;


    /**
     * Intent extra key written by startForResult and read in onCreate.
     */
    public final static String EXTRA_TOURNAMENT = "extra_tournament";
    /**
     * Request code used when the caller gives none; the caller's onActivityResult receives it.
     */
    private static final int REQUEST_TOURNAMENT = 601;

    String tournamentId;

    @Inject
    TournamentInteractor mTournamentInteractor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_tournament);
        // Injection must come before the setSelectedTournament call below.
        SETourneyApplication.Companion.component().injectActivity(this);

        Intent intent = getIntent();
        // The extra has to be present: tournamentId is later compared with equals.
        tournamentId = intent.getStringExtra(EXTRA_TOURNAMENT);
        Log.v("tournamentID", String.valueOf(tournamentId));

        setToolbarTitle(getString(R.string.loading_event_data));

        // Both panels start hidden, so nothing shows if the activity finishes straight away.
        loadTournamentFailedLL.setVisibility(View.GONE);
        loadTournamentLL.setVisibility(View.GONE);

        // Tints the indeterminate spinner dark grey through its drawable's color filter.
        loadTournamentProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#333333"), PorterDuff.Mode.SRC_IN);

        // A non-null result means the tournament was selected without a fetch.
        TournamentData curTournament = mTournamentInteractor.setSelectedTournament(tournamentId);
        if (curTournament != null) {
            setResult(RESULT_OK);
            finish();

            // Without this return, the loading panel and the fetch would still start on a
            // finishing activity.
            return;
        }

        loadTournamentLL.setVisibility(View.VISIBLE);
        loadTournament(tournamentId);
    }

    public static void startForResult(Activity activity, String tournamentId) {
        // The two-argument form uses REQUEST_TOURNAMENT, 601.
        startForResult(activity, tournamentId, REQUEST_TOURNAMENT);
    }

    public static void startForResult(Activity activity, String tournamentId, int requestCode) {
        Intent intent = new Intent(activity, LoadTournamentActivity.class);
        // FLAG_ACTIVITY_NO_HISTORY keeps the activity off the back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra(EXTRA_TOURNAMENT, tournamentId);
        activity.startActivityForResult(intent, requestCode);
    }

    private void loadTournament(final String tournamentId) {
        mTournamentInteractor.getTournament(tournamentId, "LoadTournamentActivity/loadTournament")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    TournamentData tourData = mTournamentInteractor.getSelectedTournament();
                    // The response itself is not inspected; success means the interactor's
                    // selection now matches the request. Requesting "12" while the selection holds
                    // "34", or holds nothing, shows the failure panel.
                    if ((tourData != null) && tournamentId.equals(tourData.getmIdTournament())) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        loadTournamentFailedLL.setVisibility(View.VISIBLE);
                        loadTournamentLL.setVisibility(View.GONE);
                    }
                }, throwable -> showLoadingErrorMsg());
    }

    private void showLoadingErrorMsg() {
        // Anchored on the loading panel, which remains visible after an error.
        UserMessages.showErrorOutsideMain(getString(R.string.loading_tournament_error), loadTournamentLL);
    }
}
