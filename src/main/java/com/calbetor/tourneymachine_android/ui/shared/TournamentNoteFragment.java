/*
 * Shows the full text of a tournament-related note in a tab. newInstance puts the text and a
 * one-character type code into the arguments. onViewCreated binds the text view, reads both back,
 * and shows the text with a trailing newline. getScreenName turns the type code into a screen
 * name.
 */
package com.calbetor.tourneymachine_android.ui.shared;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.base.SETTabFragment;

public class TournamentNoteFragment extends SETTabFragment {

    @BindView(R.id.full_note_text)
    TextView fullNoteTV;

    /**
     * Set in onViewCreated; before then it holds the char default, so getScreenName returns "".
     */
    char noteType;

    /**
     * The bundle keys must match the ones read in onViewCreated.
     */
    public static Fragment newInstance(final String fullNote, final char tournamentNoteType) {
        Fragment fragment = new TournamentNoteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_note_text", fullNote);
        bundle.putChar("bundle_note_type", tournamentNoteType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tournament_note, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setText, since fullNoteTV is null until then.
        ButterKnife.bind(this, view);
        // Assumes the fragment was built by newInstance; without arguments, this bundle is null.
        Bundle bundle = getArguments();
        String fullNote = bundle.getString("bundle_note_text");
        noteType = bundle.getChar("bundle_note_type");
        // Adding extra line at the end of the note
        fullNote += "\n";
        fullNoteTV.setText(fullNote);
    }

    @Override
    public String getScreenName() {
        // The four codes T, D, C and F each have a name; any other code gives an empty name.
        switch (noteType) {
            case 'T':
                return "Tournament Note";
            case 'D':
                return "Team Note";
            case 'C':
                return "Complex Note";
            case 'F':
                return "Facility Note";
            default:
                return "";
        }
    }
}
