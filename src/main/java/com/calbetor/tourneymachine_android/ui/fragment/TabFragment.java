/*
 * Base for fragments shown as pager tabs. Each tab keeps its own stack of screens in its child
 * fragment manager, and every push replaces the content of fragment_mainLayout and records one
 * back-stack entry. Back presses are delegated to BackPressImpl, and the stack is emptied when the
 * tab leaves view. Helpers also set up the activity's toolbars.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.OnBackPressListener;

import javax.annotation.Nullable;

public abstract class TabFragment extends TmmBaseFragment implements OnBackPressListener {

    /**
     * Optional, so layouts without the toolbar title still bind, leaving this null.
     */
    @BindView(R.id.home_toolbar_title)
    @Nullable
    protected TextView toolbarTitle;

    @BindView(R.id.home_toolbar_logo)
    @Nullable
    View toolbarLogo;

    @Override
    public boolean onBackPressed() {
        return new BackPressImpl(this).onBackPressed();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a tab that is attached and resumed is cleared. The pager adapter signals a tab
        // leaving view by passing false.
        if (!isVisibleToUser && isAdded() && isResumed()) {
            clearStack();
        }
    }

    public void clearStack() {
        FragmentManager fm = getChildFragmentManager();
        // Requests one pop for each entry. Pops are queued rather than run at once, so the count
        // stays the same during the loop.
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
        }
    }

    protected void addFragmentToStack(Fragment fragment) {
        // commit() throws if the host's state is already saved, so calls that may arrive then
        // should use addFragmentToStackWithSL.
        replaceTransaction(fragment).commit();
    }

    protected void addFragmentToStackWithSL(Fragment fragment) {
        // Skips the push when no host is attached. Otherwise it commits even after state was
        // saved, so the push can be lost on restore.
        if (getHost() != null) {
            replaceTransaction(fragment).commitAllowingStateLoss();
        }
    }

    protected void addBackButton(Toolbar toolbar) {
        // Requires an AppCompatActivity host. The toolbar becomes the support action bar with an
        // up arrow and no title, and the arrow forwards to the activity's back handling.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar bar = activity.getSupportActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
    }

    protected void showMainToolbar(boolean show) {
        getActivity().findViewById(R.id.home_toolbar).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected void setToolbarTitle(String title) {
        // Acts only when the logo view is bound: the logo is hidden and the title text is shown in
        // its place.
        if (toolbarLogo != null) {
            toolbarLogo.setVisibility(View.GONE);
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbarTitle.setText(title);
        }
    }

    private FragmentTransaction replaceTransaction(Fragment fragment) {
        // Adding to the back stack without a name makes each push one entry, which a single pop
        // reverses.
        return getChildFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.fragment_mainLayout, fragment);
    }

}
