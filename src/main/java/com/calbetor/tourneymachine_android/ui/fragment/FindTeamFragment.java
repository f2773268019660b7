/*
 * Team search screen: a SearchView filters a FindTeamAdapter list as the user types, and tapping a
 * result posts a sticky ShowTeamEvent on EventBus. While the fragment is started it hides the main
 * toolbar and uses its own toolbar with a back button; onStop shows the main toolbar again. The ad
 * area is re-evaluated on each resume.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ads.ScreenWithAds;
import com.calbetor.tourneymachine_android.event.ShowTeamEvent;
import com.calbetor.tourneymachine_android.ui.adapter.FindTeamAdapter;

import org.greenrobot.eventbus.EventBus;

public class FindTeamFragment extends TabFragment implements FindTeamAdapter.FindTeamListener, SearchView.OnQueryTextListener {

    /**
     * Created in onViewCreated; the query and click callbacks use it, so they only work once the
     * view exists.
     */
    FindTeamAdapter mAdapter;
    @BindView(R.id.findTeamSearchView) SearchView searchView;
    @BindView(R.id.findTeamRv) RecyclerView mFindTeamRecyclerView;
    @BindView(R.id.findTeamToolbar) Toolbar mToolbar;
    @BindView(R.id.findTeamAdLayout) ComposeView findTeamAdLayout;

    public FindTeamFragment() {
    }

    public static Fragment newInstance() {
        return new FindTeamFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find_team, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addBackButton(mToolbar);

        initializeSearchView();

        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself.
        mFindTeamRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mFindTeamRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new FindTeamAdapter(getContext(), this);
        mFindTeamRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, which restores the main toolbar, so it is hidden only while this
        // screen is started.
        showMainToolbar(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        defineAdShowing(findTeamAdLayout);
    }

    @Override
    public void onStop() {
        super.onStop();
        showMainToolbar(true);
    }

    @Override
    protected String getScreenName() {
        return "Team Search";
    }

    @Override
    protected ScreenWithAds getScreenWithAds() {
        return ScreenWithAds.FIND_TEAM;
    }

    @Override
    public void onTeamClick(String idTeam) {
        searchView.clearFocus();
        // A sticky post keeps the event for a subscriber that registers after it is sent.
        EventBus.getDefault().postSticky(new ShowTeamEvent(idTeam));
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning true marks the submit as handled, so SearchView performs no default action of
        // its own.
        mAdapter.filter(query);
        searchView.clearFocus();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        mAdapter.filter(newText);

        // An emptied query resets the filter and drops focus, which closes the keyboard.
        if (newText.isEmpty()) {
            searchView.clearFocus();
        }
        return true;
    }

    private void initializeSearchView() {
        searchView.setOnQueryTextListener(this);
        // Uses getContext() without a null check, so this may only run while attached, as it does
        // from onViewCreated.
        searchView.setQueryHint(getContext().getString(R.string.team_search_view_hint));
        // Expands the search field at once instead of showing only an icon.
        searchView.setIconified(false);

        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Gravity.RIGHT);
        searchView.setLayoutParams(layoutParams);
        // Focus is dropped after expanding so the keyboard does not open when the screen appears.
        searchView.clearFocus();
    }
}
