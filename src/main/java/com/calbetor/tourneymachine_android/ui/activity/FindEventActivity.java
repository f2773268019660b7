/*
 * Entry screen for finding an event: a list of recent tournaments plus three actions, each
 * starting SearchResultsActivity for a result with its own request code (101 after location
 * checks, 102 and 103 directly). The location action needs location services on and the
 * fine-location permission; if the permission is missing it prompts and resumes in
 * onRequestPermissionsResult. Any child that returns RESULT_OK makes this screen return RESULT_OK
 * and close too. A banner ad area is shown or removed once, in onCreate.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.ads.AdsHelper;
import com.calbetor.tourneymachine_android.ads.ScreenWithAds;
import com.calbetor.tourneymachine_android.data.repository.CacheRepository;
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractor;
import com.calbetor.tourneymachine_android.ui.UserMessages;
import com.calbetor.tourneymachine_android.ui.adapter.FindEventAdapter;
import com.calbetor.tourneymachine_android.util.CrashlyticsManager;
import com.calbetor.tourneymachine_android.util.LocationUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class FindEventActivity extends BaseActivity implements FindEventAdapter.FindEventListener {
    @BindView(R.id.find_event_rv)
    RecyclerView findEventRV;

    @BindView(R.id.findEventAdLayout)
    ComposeView adLayout;

    /**
     * Request code for the fine-location prompt; onRequestPermissionsResult matches it to tie the
     * answer back to onAtEventClick.
     */
    final int REQUEST_ACCESS_FINE_LOCATION = 1;

    /**
     * Created in onCreate with this activity as its listener, so taps on the three actions arrive
     * in the FindEventListener methods below.
     */
    FindEventAdapter mAdapter;

    /**
     * Set by injectActivity in onCreate and null before that.
     */
    @Inject
    TournamentInteractor mTournamentInteractor;
    @Inject
    CacheRepository cacheRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before loadTournaments, which uses the injected interactor.
        SETourneyApplication.Companion.component().injectActivity(this);
        setContentView(R.layout.activity_find_event);

        // Lets the RecyclerView skip re-measuring itself when the adapter's contents change.
        findEventRV.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        findEventRV.setLayoutManager(llm);

        mAdapter = new FindEventAdapter(this, this);
        findEventRV.setAdapter(mAdapter);

        // The fetch is asynchronous; the adapter only receives tournaments once the result arrives
        // on the main thread.
        loadTournaments();

        defineAdShowing();
    }

    @Override
    protected String getScreenName() {
        return "Recently Viewed Events";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is not checked, so an OK from request 101, 102 or 103 alike closes this
        // screen. A cancel or any other result code leaves it open.
        if (resultCode == RESULT_OK) {
            // If search results activity has finished with a RESULT_OK then I return a RESULT_OK
            // to caller.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ACCESS_FINE_LOCATION: {
                // An empty grantResults means the prompt was interrupted and is treated as a
                // denial. Only the first entry is read because exactly one permission was
                // requested.
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Same launch as the granted branch of onAtEventClick.
                    SearchResultsActivity.startForResult(this, 101);
                } else {
                    showLocationDisabledMsg();
                }
            }

            // Any other request code is ignored.
            break;
        }
    }

    // FindEventAdapter.FindEventListener
    @Override
    public void onAtEventClick() {
        // Services are checked before the permission, so with location off the user gets the
        // message and is never prompted.
        if (LocationUtils.locationServicesEnabled(this)) {
            if (LocationUtils.hasLocationPermission(this)) {
                SearchResultsActivity.startForResult(this, 101);
            } else {
                // The answer arrives later in onRequestPermissionsResult with request code 1.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_ACCESS_FINE_LOCATION);
            }
        } else {
            showLocationDisabledMsg();
        }
    }

    @Override
    public void onSearchEventClick() {
        // Distinct from codes 101 and 103, though onActivityResult handles all three the same way.
        SearchResultsActivity.startForResult(this, 102);
    }

    @Override
    public void onSearchEventWithRegOpenClick() {
        SearchResultsActivity.startForResult(this, 103);
    }

    private void loadTournaments() {
        // Fetched on an io thread and delivered on the main thread, where the adapter may touch
        // views.
        mTournamentInteractor.getRecentTournaments()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tournaments -> {
                    // On failure nothing reaches the adapter; the throwable is only logged.
                    mAdapter.setTournaments(tournaments);
                }, throwable -> CrashlyticsManager.INSTANCE.logException(throwable));
    }

    private void showLocationDisabledMsg() {
        // The list view serves as the anchor for the error message.
        UserMessages.showErrorOutsideMain(getString(R.string.location_disabled), findEventRV);
    }

    private void defineAdShowing() {
        boolean isBannerRequired = AdsHelper.INSTANCE.adsShouldBeShown();

        // Visibility is set in both cases, so without ads the banner area takes no space.
        adLayout.setVisibility(isBannerRequired ? View.VISIBLE : View.GONE);

        if (isBannerRequired) {
            AdsHelper.INSTANCE.showBannerAd(ScreenWithAds.FIND_EVENT,
                    adLayout,
                    "",
                    "");
        }
    }
}
