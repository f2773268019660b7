/*
 * Shows a pitch count report for a tournament, filtered by division, team search terms and an
 * optional date. When loadData receives a tournament, the division spinner is filled and the
 * report is built. After that, each spinner selection, search change, date pick or date clear
 * rebuilds the report: the tournament is asked for filtered rows, and a new adapter is put on the
 * list. The chosen date is kept as text in mSelectedDateText, with an empty string meaning no date
 * filter, and that text is parsed back to seed the date picker. The main toolbar is hidden while
 * the fragment is started and shown again on stop.
 */
package com.calbetor.tourneymachine_android.morepage;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ProgressBar;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.TourneyMobileApplication;
import com.calbetor.tourneymachine_android.data.model.PitchCountRow;
import com.calbetor.tourneymachine_android.data.model.Tournament;
import com.calbetor.tourneymachine_android.ui.adapter.PitchCountAdapter;
import com.calbetor.tourneymachine_android.ui.customview.TMMSearchView;
import com.calbetor.tourneymachine_android.ui.customview.TMMSpinner;
import com.calbetor.tourneymachine_android.ui.fragment.TabFragment;
import com.calbetor.tourneymachine_android.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class PitchCountFragment extends TabFragment implements TMMSpinner.OnSpinnerSelectionListener,
        TMMSearchView.OnSearchTermsChangedListener, DatePickerDialog.OnDateSetListener {

    @BindView(R.id.division_spinner) TMMSpinner divisionSpinner;
    @BindView(R.id.find_team_search_view) TMMSearchView findTeamSV;
    @BindView(R.id.pitch_count_rv) RecyclerView pitchCountRV;
    @BindView(R.id.loading_indicator) ProgressBar loadingIndicator;
    @BindView(R.id.pitch_count_AdLayout) View adLayout;
    @BindView(R.id.pitch_count_report_toolbar) Toolbar toolbar;

    Tournament mTournament;
    PitchCountAdapter mAdapter;
    /**
     * Empty means no date filter; otherwise this holds text from DateTimeUtils.mmDdYyyyFormatDate,
     * which showDatePicker reads back by fixed positions, so that layout must stay as two-digit
     * month, separator, two-digit day, separator, year.
     */
    String mSelectedDateText = "";

    public static Fragment newInstance() {
        return new PitchCountFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills this fragment's injected fields from the application component before its view is
        // created.
        TourneyMobileApplication.component(getContext()).injectFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_pitch_count, container,false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addBackButton(toolbar);
        // Registers this fragment for spinner and search callbacks, each of which rebuilds the
        // report.
        divisionSpinner.setOnSpinnerSelectionListener(this);
        findTeamSV.setSearchTermsChangedListener(this);

        loadTournament();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with showMainToolbar(true) in onStop, so the two calls bracket the started state.
        showMainToolbar(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        defineAdShowing(adLayout);
    }

    @Override
    public void onStop() {
        showMainToolbar(true);
        super.onStop();
    }

    @Override
    protected void loadData(Tournament tournament) {

        mTournament = tournament;
        // getDivisions fills the spinner only on the first load, while the report is rebuilt on
        // every load.
        getDivisions();
        getPitchCountReport();
    }

    @Override
    public void onItemSelected() {
        getPitchCountReport();
    }

    @Override
    public void onSearchTermsChanged() {
        getPitchCountReport();
    }

    @OnClick(R.id.select_date_icon)
    public void selectDateTextClick(View view) {

        PopupMenu popupMenu = new PopupMenu(Objects.requireNonNull(getContext()), view);
        popupMenu.inflate(R.menu.pcr_date_filter_menu);
        // Adds the current date filter in brackets to the menu title, giving the title text
        // followed by " [" + date + "]"; nothing is added when no date is set.
        String selectDateString = getString(R.string.pc_report_select_date_text) + (mSelectedDateText.isEmpty() ? "" : " [" + mSelectedDateText + "]");
        popupMenu.getMenu().findItem(R.id.select_date_item).setTitle(selectDateString);
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.select_date_item:
                    showDatePicker();
                    return true;
                case R.id.clear_date_item:
                    // Resets to the empty no-date state and rebuilds the report without a date
                    // filter.
                    mSelectedDateText = "";
                    getPitchCountReport();
                    return true;
                default:
                    // Unknown items are not consumed, which leaves them to default handling.
                    return false;
            }
        });
        popupMenu.show();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

        // The picker's month is zero-based, matching what showDatePicker passed in, and it is
        // handed to mmDdYyyyFormatDate unchanged.
        mSelectedDateText = DateTimeUtils.mmDdYyyyFormatDate(year, month, day);
        getPitchCountReport();
    }

    public void getDivisions() {

        // The spinner is filled only while it has no adapter; later loads leave the existing list
        // untouched.
        if (divisionSpinner.getAdapter() == null) {

            List<String> divisionNames = new ArrayList<>();
            // The all-divisions choice is placed ahead of the tournament's own division names.
            divisionNames.add(getContext().getString(R.string.all_divisions_text));
            divisionNames.addAll(mTournament.getDivisionNames());

            divisionSpinner.fillItemList(divisionNames);
        }

    }

    private void getPitchCountReport() {

        // Filter changes that arrive before loadData has set mTournament are ignored.
        if (mTournament != null) {
            getFilteredPitchCountReport(getDivisionIdFromPosition(), findTeamSV.getSearchTermsEntered(), mSelectedDateText);
        }
    }

    private void getFilteredPitchCountReport(int divisionId, String searchTerms, String selectedDateText) {

        List<PitchCountRow> reportRows = mTournament.getPitchCountReportItems(divisionId, searchTerms, selectedDateText);
        // A new adapter is built each time instead of updating the old one, so the list shows
        // exactly the latest filtered rows.
        mAdapter = new PitchCountAdapter(reportRows, getContext());
        pitchCountRV.setAdapter(mAdapter);

        // Hides the loading indicator after the first report; nothing in this class shows it
        // again.
        loadingIndicator.setVisibility(View.GONE);
    }

    private int getDivisionIdFromPosition() {
        int position = divisionSpinner.getSelectedDivisionPosition();

        // A position of -1 from the spinner is passed on unchanged as the division id; any other
        // position is mapped to an id by the tournament.
        if (position != -1) {
            return mTournament.getDivisionIdFromPosition(position);
        }

        return -1;
    }

    private void showDatePicker() {

        int year;
        int month;
        int day;

        // With no date filter set, the picker opens on today's date.
        if (mSelectedDateText.isEmpty()) {
            final Calendar calendar =  Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            // Otherwise, if the date has already been set by a previous filter setting, use its values
            year = Integer.parseInt(mSelectedDateText.substring(6));
            // The month is stored as one-based digits at positions 0-1, so subtracting 1 gives the
            // zero-based month that DatePickerDialog expects; for example, text starting with "03"
            // gives 2.
            month = Integer.parseInt(mSelectedDateText.substring(0, 2)) - 1;
            // The day is read from positions 3-4; text not in the expected layout makes substring
            // or parseInt throw.
            day = Integer.parseInt(mSelectedDateText.substring(3, 5));
        }
        // This fragment is the listener, so the chosen date comes back through onDateSet.
        DatePickerDialog datePickerDialog = new DatePickerDialog(Objects.requireNonNull(getContext()), this, year, month, day);
        datePickerDialog.show();
    }
}
