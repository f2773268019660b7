/*
 * Connects a game header holder's five TextView fields to the views inside its row layout, and
 * clears them again on unbind. The constructor looks up each view by id under source and casts it
 * to TextView. Unbind drops the target first, so it can run only once.
 */
package com.calbetor.tourneymachine_android.pitchcountreport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class PitchCountAdapter$ViewHolderGameHeader_ViewBinding implements Unbinder {
    private PitchCountAdapter.ViewHolderGameHeader target;

    @UiThread
    public PitchCountAdapter$ViewHolderGameHeader_ViewBinding(PitchCountAdapter.ViewHolderGameHeader target, View source) {
        this.target = target;

        // Throws IllegalStateException if the id is absent or the view is not a TextView, and the
        // quoted field name goes into that message.
        target.team1Name = Utils.findRequiredViewAsType(source, R.id.pitch_count_team_1, "field 'team1Name'", TextView.class);
        target.team2Name = Utils.findRequiredViewAsType(source, R.id.pitch_count_team_2, "field 'team2Name'", TextView.class);
        target.score1 = Utils.findRequiredViewAsType(source, R.id.pitch_count_score_team_1, "field 'score1'", TextView.class);
        target.score2 = Utils.findRequiredViewAsType(source, R.id.pitch_count_score_team_2, "field 'score2'", TextView.class);
        target.gameDate = Utils.findRequiredViewAsType(source, R.id.pitch_count_date, "field 'gameDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PitchCountAdapter.ViewHolderGameHeader target = this.target;
        // A second unbind fails here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.team1Name = null;
        target.team2Name = null;
        target.score1 = null;
        target.score2 = null;
        target.gameDate = null;
    }
}
