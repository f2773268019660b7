/*
 * Pitch count report screen: shows a list of report rows for the current tournament, filtered by
 * division, team search terms and an optional single date. Once loadData hands over the
 * tournament, the division spinner is filled and the report is built; after that, every filter
 * change (spinner selection, search text, date picked or cleared) rebuilds the list from the
 * tournament with the current values of all three filters. The main toolbar is hidden from onStart
 * to onStop and this screen's own toolbar with a back button is used instead.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.calbetor.tourneymachine_android.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class PitchCountFragment extends TabFragment implements TMMSpinner.OnSpinnerSelectionListener,
        TMMSearchView.OnSearchTermsChangedListener, DatePickerDialog.OnDateSetListener {

    @BindView(R.id.find_team_search_view)
    TMMSearchView findTeamSV;
    @BindView(R.id.division_spinner)
    TMMSpinner divisionSpinner;
    @BindView(R.id.loading_indicator)
    ProgressBar loadingIndicator;
    @BindView(R.id.pitch_count_rv)
    RecyclerView pitchCountRV;
    @BindView(R.id.pitch_count_AdLayout)
    View adLayout;
    @BindView(R.id.pitch_count_report_toolbar)
    Toolbar toolbar;

    /**
     * Null until loadData runs; getPitchCountReport does nothing before then.
     */
    Tournament mTournament;
    PitchCountAdapter mAdapter;
    /**
     * Selected date filter text, empty when no date is chosen; showDatePicker relies on the month
     * in characters 0-1, the day in 3-4 and the year from 6 on.
     */
    String mSelectedDateText = "";


    public static Fragment newInstance() {
        return new PitchCountFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs in onCreate so injected members are set before the view callbacks below.
        TourneyMobileApplication.component(getContext()).injectFragment(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pitch_count, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registering this fragment as listener means every spinner or search change reruns the
        // report.
        addBackButton(toolbar);
        divisionSpinner.setOnSpinnerSelectionListener(this);
        findTeamSV.setSearchTermsChangedListener(this);

        loadTournament();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with onStop, which restores the main toolbar before the superclass stops.
        showMainToolbar(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Ad visibility is rechecked on every resume.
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
        // The spinner is filled before the report so the report reads its selection from a
        // populated list.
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

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker supplies a zero-based month, passed as is to the formatter; showDatePicker
        // subtracts one again when parsing.
        mSelectedDateText = DateTimeUtils.mmDdYyyyFormatDate(year, month, dayOfMonth);
        getPitchCountReport();
    }

    @OnClick(R.id.pcr_date_text_view)
    public void selectDateTextClick(View v) {
        // requireNonNull throws if the fragment is no longer attached when the menu is opened.
        PopupMenu menu = new PopupMenu(Objects.requireNonNull(getContext()), v);
        menu.inflate(R.menu.pcr_date_filter_menu);

        // When a date is set, the menu item shows it in square brackets after the label, so the
        // user sees the active filter.
        String title = getString(R.string.pc_report_select_date_text) +
                (mSelectedDateText.isEmpty() ? "" : " [" + mSelectedDateText + "]");

        menu.getMenu().findItem(R.id.select_date_item).setTitle(title);

        menu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.select_date_item:
                    showDatePicker();
                    return true;
                // Clearing empties the text so the next report has no date filter.
                case R.id.clear_date_item:
                    mSelectedDateText = "";
                    getPitchCountReport();
                    return true;
            }
            // Unhandled menu items are reported as not consumed.
            return false;
        });

        menu.show();
    }

    public void getDivisions() {

        // Filled only once; a later loadData keeps the existing list and selection. Position 0 is
        // the "all divisions" entry, followed by the tournament's division names.
        if (divisionSpinner.getAdapter() == null) {
            List<String> divisionList = new ArrayList<>();
            divisionList.add(getContext().getString(R.string.all_divisions_text));
            divisionList.addAll(mTournament.getDivisionNames());
            divisionSpinner.fillItemList(divisionList);
        }
    }

    private void getPitchCountReport() {
        if (mTournament != null) {
            getFilteredPitchCountReport(getDivisionIdFromPosition(), findTeamSV.getSearchTermsEntered(), mSelectedDateText);
        }
    }

    private void getFilteredPitchCountReport(int divisionId, String searchTerms, String date) {
        List<PitchCountRow> list = mTournament.getPitchCountReportItems(divisionId, searchTerms, date);
        // A fresh adapter is built for each filter change instead of updating the existing one.
        mAdapter = new PitchCountAdapter(list, getContext());
        pitchCountRV.setAdapter(mAdapter);
        // Hides the loading indicator after the first report; nothing here shows it again.
        loadingIndicator.setVisibility(View.GONE);
    }

    private int getDivisionIdFromPosition() {
        // -1 stands for no selection and is passed to the tournament as the division id.
        int divisionId = -1;
        int selectedPosition = divisionSpinner.getSelectedDivisionPosition();
        if (selectedPosition != -1) {
            divisionId = mTournament.getDivisionIdFromPosition(selectedPosition);
        }

        return divisionId;
    }

    private void showDatePicker() {
        int year;
        int month;
        int day;

        // An empty text means no date filter, so the dialog opens on today's date.
        if (mSelectedDateText.isEmpty()) {
            // user didn't specify a date, so show the current date
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            // Parses the stored text back by fixed positions; the month minus one matches the
            // zero-based month DatePickerDialog expects.
            year = Integer.parseInt(mSelectedDateText.substring(6));
            month = Integer.parseInt(mSelectedDateText.substring(0, 2)) - 1;
            day = Integer.parseInt(mSelectedDateText.substring(3, 5));
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(Objects.requireNonNull(getContext()), this, year, month, day);
        datePickerDialog.show();
    }
}
