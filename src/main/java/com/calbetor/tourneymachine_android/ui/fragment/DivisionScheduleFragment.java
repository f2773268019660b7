/*
 * Shows the game schedule for one division. The division id comes from arguments set in
 * newInstance, and loadData replaces the contents of an outer LinearLayout with a fresh
 * GameListView that loads games for the tournament and division. Calling loadData again discards
 * the previous list view instead of refreshing it.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.customview.GameListView;

public class DivisionScheduleFragment extends TabFragment {
    @BindView(R.id.divisionScheduleOuterLL)
    LinearLayout divisionScheduleOuterLayout;

    private static final String EXTRA_DIVISION = "extra_division";

    /* Division ID */
    private String idDivision;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_division_schedule, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Requires creation through newInstance; without arguments this throws.
        idDivision = args.getString(EXTRA_DIVISION);

        loadData();
    }

    public static Fragment newInstance(String idDivision) {
        Fragment fragment = new DivisionScheduleFragment();

        /* Put arguments in bundle */
        Bundle args = new Bundle();
        args.putString(EXTRA_DIVISION, idDivision);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected String getScreenName() {
        return "Division Schedule";
    }

    @Override
    protected void loadData() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Clearing first keeps repeated loadData calls from stacking several lists.
        divisionScheduleOuterLayout.removeAllViews();
        // Inflated with the parent for layout params but not attached, then added explicitly; the
        // cast requires view_gamelist's root to be a GameListView.
        GameListView view = (GameListView) inflater.inflate(R.layout.view_gamelist, divisionScheduleOuterLayout, false);
        divisionScheduleOuterLayout.addView(view);

        // Uses idTournament from the base fragment together with this division's id.
        view.loadGameDataForDivision(idTournament, idDivision);
    }
}
