/*
 * Binds a LinearLayout row holding a name TextView and a nested note binding. inflate builds
 * R.layout.view_complex_item and passes it to bind, which looks up the note first, then the name,
 * and throws with the resource name of the first id it cannot find.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ViewComplexItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Built by ViewNoteInItemBinding.bind on the view under the clickableItemNote id, the same id
     * and nested binding type that ViewClickableitemBinding uses.
     */
    @NonNull
    public final ViewNoteInItemBinding clickableItemNote;

    @NonNull
    public final TextView complexName;

    private ViewComplexItemBinding(@NonNull LinearLayout rootView,
            @NonNull ViewNoteInItemBinding clickableItemNote, @NonNull TextView complexName) {
        this.rootView = rootView;
        this.clickableItemNote = clickableItemNote;
        this.complexName = complexName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewComplexItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewComplexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never left to the inflater; addView below does it when asked and then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.view_complex_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewComplexItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view reports the right resource name.
        int id;
        missingId: {
            // Looked up first, so when both views are missing the exception names
            // clickableItemNote.
            id = R.id.clickableItemNote;
            View clickableItemNote = ViewBindings.findChildViewById(rootView, id);
            if (clickableItemNote == null) {
                break missingId;
            }
            ViewNoteInItemBinding binding_clickableItemNote = ViewNoteInItemBinding.bind(clickableItemNote);

            id = R.id.complex_name;
            TextView complexName = ViewBindings.findChildViewById(rootView, id);
            if (complexName == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the cast requires a LinearLayout root.
            return new ViewComplexItemBinding((LinearLayout) rootView, binding_clickableItemNote, complexName);
        }
        // The numeric id that failed is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
