/*
 * Finds tournaments either near the device's GPS position or by sport, state, date and
 * registration filters, sends each query to SearchResultsPresenter and shows what comes back. The
 * presenter calls back through the SearchResultsView methods to fill the three popup menus,
 * restore earlier picks and deliver results. This class keeps the chosen indexes that feed
 * searches and saved selections. A timeout and a delayed redirect drive the location path, and the
 * filter title's visibility records which mode the screen is in.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.SETourneyApplication;
import com.calbetor.tourneymachine_android.domain.model.SearchResult;
import com.calbetor.tourneymachine_android.domain.model.SportsEnum;
import com.calbetor.tourneymachine_android.ui.UserMessages;
import com.calbetor.tourneymachine_android.ui.adapter.SearchResultsAdapter;
import com.calbetor.tourneymachine_android.ui.customview.SwitchLayout;
import com.calbetor.tourneymachine_android.ui.presenter.SearchResultsPresenter;
import com.calbetor.tourneymachine_android.ui.view.SearchResultsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SearchResultsActivity extends BaseActivity implements SearchResultsView,LocationListener,
		SwitchLayout.OnSwitchButtonsClickedListener, SearchResultsAdapter.SearchResultsListener {

	/**
	 * onCreate reads the request code back from this key, defaulting to 0. Code 101 chooses the
	 * location search; any other code opens the filter form, and 103 also turns the right switch
	 * on.
	 */
	private static final String REQUEST_EXTRA = "bundle_search_request";

	/**
	 * The same code is used as the extra and as the result request code, so the caller's
	 * onActivityResult receives it unchanged.
	 */
	public static void startForResult(Activity currentActivity, int requestCode) {
		Intent intent = new Intent(currentActivity, SearchResultsActivity.class);
		intent.putExtra(REQUEST_EXTRA, requestCode);
		currentActivity.startActivityForResult(intent, requestCode);
	}
	@BindView(R.id.filter_layout)LinearLayout filterLayout;
	@BindView(R.id.collapse_button)ImageView collapseButton;
	@BindView(R.id.sport_item)LinearLayout sportItem;
	@BindView(R.id.state_item)LinearLayout stateItem;
	@BindView(R.id.date_item)LinearLayout dateItem;
	@BindView(R.id.all_registration_switch)SwitchLayout switchLayout;
	@BindView(R.id.search_results_rv)RecyclerView searchResultsRV;
	@BindView(R.id.progress_layout)RelativeLayout progressLayout;
    @BindView(R.id.filter_title_layout)RelativeLayout filterTitleLayout;
    @BindView(R.id.search_progress_text)TextView searchProgressTV;
    @BindView(R.id.loading_indicator)
    ProgressBar loadingIndicator;


	@Inject SearchResultsPresenter presenter;

	TextView sportTV;
	TextView stateTV;
	TextView dateTV;

	PopupMenu sportMenu;
	PopupMenu stateMenu;
	PopupMenu dateMenu;

	/**
	 * Kept so that setSelectedSport can turn an index restored by the presenter back into a sport.
	 * It stays null until fillSportList runs.
	 */
	SportsEnum[] currentSportsList;

	/**
	 * These are positions in the sport array, states_array and the presenter's date list. They
	 * pick stateCodes entries and date ranges for a search, and they are saved when a tournament
	 * is opened.
	 */
	int selectedSportIndex;
	int selectedStateIndex;
	int selectedDateIndex;

	/**
	 * Parallel to states_array: the entry at selectedStateIndex is the code sent in a search, so
	 * both arrays must keep the same order.
	 */
	String[] stateCodes;
	String selectedSport;

	List<String> currentDateList;
	List<SearchResult> currentSearchResults;
	
	LocationManager locationManager;

	Runnable redirectRunnable;

	int request;
	Runnable locationNotFoundRunnable;

	Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_results);
		SETourneyApplication.Companion.component().injectActivity(this);
		// Injection must happen before setView and before setSelectorItems, because both call the
		// presenter.
		presenter.setView(this);

		switchLayout.setSwitchButtonsClickedListener(this);
        request = getIntent().getIntExtra(REQUEST_EXTRA, 0);

		// This runs before the mode is chosen, so the presenter is asked for the sport and date
		// lists in both modes.
		setSelectorItems();

		if (request == 101) {
            setUIForAtEventSearch();
			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			// A minimum time and distance of 0 deliver every GPS fix. onLocationChanged stops the
			// updates once a fix is accurate enough.
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
            prepareForLocationNotFound();
		} else {
            setUIForSearchWithFilters();
            if (request == 103)
                switchLayout.rightSwitchButtonClick();
            // The switch is set above first, because the restored selection depends on the
            // registration mode passed here.
            presenter.restoreUserSelection(searchingForOpenRegistration());
        }
	}

	@Override
	protected void onDestroy() {
		presenter.onViewDestroy();
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result from the opened tournament saves the current picks and results
		// and closes this screen with RESULT_OK as well. A cancel leaves the search on screen.
		if (resultCode == RESULT_OK) {
			presenter.saveUserSelection(selectedSportIndex,
                    selectedStateIndex,
                    selectedDateIndex,
                    searchingForOpenRegistration(),
                    currentSearchResults);
			setResult(RESULT_OK);
			finish();			
		}
	}
	
	@Override
	protected String getScreenName() {
		if (request == 101)
			return "Nearby Events";
		return "Event Search";
	}

	@Override
	public void fillSportList(SportsEnum[] sports) {
		sportMenu = new PopupMenu(this, sportItem);
		// The lambda captures sports, so a menu item id maps straight to an entry of this same
		// array.
		fillFilterList(
				SportsEnum.listOfSports(sports, getApplicationContext()), 
				sportItem, 
				sportMenu,
				item -> {
				    setSportViews(item.getItemId(), sports);
					return true;
		});
		currentSportsList = sports;
	}

	@Override
	public void fillDateList(List<String> dates) {
		dateTV.setText(R.string.find_event_select_date);
		dateMenu = new PopupMenu(this, dateItem);
		fillFilterList(dates, dateItem, dateMenu);
		currentDateList = dates;
	}

	@Override
	public void fillSearchResultsList(HashMap<String, SearchResult> results) {
		// The list follows the HashMap's iteration order. Empty results show only a message,
		// worded for either location or filter mode.
		if (results.size() > 0) {
			List<SearchResult> resultsFromMap = new ArrayList<>(results.values());
            setSearchResults(resultsFromMap);
            currentSearchResults = resultsFromMap;
		} else {
		    setVisibilityAccordingSearchProgress(
                    ProgressMode.ONLY_MSG
            );
		    searchProgressTV.setText(
		        searchingAtEvent() ?
                R.string.find_event_at_event_empty_result :
                R.string.find_event_empty_result
            );
        }
	}

	@Override
	public void setSelectedSport(int sportIndex) {
		setSportViews(sportIndex, currentSportsList);
	}

	@Override
	public void setSelectedState(int stateIndex) {
		selectedStateIndex = stateIndex;
		// The label comes from states_array at the same index that selectedState uses in
		// stateCodes.
		stateTV.setText(getResources().getStringArray(R.array.states_array)[stateIndex]);
	}

	@Override
	public void setSelectedDate(int dateIndex) {
		selectedDateIndex = dateIndex;
		// fillDateList must have run first; before that currentDateList is null and this call
		// would throw.
		dateTV.setText(currentDateList.get(dateIndex));
	}

	@Override
	public void restoreResults(List<SearchResult> previousResults) {
		if (previousResults != null) {
			setSearchResults(previousResults);
			currentSearchResults = previousResults;
		}
	}

	@Override
	public void showError(String error) {
	    UserMessages.showErrorOutsideMain(error, searchResultsRV);
	    // In location mode an error also schedules the switch to the filter form 3 s later. The
	    // missing-filters error does not, because the filter title is visible then.
	    if (searchingAtEvent()) launchRedirection();
	}

	@Override
	public void onLocationChanged(Location location) {
		// getAccuracy is a radius in meters, so only a fix within 1500 m starts the search.
		// Removing the timeout callback stops the not-found path from firing once a search has
		// begun.
		if (location != null && location.getAccuracy() < 1500) {
			locationManager.removeUpdates(this);
			handler.removeCallbacks(locationNotFoundRunnable);
            searchProgressTV.setText(R.string.location_found);
			double latitude = location.getLatitude();
			double longitude = location.getLongitude();
			presenter.searchNearbyTournaments(latitude, longitude);
		}
	}

	@Override
	public void onStatusChanged(String s, int i, Bundle bundle) {
		
	}

	@Override
	public void onProviderEnabled(String s) {
		
	}

	@Override
	public void onProviderDisabled(String s) {
		
	}

	@Override
	public void onLeftSwitchButtonClicked() {
		// Both sides of the switch reload the dates, because the date choices depend on
		// searchingAllEvents.
		getDateList();
	}

	@Override
	public void onRightSwitchButtonClicked() {
		getDateList();
	}

	@Override
	public void onSearchResultClick(String tId, SearchResult searchResult) {
		presenter.saveToRecentTournaments(searchResult);
		LoadTournamentActivity.startForResult(this, tId);
	}

	@OnClick(R.id.collapse_button)
	public void collapseButtonClick() {
		TranslateAnimation translateAnimation;
		if (filterLayout.getVisibility() == View.VISIBLE) {			
			// Hiding slides the panel up by its own height and sets it to GONE only when the
			// animation ends, so it stays drawn while it moves.
			translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -filterLayout.getHeight());
			translateAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					filterLayout.setVisibility(View.GONE);
				}
			});			
			collapseButton.setImageResource(R.mipmap.ic_keyboard_arrow_down);
		} else {
			// Showing sets VISIBLE before the animation starts, so the slide from minus the height
			// back to 0 is drawn.
			translateAnimation = new TranslateAnimation(0.0f, 0.0f, -filterLayout.getHeight(), 0.0f);
			filterLayout.setVisibility(View.VISIBLE);
			collapseButton.setImageResource(R.mipmap.ic_keyboard_arrow_up);
		}
		translateAnimation.setDuration(200);
		translateAnimation.setInterpolator(new AccelerateInterpolator(0.75f));
		filterLayout.startAnimation(translateAnimation);
	}
	
	@OnClick(R.id.sport_item)
	public void sportItemClick() {
		// sportMenu stays null until the presenter has called fillSportList.
		sportMenu.show();
	}
	
	@OnClick(R.id.state_item)
	public void stateItemClick() {
		stateMenu.show();
	}
	
	@OnClick(R.id.date_item)
	public void dateItemClick() {
		dateMenu.show();
	}

	@OnClick(R.id.search_button)
	public void searchButtonClick() {
		// allFiltersSelected compares each label with its placeholder string, so a filter counts
		// as chosen once its label text has changed.
		if (allFiltersSelected()) {
		    setVisibilityAccordingSearchProgress(
                    ProgressMode.ONLY_PROGRESS
            );
            // The state is sent as its code, and the start and end dates come from the presenter
            // by date index.
            presenter.searchTournamentsWithFilters(
					selectedSport,
					selectedState(),
					selectedStartDate(),
					selectedEndDate(),
                    searchingForOpenRegistration()
			);
		} else {
			showError(getString(R.string.find_event_filters_invalid));
		}
	}

	private String selectedState() {
		return stateCodes[selectedStateIndex];
	}

	private String selectedStartDate() {
		return presenter.getSelectedStartDate(selectedDateIndex);
	}
	
	private String selectedEndDate() {
		return presenter.getSelectedEndDate(selectedDateIndex);
	}

	/**
	 * With no accurate fix within 5000 ms, handleNotFoundSituation stops the updates and shows the
	 * not-found text. launchRedirection then switches to the filter form 3000 ms later, 8 s after
	 * the search began.
	 */
	private void prepareForLocationNotFound() {
        locationNotFoundRunnable = new Runnable() {
            @Override
            public void run() {
                handleNotFoundSituation();
            }
        };
	    handler = new Handler();
        handler.postDelayed(locationNotFoundRunnable, 5000);
    }

    private void handleNotFoundSituation() {
        locationManager.removeUpdates(this);
        handler.removeCallbacks(locationNotFoundRunnable);
        searchProgressTV.setText(R.string.location_not_found);
        launchRedirection();
    }

	private void launchRedirection() {
        redirectRunnable = new Runnable() {
            @Override
            public void run() {
                redirectToSearchWithFilters();
            }
        };
	    // The delay leaves the not-found or error message on screen for 3 s before the filter form
	    // replaces it.
	    new Handler().postDelayed(redirectRunnable, 3000);
    }

    private void redirectToSearchWithFilters() {
	    handler.removeCallbacks(redirectRunnable);
        setUIForSearchWithFilters();
    }

    private void setUIForAtEventSearch() {
        setToolbarTitle(getString(R.string.find_event_near_you_title));
        filterTitleLayout.setVisibility(View.GONE);
        filterLayout.setVisibility(View.GONE);
        setVisibilityAccordingSearchProgress(ProgressMode.PROGRESS_WITH_MSG);
        searchProgressTV.setText(R.string.location_checking);
    }

    private void setUIForSearchWithFilters() {
        setToolbarTitle(getString(R.string.find_event_search_title_2));
        // Making the filter title visible is what ends location mode for searchingAtEvent and
        // searchingForOpenRegistration.
        filterTitleLayout.setVisibility(View.VISIBLE);
        filterLayout.setVisibility(View.VISIBLE);
        setVisibilityAccordingSearchProgress(ProgressMode.ONLY_MSG);
        searchProgressTV.setText(R.string.find_event_filters_use);
    }

    /**
     * Chooses which of the progress area, spinner, message and results list are shown. RESULTS
     * hides the progress area and leaves the spinner and message visibility as they were.
     */
    public enum ProgressMode {
        PROGRESS_WITH_MSG,
        ONLY_PROGRESS,
        ONLY_MSG,
        RESULTS
    }

    private void setVisibilityAccordingSearchProgress(ProgressMode mode) {
        switch (mode) {
            case PROGRESS_WITH_MSG:
                progressLayout.setVisibility(View.VISIBLE);
                loadingIndicator.setVisibility(View.VISIBLE);
                searchProgressTV.setVisibility(View.VISIBLE);
                searchResultsRV.setVisibility(View.GONE);
                break;
            case ONLY_PROGRESS:
                progressLayout.setVisibility(View.VISIBLE);
                loadingIndicator.setVisibility(View.VISIBLE);
                searchProgressTV.setVisibility(View.GONE);
                searchResultsRV.setVisibility(View.GONE);
                break;
            case ONLY_MSG:
                progressLayout.setVisibility(View.VISIBLE);
                loadingIndicator.setVisibility(View.GONE);
                searchProgressTV.setVisibility(View.VISIBLE);
                searchResultsRV.setVisibility(View.GONE);
                break;
            case RESULTS:
                progressLayout.setVisibility(View.GONE);
                searchResultsRV.setVisibility(View.VISIBLE);
                break;
        }
    }

	private boolean allFiltersSelected() {
		return !sportTV.getText().equals(getString(R.string.find_event_select_sport)) &&
				!stateTV.getText().equals(getString(R.string.find_event_select_state)) &&
				!dateTV.getText().equals(getString(R.string.find_event_select_date));
	}

	private boolean searchingAtEvent() {
		// Only setUIForAtEventSearch sets this view to GONE and only setUIForSearchWithFilters
		// sets it to VISIBLE, so its visibility records the mode.
		return filterTitleLayout.getVisibility() == View.GONE;
	}

	private boolean searchingForOpenRegistration() {
		// A location search always counts as open registration, whatever the switch shows.
		return switchLayout.rightSwitchButtonIsOn() || searchingAtEvent();
	}

	private boolean searchingAllEvents() {
		return !searchingForOpenRegistration();
	}
	
	private void setSelectorItems() {
		// Sport selector
		sportTV = sportItem.findViewById(R.id.item_name);
		sportTV.setText(R.string.find_event_select_sport);
		presenter.getSportList();
		
		// State selector
		stateTV = stateItem.findViewById(R.id.item_name);
		stateTV.setText(R.string.find_event_select_state);
		TextView stateIconTV = stateItem.findViewById(R.id.item_icon);
		stateIconTV.setText(R.string.tm_font_si_map_mark);
		fillStateList();
		
		// Date selector
		dateTV = dateItem.findViewById(R.id.item_name);
		TextView dateIconTV = dateItem.findViewById(R.id.item_icon);
		dateIconTV.setText(R.string.tm_font_si_schedule);
		getDateList();
	}

    private void getDateList() {
        presenter.getDateList(searchingAllEvents());
    }

	private void fillStateList() {
		String[] states = getResources().getStringArray(R.array.states_array);
		stateCodes = getResources().getStringArray(R.array.statecodes_array);
		stateMenu = new PopupMenu(this, stateItem);
		fillFilterList(Arrays.asList(states), stateItem, stateMenu);
	}
	
	private void fillFilterList(
			List<String> filters, 
			LinearLayout clickableItem,
			PopupMenu itemPopup
	) {
		fillFilterList(filters, clickableItem, itemPopup, null);
	}
	
	private void fillFilterList(
			List<String> filters, 
			LinearLayout clickableItem,
			PopupMenu itemPopup,
			PopupMenu.OnMenuItemClickListener listener
	) {
		itemPopup.setGravity(Gravity.RIGHT);
		// Menu item ids are the list positions 0 to n-1, so getItemId indexes back into filters
		// and also serves as the selected index.
		for (int i=0; i<filters.size(); i++)
			itemPopup.getMenu().add(0, i, 0, filters.get(i));
		if (listener != null)
			itemPopup.setOnMenuItemClickListener(listener);
		else {
			// Shared by the state and date lists; the first entry tells which one was clicked
			itemPopup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					TextView nameTV = clickableItem.findViewById(R.id.item_name);
					nameTV.setText(filters.get(item.getItemId()));
					if (isStateList(filters.get(0)))
						selectedStateIndex = item.getItemId();
					else
						selectedDateIndex = item.getItemId();
					return true;
				}
			});			
		}
	}

	private void setSportViews(int selectedIndex, SportsEnum[] sports) {
        TextView sportNameTV = sportItem.findViewById(R.id.item_name);
        TextView sportIconTV = sportItem.findViewById(R.id.item_icon);
        // nameId is used both as the shown text and as the key for the sport name sent in
        // searches.
        int textViewId = sports[selectedIndex].nameId;
        sportNameTV.setText(textViewId);
        sportIconTV.setText(sports[selectedIndex].iconId);
        selectedSport = SportsEnum.getSportName(textViewId, getApplicationContext());
        // For field hockey, " h" becomes "H", so a name such as "Field hockey" becomes
        // "FieldHockey".
        if (SportsEnum.isFieldHockey(selectedSport))
            selectedSport = selectedSport.replace(" h", "H");
        selectedSportIndex = selectedIndex;
    }

    private void setSearchResults(List<SearchResult> resultList) {
        setVisibilityAccordingSearchProgress(ProgressMode.RESULTS);
        // A new adapter is built on each call with the registration mode read now. This activity
        // is passed as the context and as the click listener.
        SearchResultsAdapter searchResultsAdapter = new SearchResultsAdapter(
                resultList,
                searchingForOpenRegistration(),
                this,
                this);
        searchResultsRV.setAdapter(searchResultsAdapter);
    }

	private boolean isStateList(String item) {
		// A list counts as states when its first entry equals the first entry of states_array.
		return item.equals(getResources().getStringArray(R.array.states_array)[0]);
	}
}
