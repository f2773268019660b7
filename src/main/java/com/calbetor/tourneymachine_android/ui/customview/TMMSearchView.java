/*
 * A search field that keeps the latest query text in searchTermsEntered and tells one listener
 * each time the text changes or is submitted. Callers read the text back with
 * getSearchTermsEntered. Focus is cleared on submit and when the text is emptied. After inflation,
 * the stock search bar layout is adjusted: the magnifier icon moves to the end and the query text
 * gets smaller.
 */
package com.calbetor.tourneymachine_android.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;

import com.calbetor.tourneymachine_android.R;

public class TMMSearchView extends SearchView {

    public interface OnSearchTermsChangedListener {
        void onSearchTermsChanged();
    }

    String searchTermsEntered = "";
    /**
     * Both query callbacks call this listener without a null check, so it must be set before the
     * user can type or submit.
     */
    OnSearchTermsChangedListener searchTermsChangedListener;
    SearchView.OnQueryTextListener defaultListener;


    public TMMSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        defaultListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchTermsEntered = query;
                searchTermsChangedListener.onSearchTermsChanged();
                clearFocus();
                // Returning true marks the submit as handled, so SearchView takes no default
                // action of its own.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchTermsEntered = newText;
                searchTermsChangedListener.onSearchTermsChanged();
                // Focus is cleared only when the field becomes empty, for example when the clear
                // button is pressed, and not on every keystroke.
                if(newText.isEmpty())
                    clearFocus();
                return true;
            }
        };

        setOnQueryTextListener(defaultListener);

    }

    public void setSearchTermsChangedListener(OnSearchTermsChangedListener listener){
        this.searchTermsChangedListener = listener;
    }

    public String getSearchTermsEntered() {
        return searchTermsEntered;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views looked up by id exist only once inflation is finished, so the layout
        // changes wait until now.
        adjustSearchViewLooks();
    }

    // Moves the magnifier icon to the end of the edit frame and shrinks the query text.
    private void adjustSearchViewLooks() {
        View parent = this.findViewById(R.id.search_bar);
        LinearLayout middle = (LinearLayout) parent.findViewById(R.id.search_edit_frame);
        if (middle != null){
            ImageView magGlass = (ImageView) middle.findViewById(R.id.search_mag_icon);
            // Removing the icon and adding it again appends it as the last child, which places it
            // after the text plate.
            middle.removeView(magGlass);
            middle.addView(magGlass);
            View frame = middle.findViewById(R.id.search_plate);
            View textBox = frame.findViewById(R.id.search_src_text);
            // setTextSize with one argument uses scaled pixels (sp).
            if (textBox != null){
                ((EditText)textBox).setTextSize(15);
            }
        }
    }

}
