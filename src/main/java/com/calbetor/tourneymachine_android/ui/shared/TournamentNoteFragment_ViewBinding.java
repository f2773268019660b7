/*
 * Binds the note fragment's text view to its layout view by id and clears it on unbind, which may
 * run only once.
 */
package com.calbetor.tourneymachine_android.ui.shared;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class TournamentNoteFragment_ViewBinding implements Unbinder {
  private TournamentNoteFragment target;

  public TournamentNoteFragment_ViewBinding(TournamentNoteFragment target, View source) {
    this.target = target;

    target.fullNoteTV = Utils.findRequiredViewAsType(source, R.id.full_note_text, "field 'fullNoteTV'", TextView.class);
  }

  @Override
  public void unbind() {
    TournamentNoteFragment target = this.target;
    // A second unbind fails here; the first one nulls target to mark the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullNoteTV = null;
  }
}
