/*
 * A white list row that inflates view_clickableitem into itself, binds its child views and applies
 * the Lato and icon fonts in every constructor. Callers assign mainText and subText and then call
 * loadData to push them into the text views. addTopLine, setNoteLabelListener and setSponsorLogo
 * each make one extra child visible and fill it.
 */
package com.calbetor.tourneymachine_android.ui.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calbetor.tourneymachine_android.R;

public class ClickableItemView extends LinearLayout {
    private Context mContext;

    @BindView(R.id.clickableItemMainTopLine)
    View topLineView;

    @BindView(R.id.clickableItemMainText)
    TextView mainTextTV;

    @BindView(R.id.clickableItemSubText)
    TextView subTextTV;

    @BindView(R.id.clickableItemNote)
    TextView noteLabelTV;

    @BindView(R.id.clickableItemRightChevron)
    TextView rightChevronTV;

    @BindView(R.id.clickableItemSponsorLogo)
    ImageView sponsorLogoIV;

    /**
     * Read only by loadData; changing it has no visible effect until loadData runs again.
     */
    public String mainText;
    /**
     * Defaults to empty so loadData hides the subtext when a caller never sets it; a null value
     * would make isEmpty throw.
     */
    public String subText = "";

    public ClickableItemView(Context context) {
        super(context);
        initializeViews(context);
        // mContext is set after inflation; initializeViews uses the parameter instead, and only
        // setSponsorLogo reads the field.
        mContext = context;
    }

    public ClickableItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
        mContext = context;
    }

    public ClickableItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(context);
        mContext = context;
    }

    public void loadData() {
        mainTextTV.setText(mainText);
        subTextTV.setText(subText);
        // This only hides the subtext; no branch shows it again, so a later non-empty subText
        // stays invisible once it has been hidden.
        if (subText.isEmpty()) {
            subTextTV.setVisibility(GONE);
        }
    }

    public void addTopLine() {
        topLineView.setVisibility(VISIBLE);
    }

    public void setNoteLabelListener(OnClickListener onClickListener) {
        noteLabelTV.setVisibility(VISIBLE);
        noteLabelTV.setOnClickListener(onClickListener);
    }

    public void setSponsorLogo(String logoURL) {
        sponsorLogoIV.setVisibility(VISIBLE);
        // Glide fetches the image from the URL and sets it into the logo view when it arrives.
        Glide.with(mContext).load(logoURL).into(sponsorLogoIV);
    }

    private void initializeViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_clickableitem, this);

        // Binding must follow inflation so the child views exist; it fills the @BindView fields
        // that the font calls below use.
        ButterKnife.bind(this, this);

        Typeface Lato = ResourcesCompat.getFont(context, R.font.lato_regular);
        mainTextTV.setTypeface(Lato);
        subTextTV.setTypeface(Lato);

        Typeface RightChevron = ResourcesCompat.getFont(context, R.font.tourneymachine_app);
        rightChevronTV.setTypeface(RightChevron);
        // The chevron text is a string resource drawn in the tourneymachine_app font set just
        // above.
        rightChevronTV.setText(R.string.tm_font_right_chevron);

        setBackgroundResource(R.color.white);
    }
}
