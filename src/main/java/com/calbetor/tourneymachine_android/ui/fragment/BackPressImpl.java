/*
 * Handles a back press for a fragment that hosts child fragments. It returns false when there is
 * no parent or the child back stack is empty, so the caller can fall back to its own handling.
 * Otherwise it first offers the press to a child that implements OnBackPressListener, and pops the
 * child back stack only if that child did not consume it.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calbetor.tourneymachine_android.ui.OnBackPressListener;
import com.calbetor.tourneymachine_android.util.CrashlyticsManager;

public class BackPressImpl implements OnBackPressListener {
    private Fragment parentFragment;

    public BackPressImpl(Fragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public boolean onBackPressed() {
        // False tells the caller nothing was handled here, letting the activity or outer fragment
        // act on the press.
        if (parentFragment == null) return false;
        int childCount = parentFragment.getChildFragmentManager().getBackStackEntryCount();
        if (childCount == 0) return false;

        // get the child Fragment
        OnBackPressListener childFragment = null;
        FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
        // If several children implement the listener, the last one in getFragments() order is the
        // one asked.
        for (Fragment fragment : childFragmentManager.getFragments()) {
            if (fragment instanceof OnBackPressListener) childFragment = (OnBackPressListener) fragment;
        }

        try {
            boolean result = false;
            if (childFragment != null) {
                result = childFragment.onBackPressed();
            }

            // A child returning true keeps the back stack intact; otherwise one entry is popped
            // synchronously.
            if (!result) {
                childFragmentManager.popBackStackImmediate();
            }
        } catch (Exception ex) {
            CrashlyticsManager.INSTANCE.logException(ex);
        }

        // Reports the press as handled whenever the back stack was non-empty, even if the child or
        // the pop threw; exceptions are logged, not rethrown.
        return true;
    }
}
