/*
 * Small TextView helpers: underlining a label, testing whether a view's background is a given
 * drawable, two fixed text colours for on and off states, and the live score status label.
 */
package com.calbetor.tourneymachine_android.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.data.model.GameData;

public class TextViewUtils {
    public static void makeLabelClickable(TextView view){
        CharSequence cs = view.getText();
        SpannableString string = new SpannableString (cs);
        // The underline spans the whole text, from 0 to its length.
        string.setSpan( new UnderlineSpan(), 0, cs.length(),0 );
        view.setText(string);
    }

    /**
     * The view must have a background, because its constant state is read without a null check.
     */
    public static boolean currentBGindicatesOffState(View v, int drawableId, Context mContext){
        Drawable currentDrawable = v.getBackground();
        Drawable offDrawable = ContextCompat.getDrawable(mContext, drawableId);

        // Comparing constant states makes two drawables loaded from the same resource match, even
        // though they are different objects.
        return currentDrawable.getConstantState().equals(offDrawable.getConstantState());
    }

    public static int switchOnColor(Context mContext){
        return mContext.getResources().getColor(R.color.font_white_color);
    }

    public static int switchOffColor(Context mContext){
        return mContext.getResources().getColor(R.color.settings_text_color);
    }

    /**
     * Labels a live game with its score status ("Score", "Live", "Recap"); no status, no text.
     */
    public static void setGameScoreStatusLabel(TextView label, GameData.ScoreStatus status) {
        // A null status sets empty text, so the label shows nothing rather than an earlier status.
        if (status == null) {
            label.setText("");
            return;
        }
        // Any value not listed leaves the label's current text as it is.
        switch (status) {
            case SCORE:
                label.setText(R.string.ls_status_score);
                break;
            case LIVE:
                label.setText(R.string.ls_status_live);
                break;
            case RECAP:
                label.setText(R.string.ls_status_recap);
                break;
        }
    }

}
