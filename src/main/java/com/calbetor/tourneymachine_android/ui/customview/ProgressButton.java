/*
 * A RelativeLayout that inflates a button plus a loader panel and swaps between them with slide
 * animations. showLoader slides the button out left and the loader in from the right, and
 * hideLoader reverses it. Clicks on the inner button reach the registered Callback only while this
 * view is enabled. The button and progress texts come from XML attributes, survive instance-state
 * save and restore, and are pushed into the views by updateView.
 */
package com.calbetor.tourneymachine_android.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.calbetor.tourneymachine_android.R;

public class ProgressButton extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.probutton_btn)
    Button mButton;
    @BindView(R.id.probutton_progresswheel)
    CircularProgressIndicator mProgressWheel;
    @BindView(R.id.probutton_text)
    TextView mText;
    @BindView(R.id.probutton_loader_layout)
    View mLoader;

    /**
     * Defaults that initializeView overwrites with the styled attribute values, which are null
     * when an attribute is absent; TextView.setText shows null as empty text.
     */
    private String mProgressText = "";
    private String mButtonText = "";
    private Callback mCallback;
    /**
     * Set as soon as showLoader starts and cleared only when hideLoader's slide-out ends, so a
     * showLoader call during that animation is ignored.
     */
    private boolean mInProgress;

    /**
     * Loaded once in initializeView and reused on every transition; each show or hide call
     * replaces the animation's listener.
     */
    private Animation mHideToLeftAnimation;
    private Animation mHideToRightAnimation;
    private Animation mShowFromRightAnimation;
    private Animation mShowFromLeftAnimation;

    public ProgressButton(Context context) {
        super(context);
        initializeView(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context, attrs);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context, attrs);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeView(context, attrs);
    }


    @Override
    public Parcelable onSaveInstanceState() {

        // Only the two texts are saved; loader visibility, mInProgress and the callback are not.
        // The framework calls this only for views that have an id.
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.progress = this.mProgressText;
        savedState.button = this.mButtonText;

        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {

        // State not written by this class goes straight to the parent unchanged.
        if (!(state instanceof ProgressButton.SavedState)) {

            super.onRestoreInstanceState(state);
            return;
        }

        ProgressButton.SavedState savedState = (ProgressButton.SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.mProgressText = savedState.progress;
        this.mButtonText = savedState.button;
        updateView();
    }

    static class SavedState extends View.BaseSavedState {
        String progress;
        String button;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads the strings in the order writeToParcel wrote them, progress then button; changing
         * one order without the other swaps the texts.
         */
        private SavedState(Parcel in) {
            super(in);
            this.progress = in.readString();
            this.button = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(this.progress);
            out.writeString(this.button);
        }

        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {

                    public ProgressButton.SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    public ProgressButton.SavedState[] newArray(int size) {
                        return new ProgressButton.SavedState[size];
                    }
                };
    }

    /**
     * Initialize the view
     *
     * @param context Context
     * @param attrs Attribute Set
     */
    private void initializeView(Context context, AttributeSet attrs) {
        // attachToRoot true makes this view the parent of the inflated layout, so binding can
        // search this view for the four ids.
        LayoutInflater.from(context).inflate(R.layout.view_progress_button, this, true);
        ButterKnife.bind(this);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ProgressButton, 0, 0);
        try {
            // Index 0: button text, index 1: progress text
            mButtonText = a.getString(0);
            mProgressText = a.getString(1);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading fails.
            a.recycle();
        }

        mHideToLeftAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.hide_to_left);
        mHideToRightAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.hide_to_right);
        mShowFromRightAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.show_from_right);
        mShowFromLeftAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.show_from_left);

        // Inner button clicks come back to onClick here, which applies the enabled and callback
        // checks.
        mButton.setOnClickListener(this);
        updateView();
    }

    /**
     * update the view with set attributes
     */
    private void updateView() {
        mButton.setText(mButtonText);
        mText.setText(mProgressText);
    }

    /**
     * Set enable
     *
     * @param enabled Boolean
     */
    public void setEnabled(boolean enabled) {
        // Passes the flag to the inner button as well, so both are disabled together.
        super.setEnabled(enabled);
        mButton.setEnabled(enabled);
    }

    /**
     * Set background colour of button
     *
     * @param color Integer
     */
    public void setBackgroundColor(int color) {
        // Colours the inner button only, not this layout's own background.
        mButton.setBackgroundColor(color);
    }

    /**
     * Handle clicks.
     * Will only do somethign if there is an active clicklistener set and the button is supposed
     * to be enabled
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {
        if(isEnabled() && mCallback != null) {
            mCallback.onProgressButtonClicked(this);
        }
    }

    /**
     * Show Loader / hide button
     */
    public void showLoader() {
        // Returns early when the loader is already showing or a transition is under way.
        if(mLoader.getVisibility() == VISIBLE || mInProgress) {
            return;
        }

        mInProgress = true;
        mButton.startAnimation(mHideToLeftAnimation);
        // The button is hidden only after its slide-out ends, while the loader becomes visible at
        // once and slides in alongside.
        mHideToLeftAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                mButton.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        mLoader.setVisibility(VISIBLE);
        mLoader.startAnimation(mShowFromRightAnimation);
    }

    /**
     * Hide loader / Show button
     */
    public void hideLoader() {
        // Returns only when the loader is already hidden. A call during showLoader's slide-in goes
        // ahead, because showLoader makes the loader visible at once.
        if(mLoader.getVisibility() == INVISIBLE) {
            return;
        }

        mLoader.startAnimation(mHideToRightAnimation);
        mHideToRightAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLoader.setVisibility(INVISIBLE);
                mInProgress = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        // The button reappears and is re-enabled right away, whatever setEnabled last set. The
        // loader stays visible until its slide-out ends, and only then is mInProgress cleared.
        mButton.setVisibility(VISIBLE);
        mButton.setEnabled(true);
        mButton.startAnimation(mShowFromLeftAnimation);
    }

    /**
     * Get button
     *
     * @return return button
     */
    public Button getButton() {
        return mButton;
    }

    /**
     * Set text for the button
     *
     * @param text String
     */
    public void setButtonText(String text) {
        // Storing the text as well keeps it across save and restore.
        mButtonText = text;
        mButton.setText(text);
    }

    /**
     * Set callback listener to track button click events
     *
     * @param callback interface
     */
    public void setOnProgressButtonClicked(Callback callback) {
        this.mCallback = callback;
    }


    /**
     * Interface used to handle callback interaction
     */
    public interface Callback {
        void onProgressButtonClicked(ProgressButton progressButton);
    }
}
