/*
 * Binds the note layout, a ScrollView root holding one required TextView, and exposes both;
 * inflate builds the tree and bind fails with the missing id's resource name if full_note_text is
 * absent.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class FragmentTournamentNoteBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to ScrollView, so any other root type fails there.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView fullNoteText;

    private FragmentTournamentNoteBinding(@NonNull ScrollView rootView, @NonNull TextView fullNoteText) {
        this.rootView = rootView;
        this.fullNoteText = fullNoteText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTournamentNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTournamentNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attached during inflation; when attachToParent is true it is added below with
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tournament_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTournamentNoteBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view reports the right resource name.
        int id;
        missingId: {
            id = R.id.full_note_text;
            TextView fullNoteText = ViewBindings.findChildViewById(rootView, id);
            if (fullNoteText == null) {
                break missingId;
            }

            // Only reached once full_note_text is found; the cast throws ClassCastException if the
            // root is not a ScrollView.
            return new FragmentTournamentNoteBinding((ScrollView) rootView, fullNoteText);
        }
        // Names the missing view by resource name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
