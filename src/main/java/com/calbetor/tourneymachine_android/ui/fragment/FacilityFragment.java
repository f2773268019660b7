/*
 * Shows the game schedule of one facility within the current tournament. newInstance stores the
 * facility ID in the arguments, and onViewCreated reads it and calls loadData. loadData swaps the
 * container's content for a single GameListView and asks it to load games for the inherited
 * tournament ID and this facility.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.customview.GameListView;

public class FacilityFragment extends TabFragment {

    @BindView(R.id.facilityScheduleOuterLinearLayout) LinearLayout facilityScheduleOuterLL;

    private static final String EXTRA_FACILITY = "extra_facility";
    /**
     * Set in onViewCreated just before loadData, which passes it to the game list.
     */
    String mFacilityId;

    /**
     * Fragments need a public no-argument constructor so the system can re-create them; arguments
     * come from newInstance.
     */
    public FacilityFragment() {
    }

    public static Fragment newInstance(String idFacility) {
        FacilityFragment f = new FacilityFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_FACILITY, idFacility);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_facility, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = this.getArguments();

        mFacilityId = bundle.getString(EXTRA_FACILITY);
        loadData();
    }

    @Override
    protected void loadData() {
        //facility schedule
        facilityScheduleOuterLL.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        GameListView gameList = (GameListView) inflater.inflate(R.layout.view_gamelist, facilityScheduleOuterLL, false);
        // The list is attached first and then loads its own data from the two IDs.
        facilityScheduleOuterLL.addView(gameList);

        gameList.loadGameDataForFacility(idTournament, mFacilityId);
    }

    @Override
    protected String getScreenName() {
        return "Facility Schedule";
    }

}
