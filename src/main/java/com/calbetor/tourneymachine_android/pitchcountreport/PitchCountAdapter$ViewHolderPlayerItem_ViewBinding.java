/*
 * Finds the player row's jersey number, name and pitch count TextViews by id under the row view
 * and stores them in the holder's fields. Unbind nulls those fields and the target, and may run
 * only once, because a second call throws.
 */
package com.calbetor.tourneymachine_android.pitchcountreport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class PitchCountAdapter$ViewHolderPlayerItem_ViewBinding implements Unbinder {
    private PitchCountAdapter.ViewHolderPlayerItem target;

    @UiThread
    public PitchCountAdapter$ViewHolderPlayerItem_ViewBinding(PitchCountAdapter.ViewHolderPlayerItem target, View source) {
        this.target = target;

        // A missing view, or one that is not a TextView, throws at binding time and names this
        // field in the message.
        target.jerseyNumber = Utils.findRequiredViewAsType(source, R.id.pitch_score_item_jersey_no, "field 'jerseyNumber'", TextView.class);
        target.playerName = Utils.findRequiredViewAsType(source, R.id.pitch_score_item_player_name, "field 'playerName'", TextView.class);
        target.pitchCount = Utils.findRequiredViewAsType(source, R.id.pitch_score_item_pitch_count, "field 'pitchCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PitchCountAdapter.ViewHolderPlayerItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder no longer references the row's views.
        target.jerseyNumber = null;
        target.playerName = null;
        target.pitchCount = null;
    }
}
