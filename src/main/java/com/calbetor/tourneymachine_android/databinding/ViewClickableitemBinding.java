/*
 * Binds the clickable item layout, a LinearLayout row with main and sub text, a top line, a right
 * chevron, a sponsor logo image and a nested note binding. inflate builds the row from
 * R.layout.view_clickableitem and passes its root to bind. bind finds each required child in a
 * fixed order and throws at the first missing id, so a returned binding has every field set.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

public final class ViewClickableitemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView clickableItemMainText;

    /**
     * Held as a plain View, so any view class under this id is accepted and no cast can fail.
     */
    @NonNull
    public final View clickableItemMainTopLine;

    /**
     * Nested binding built by ViewNoteInItemBinding.bind on the view found under
     * clickableItemNote.
     */
    @NonNull
    public final ViewNoteInItemBinding clickableItemNote;

    @NonNull
    public final TextView clickableItemRightChevron;

    @NonNull
    public final ImageView clickableItemSponsorLogo;

    @NonNull
    public final TextView clickableItemSubText;

    /**
     * Only bind calls this, after every argument has been found.
     */
    private ViewClickableitemBinding(@NonNull LinearLayout rootView, @NonNull TextView clickableItemMainText,
            @NonNull View clickableItemMainTopLine, @NonNull ViewNoteInItemBinding clickableItemNote,
            @NonNull TextView clickableItemRightChevron, @NonNull ImageView clickableItemSponsorLogo,
            @NonNull TextView clickableItemSubText) {
        this.rootView = rootView;
        this.clickableItemMainText = clickableItemMainText;
        this.clickableItemMainTopLine = clickableItemMainTopLine;
        this.clickableItemNote = clickableItemNote;
        this.clickableItemRightChevron = clickableItemRightChevron;
        this.clickableItemSponsorLogo = clickableItemSponsorLogo;
        this.clickableItemSubText = clickableItemSubText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewClickableitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewClickableitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here, even when attachToParent is true; attaching goes through
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_clickableitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws with the row already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ViewClickableitemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view reports the right resource name.
        int id;
        // A break exits with id holding the id that failed; if clickableItemNote is absent, for
        // example, clickableItemRightChevron and every later id are never searched.
        missingId: {
            id = R.id.clickableItemMainText;
            TextView clickableItemMainText = ViewBindings.findChildViewById(rootView, id);
            if (clickableItemMainText == null) {
                break missingId;
            }

            id = R.id.clickableItemMainTopLine;
            View clickableItemMainTopLine = ViewBindings.findChildViewById(rootView, id);
            if (clickableItemMainTopLine == null) {
                break missingId;
            }

            id = R.id.clickableItemNote;
            View clickableItemNote = ViewBindings.findChildViewById(rootView, id);
            if (clickableItemNote == null) {
                break missingId;
            }
            // The note view is wrapped in its own binding before the remaining lookups run.
            ViewNoteInItemBinding binding_clickableItemNote = ViewNoteInItemBinding.bind(clickableItemNote);

            id = R.id.clickableItemRightChevron;
            TextView clickableItemRightChevron = ViewBindings.findChildViewById(rootView, id);
            if (clickableItemRightChevron == null) {
                break missingId;
            }

            id = R.id.clickableItemSponsorLogo;
            ImageView clickableItemSponsorLogo = ViewBindings.findChildViewById(rootView, id);
            if (clickableItemSponsorLogo == null) {
                break missingId;
            }

            id = R.id.clickableItemSubText;
            TextView clickableItemSubText = ViewBindings.findChildViewById(rootView, id);
            if (clickableItemSubText == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and throws ClassCastException for any other
            // type.
            return new ViewClickableitemBinding((LinearLayout) rootView, clickableItemMainText, clickableItemMainTopLine,
                    binding_clickableItemNote, clickableItemRightChevron, clickableItemSponsorLogo,
                    clickableItemSubText);
        }
        // Turns the failed numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
