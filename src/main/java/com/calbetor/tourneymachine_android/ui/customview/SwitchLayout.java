/*
 * Two text buttons side by side, exactly one meant to be on. Which one is on is not stored in a
 * field; it is read back from each button's background, compared with its off drawable through
 * TextViewUtils. A click on an off button swaps both backgrounds and text colors and then notifies
 * the optional listener. A click on the button that is already on does nothing.
 */
package com.calbetor.tourneymachine_android.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.util.TextViewUtils;

/**
 * Switch layout.  It's the horizontal paired-button set that lets the user make one selection
 * between two alternatives.
 * */
public class SwitchLayout extends LinearLayout {
    Context context;
    String leftButtonText;
    String rightButtonText;

    @BindView(R.id.left_switch_button) TextView leftSwitchButton;
    @BindView(R.id.right_switch_button) TextView rightSwitchButton;

    /**
     * May be null; clicks still switch the buttons, and only the callback is skipped.
     */
    OnSwitchButtonsClickedListener listener;

    public interface OnSwitchButtonsClickedListener {
        void onLeftSwitchButtonClicked();
        void onRightSwitchButtonClicked();
    }

    public SwitchLayout(Context context) {
        this(context, null);
    }

    public SwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Button texts come from the custom SwitchLayout styleable attributes
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.SwitchLayout, 0, 0);
        try {
            // Indexes 0 and 1 follow the attribute order inside the SwitchLayout styleable, giving
            // the left and right texts.
            leftButtonText = arr.getString(0);
            rightButtonText = arr.getString(1);
        } finally {
            // Runs in finally so the TypedArray is recycled even when reading a text throws.
            arr.recycle();
        }
        // Both texts and context must be set before initializeViews, which takes its inflater from
        // context and copies the texts into the buttons.
        this.context = context;
        initializeViews();
    }

    public void setSwitchButtonsClickedListener(OnSwitchButtonsClickedListener listener) {
        this.listener = listener;
    }

    public boolean leftSwitchButtonIsOn() {
        // Any background other than the off drawable counts as on.
        return !leftSwitchButtonIsOff();
    }

    public boolean rightSwitchButtonIsOn() {
        return !rightSwitchButtonIsOff();
    }

    @OnClick(R.id.left_switch_button)
    public void leftSwitchButtonClick() {
        // This guard makes a repeat click on the already selected left button a no-op, so the
        // listener fires only on a real change.
        if (leftSwitchButtonIsOff()) {
            leftSwitchButton.setBackgroundResource(R.drawable.switch_on_bg_left);
            rightSwitchButton.setBackgroundResource(R.drawable.switch_off_bg_right);
            leftSwitchButton.setTextColor(TextViewUtils.switchOnColor(context));
            rightSwitchButton.setTextColor(TextViewUtils.switchOffColor(context));

            // The callback runs only after both buttons have been restyled.
            if (listener != null) {
                listener.onLeftSwitchButtonClicked();
            }
        }
    }

    @OnClick(R.id.right_switch_button)
    public void rightSwitchButtonClick() {
        // Mirror of the left click: the right button turns on and the left turns off.
        if (rightSwitchButtonIsOff()) {
            leftSwitchButton.setBackgroundResource(R.drawable.switch_off_bg_left);
            rightSwitchButton.setBackgroundResource(R.drawable.switch_on_bg_right);
            leftSwitchButton.setTextColor(TextViewUtils.switchOffColor(context));
            rightSwitchButton.setTextColor(TextViewUtils.switchOnColor(context));

            if (listener != null) {
                listener.onRightSwitchButtonClicked();
            }
        }
    }

    private void initializeViews() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_switch_layout, this);

        // Binding fills the button fields and attaches the @OnClick handlers through
        // SwitchLayout_ViewBinding.
        ButterKnife.bind(this, this);

        leftSwitchButton.setText(leftButtonText);
        rightSwitchButton.setText(rightButtonText);
    }

    private boolean leftSwitchButtonIsOff() {
        return TextViewUtils.currentBGindicatesOffState(leftSwitchButton,
                R.drawable.switch_off_bg_left, context);
    }

    private boolean rightSwitchButtonIsOff() {
        return TextViewUtils.currentBGindicatesOffState(rightSwitchButton,
                R.drawable.switch_off_bg_right, context);
    }
}
