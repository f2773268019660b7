/*
 * Backs a scrolling score picker with 106 rows: the numbers 99 down to 0, padded by blank rows
 * above and below. Tapping a numbered row marks it selected and reports the score to a
 * ScoreSelectionListener, along with the team tag the adapter was built with.
 */
package com.calbetor.tourneymachine_android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetor.tourneymachine_android.R;

public class ScorePickerAdapter extends RecyclerView.Adapter<ScorePickerAdapter.ViewHolder> {

    /**
     * Passed back unchanged with every selection, so one listener can tell which team's picker
     * fired.
     */
    private String mWhichTeam;
    private ScoreSelectionListener mScoreSelectionListener;

    public ScorePickerAdapter(String whichTeam, ScoreSelectionListener scoreSelectionListener) {
        mWhichTeam = whichTeam;
        mScoreSelectionListener = scoreSelectionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.view_score_number, parent, false);
        return new ViewHolder(view);
    }

    @Override

    public void onBindViewHolder(ViewHolder holder, int position) {

        // Positions map to scores 101 down to -4; only 0..99 are selectable
        final int number = 101 - position;
        final boolean validNumber = (number >= 0 && number <= 99);
        String numberStr = validNumber ? number + "" : " ";
        holder.numberTV.setText(numberStr);


        final FrameLayout container = holder.scoreContainer;
        // A new listener is attached on each bind, replacing the one from the holder's previous
        // position, so the captured number and validNumber belong to the row now shown. Taps on
        // blank rows do nothing.
        holder.scoreContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validNumber) {
                    container.setSelected(true);
                    mScoreSelectionListener.onScoreNumberSelected(mWhichTeam, number);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Two blank rows sit above 99 (positions 0 and 1, numbers 101 and 100) and four below 0
        // (positions 102 to 105); position 2 shows 99 and position 101 shows 0.
        return 106;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView numberTV;
        FrameLayout scoreContainer;

        ViewHolder(ViewGroup itemView) {
            super(itemView);

            numberTV = itemView.findViewById(R.id.score_number);
            scoreContainer = itemView.findViewById(R.id.score_number_container);
        }

    }   // ViewHolder


    public interface ScoreSelectionListener {
        void onScoreNumberSelected(String whichTeam, int score);
    }

}
