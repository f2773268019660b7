/*
 * Binds the team header holder's single teamName TextView from the row view, and undoes that in
 * unbind, which may run only once.
 */
package com.calbetor.tourneymachine_android.pitchcountreport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class PitchCountAdapter$ViewHolderTeamHeader_ViewBinding implements Unbinder {
    private PitchCountAdapter.ViewHolderTeamHeader target;

    @UiThread
    public PitchCountAdapter$ViewHolderTeamHeader_ViewBinding(PitchCountAdapter.ViewHolderTeamHeader target, View source) {
        this.target = target;

        // Fails with IllegalStateException if no TextView with this id exists under source.
        target.teamName = Utils.findRequiredViewAsType(source, R.id.pitch_count_team_name, "field 'teamName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PitchCountAdapter.ViewHolderTeamHeader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.teamName = null;
    }
}
