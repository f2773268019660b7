/*
 * Binds a layout whose only exposed view is its LinearLayout root, which appears both as the root
 * and as eventsEmptyState. bind makes no child lookups, so the only checks are a null check and
 * the cast.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbetor.tourneymachine_android.R;

public final class ViewEventsEmptyStateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root; there is no separate child view behind this field.
     */
    @NonNull
    public final LinearLayout eventsEmptyState;

    private ViewEventsEmptyStateBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout eventsEmptyState) {
        this.rootView = rootView;
        this.eventsEmptyState = eventsEmptyState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEventsEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEventsEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_events_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEventsEmptyStateBinding bind(@NonNull View rootView) {
        // No lookup follows that could fail on null, and casting null succeeds, so without this
        // check a null root would be stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a LinearLayout.
        LinearLayout eventsEmptyState = (LinearLayout) rootView;

        return new ViewEventsEmptyStateBinding((LinearLayout) rootView, eventsEmptyState);
    }
}
