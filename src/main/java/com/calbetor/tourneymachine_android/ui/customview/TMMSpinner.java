/*
 * A spinner whose first item serves as a placeholder. Selections are turned into zero-based
 * indexes of the real items, with -1 for the placeholder, and the listener is told only when the
 * position changes.
 */
package com.calbetor.tourneymachine_android.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.List;

public class TMMSpinner extends AppCompatSpinner {

    public interface OnSpinnerSelectionListener {
        void onItemSelected();
    }

    /**
     * Index among the real items: adapter position 3 gives 2, and position 0 (the placeholder)
     * gives -1.
     */
    int selectedPos = -1;
    OnSpinnerSelectionListener selectionListener;
    Context mContext;
    /**
     * This starts at 0, so the spinner's first automatic selection of position 0 does not notify
     * the listener.
     */
    int previousPosition = 0;
    AdapterView.OnItemSelectedListener defaultListener;

    public TMMSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        defaultListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position!=previousPosition){
                    selectedPos = position==0?-1:position-1;
                    // There is no null check, so the listener must be set before the position
                    // moves off 0.
                    selectionListener.onItemSelected();
                    previousPosition = position;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        setOnItemSelectedListener(defaultListener);
    }

    public void setOnSpinnerSelectionListener(OnSpinnerSelectionListener listener){
        this.selectionListener = listener;
    }

    public int getSelectedDivisionPosition(){
        return selectedPos;
    }

    /**
     * This replaces the adapter with the given list, and the first string is the placeholder that
     * maps to -1.
     */
    public void fillItemList(List<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext,
                android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }
}
