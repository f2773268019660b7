/*
 * Shows the tournament's divisions as a tappable list in the divisions tab, and opens a division's
 * schedule when a row is tapped. Each resume rebuilds the list from the JSON in mTournamentData
 * and sets up the banners. The bottom banner goes through the inherited ad logic, and the top
 * banner is shown only when that logic reports success. A tap pushes a DivisionFragment onto this
 * tab's child back stack through addFragmentToStack.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ads.AdsHelper;
import com.calbetor.tourneymachine_android.ads.ScreenWithAds;
import com.calbetor.tourneymachine_android.ui.customview.ClickableItemView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectDivisionFragment extends TabFragment {

    @BindView(R.id.selectDivLinearLayout)
    LinearLayout selectDivisionLL;
    @BindView(R.id.selectDivTopAdLayout)
    ComposeView topAdLayout;
    @BindView(R.id.selectDivBottomAdLayout)
    ComposeView bottomAdLayout;

    public static SelectDivisionFragment newInstance() {
        return new SelectDivisionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_division, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume keeps the rows in step with the latest tournament JSON.
        // loadData removes the old rows first, so they are not duplicated.
        loadData();
        defineAdShowing(bottomAdLayout);
    }

    @Override
    protected String getScreenName() {
        return "Division List";
    }

    @Override
    protected ScreenWithAds getScreenWithAds() {
        return ScreenWithAds.SELECT_DIVISION;
    }

    @Override
    protected boolean defineAdShowing(ComposeView adView) {
        // The base logic handles the bottom slot. Its result decides whether the top slot is
        // filled too, and the same flag is returned for both.
        boolean adShowingDefined = super.defineAdShowing(adView);
        if (adShowingDefined) {
            AdsHelper.INSTANCE.showBannerAd(ScreenWithAds.SELECT_DIVISION_TOP, topAdLayout,
                    idTournament, mTournamentData.getSport());
        }
        return adShowingDefined;
    }

    @Override
    protected void loadData() {
        // With no tournament data or no JSON yet, the existing rows are left untouched.
        if (mTournamentData != null) {
            JSONObject tournamentObj = mTournamentData.getmTournamentJson();
            if (tournamentObj != null) {
                selectDivisionLL.removeAllViews();

                try {
                    // The dictionary's keys are the division IDs. names() yields null for an empty
                    // dictionary, which leaves the list empty.
                    JSONArray json_divisions = tournamentObj.getJSONObject("DivisionDictionary").names();
                    if (json_divisions != null) {
                        // The flag is inverted once for all rows, so HideBracketFromPublicSite
                        // true opens every division without brackets. A missing key makes
                        // getBoolean throw before any row is built.
                        Boolean showBrackets = !tournamentObj.getBoolean("HideBracketFromPublicSite");
                        for (int i = 0, max = json_divisions.length(); i < max; i++) {
                            String divNameD = tournamentObj.getJSONObject("DivisionDictionary").
                                    getJSONObject(json_divisions.get(i).toString()).getString("Name");
                            // Held in a final local on each pass, so every row's listener keeps
                            // its own key. For example, the row built from key 12 always opens
                            // division 12.
                            final String divID = json_divisions.get(i).toString();
                            ClickableItemView divisionLayout = new ClickableItemView(getActivity());
                            divisionLayout.mainText = divNameD;
                            divisionLayout.setOnClickListener(view -> {
                                // Opens the division on its schedule section and passes the
                                // bracket flag on. The push is recorded on the back stack, so back
                                // returns to this list.
                                Fragment fragment = DivisionFragment.newInstance(divID, DivisionFragment.SCHEDULE, showBrackets);
                                addFragmentToStack(fragment);
                            });
                            divisionLayout.loadData();
                            selectDivisionLL.addView(divisionLayout);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed division stops the loop here. Rows already added stay on screen,
                    // and later divisions are skipped.
                    e.printStackTrace();
                }
            }
        }
    }

}
