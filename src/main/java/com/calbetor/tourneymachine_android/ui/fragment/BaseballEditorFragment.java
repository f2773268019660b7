/*
 * Baseball editor. It fills the inherited score views plus the inning, the ball, strike and out
 * circles, and the base diamonds from a BaseballGameData and lets the user toggle them. On post,
 * it rebuilds a BaseballGameData from the views themselves. The views hold all the state: a circle
 * or diamond is on or off according to whether its background matches the off drawable, and top or
 * bottom of the inning follows from which batting arrow is visible. Circles in a row fill left to
 * right, and clearing a circle clears and disables those after it.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.domain.model.BaseballGameData;
import com.calbetor.tourneymachine_android.util.TextViewUtils;
import com.calbetor.tourneymachine_android.util.TmmStringUtils;

import java.util.Locale;

public class BaseballEditorFragment extends BaseEditorFragment {

    @BindView(R.id.inning_text) TextView inningTextTV;

    @BindView(R.id.ball_1_text) TextView ballOneTV;
    @BindView(R.id.ball_2_text) TextView ballTwoTV;
    @BindView(R.id.ball_3_text) TextView ballThreeTV;
    @BindView(R.id.strike_1_text) TextView strikeOneTV;
    @BindView(R.id.strike_2_text) TextView strikeTwoTV;
    @BindView(R.id.out_1_text) TextView outOneTV;
    @BindView(R.id.out_2_text) TextView outTwoTV;

    @BindView(R.id.away_batting_turn) ImageView awayBattingTurnTeamIV;
    @BindView(R.id.home_batting_turn) ImageView homeBattingTurnTeamIV;
    @BindView(R.id.inning_arrow) ImageView inningArrowIV;

    @BindView(R.id.first_base_ed) View firstBaseDiamond;
    @BindView(R.id.second_base_ed) View secondBaseDiamond;
    @BindView(R.id.third_base_ed) View thirdBaseDiamond;

    /**
     * The bundle becomes the arguments that BaseEditorFragment.onViewCreated reads, so its game
     * data must be a BaseballGameData.
     */
    public static Fragment newInstance(Bundle bundle) {
        BaseballEditorFragment baseballEditorFragment = new BaseballEditorFragment();
        baseballEditorFragment.setArguments(bundle);
        return baseballEditorFragment;
    }

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_baseball_editor, container, false);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Circles are disabled first so that updateBaseballCircles can re-enable only those next
        // to filled ones; the clicked-control step runs last, so the picker sees the scores
        // already shown.
        disableNotFirstInRowCircleButtons();
        BaseballGameData bGD = (BaseballGameData) mGameData;
        showScores(bGD.getAwayScore(), bGD.getHomeScore());
        showInningAndBattingData(bGD);
        updateBaseballCircles(bGD);
        updateBaseballDiamonds(bGD);
        showEffectOfClickedControlInEditorUI();
    }

    @OnClick({R.id.ball_1_text, R.id.ball_2_text, R.id.ball_3_text,
              R.id.strike_1_text, R.id.strike_2_text,
              R.id.out_1_text, R.id.out_2_text}) public void circleButtonClick(View view) {
        // Tapping an empty circle fills it, and an out also resets balls and strikes to none.
        // Tapping a filled circle clears it and everything to its right. Example: with two balls,
        // tapping ball 1 clears balls 1, 2 and 3 and disables balls 2 and 3.
        if (circleStateIsOff(view)) {
            fillCircle(view);
            if (circleIsAnOut(view)) {
                clearBallAndStrikeCircles();
                disableNotFirstBallStrikeCircleButtons();
            }
            changeAvailabilityOfCirclesToTheRight(view, true);  // enable
        } else {
            clearCircle(view);
            clearCirclesToTheRight(view);
            changeAvailabilityOfCirclesToTheRight(view, false); // disable
        }
        mSomeChangeMade = true;
    }

    @OnClick({R.id.first_base_ed, R.id.second_base_ed, R.id.third_base_ed}) public void baseDiamondClick(View view) {
        // Toggle: an empty diamond gets the occupied colour, and an occupied one gets the border
        // drawable back.
        int resource = diamondStateIsOff(view) ?
                R.color.man_on_base_bg_color : R.drawable.rectangle_border_diamond_big;
        view.setBackgroundResource(resource);
        mSomeChangeMade = true;
    }

    /**
     * Steps back half an inning: bottom becomes top of the same inning, top of inning n becomes
     * bottom of n-1, and top of the first inning stays put, so 3 top gives 2 bottom. Only the
     * inning and top/bottom of the temporary object are read.
     */
    @OnClick(2131362341) public void minusSignInningClick() {
        int inning = Integer.parseInt(currentInningNumber());
        String topBottom = currentTopBottom();
        if (topBottom.equals("b")) {
            topBottom = "t";
        } else if (inning > 1) {
            inning--;
            topBottom = "b";
        }
        showInningAndBattingData(new BaseballGameData("" + inning, "", "", topBottom, "", "", "", ""));
        mSomeChangeMade = true;
    }

    /**
     * Steps forward half an inning with no upper limit: 3 top gives 3 bottom, then 4 top.
     */
    @OnClick(2131362343) public void plusSignInningClick() {
        int inning = Integer.parseInt(currentInningNumber());
        String newTopBottom = "t";
        if (currentTopBottom().equals("t")) {
            newTopBottom = "b";
        } else {
            inning++;
        }
        showInningAndBattingData(new BaseballGameData("" + inning, "", "", newTopBottom, "", "", "", ""));
        mSomeChangeMade = true;
    }

    private void showInningAndBattingData(BaseballGameData bGD) {
        // The inning is formatted into the resource text; currentInningNumber later recovers it by
        // keeping only the digits of that text.
        inningTextTV.setText(String.format(Locale.US, getString(R.string.ls_current_inning), bGD.getInning()));
        // Any value other than "t" counts as the bottom half, with the home team batting.
        boolean awayBatting = bGD.getTopBottom().equals("t");
        awayBattingTurnTeamIV.setVisibility(awayBatting ? View.VISIBLE : View.INVISIBLE);
        homeBattingTurnTeamIV.setVisibility(awayBatting ? View.INVISIBLE : View.VISIBLE);
        inningArrowIV.setImageResource(awayBatting ? R.mipmap.ic_arrow_up : R.mipmap.ic_arrow_down);
    }

    /**
     * Counts are parsed as integers, so a non-numeric value throws NumberFormatException. Each
     * case falls through to the lower ones, so 3 balls fills balls 3, 2 and 1, while counts
     * outside the cases fill nothing. Filled circles re-enable the next circle in their row.
     */
    private void updateBaseballCircles(BaseballGameData bGD) {
        int balls   = Integer.parseInt(bGD.getBalls()),
            strikes = Integer.parseInt(bGD.getStrikes()),
            outs    = Integer.parseInt(bGD.getOuts());
        switch (balls) {
            case 3:
                fillCircle(ballThreeTV);
                ballThreeTV.setEnabled(true);
            case 2:
                fillCircle(ballTwoTV);
                ballThreeTV.setEnabled(true);
            case 1:
                fillCircle(ballOneTV);
                ballTwoTV.setEnabled(true);
        }
        switch (strikes) {
            case 2:
                fillCircle(strikeTwoTV);
                strikeTwoTV.setEnabled(true);
            case 1:
                fillCircle(strikeOneTV);
                strikeTwoTV.setEnabled(true);
        }
        switch (outs) {
            case 2:
                fillCircle(outTwoTV);
            case 1:
                fillCircle(outOneTV);
                outTwoTV.setEnabled(true);
        }
    }

    private void updateBaseballDiamonds(BaseballGameData bGD) {
        // Onbase is read as three characters for first, second and third base; '0' means empty,
        // any other character means occupied, and a string shorter than three throws.
        String oB = bGD.getOnbase();
        char firstB = oB.charAt(0), secB = oB.charAt(1), thirdB = oB.charAt(2);
        firstBaseDiamond.setBackgroundResource(firstB == '0'
                ? R.drawable.rectangle_border_diamond_big : R.color.man_on_base_bg_color);
        secondBaseDiamond.setBackgroundResource(secB == '0'
                ? R.drawable.rectangle_border_diamond_big : R.color.man_on_base_bg_color);
        thirdBaseDiamond.setBackgroundResource(thirdB == '0'
                ? R.drawable.rectangle_border_diamond_big : R.color.man_on_base_bg_color);
    }

    /**
     * Everything posted is read back from the views at this moment, not from mGameData.
     */
    @Override protected void postGameUpdate() {
        BaseballGameData editedBaseballData = editedBaseballData();
        mScoreboardEditorPresenter.postGameUpdate(mSport, mGameId, editedBaseballData);
    }

    /**
     * Left empty; closeButtonClick only calls pauseGame for the other-sports editor.
     */
    @Override protected void pauseGame() { }

    private String currentInningNumber() {
        return TmmStringUtils.stringWithOnlyNumericChars(inningTextTV.getText().toString());
    }

    private String currentTopBottom() {
        // Derived from the arrows set by showInningAndBattingData: a visible home arrow means
        // bottom.
        return homeBattingTurnTeamIV.getVisibility() == View.VISIBLE ? "b" : "t";
    }

    private String getOnBaseFromDiamonds() {
        // Gives '1' for each occupied base, so first and third occupied yields "101", the same
        // format updateBaseballDiamonds reads.
        int firstBase  = diamondStateIsOff(firstBaseDiamond)  ? '0' : '1',
            secondBase = diamondStateIsOff(secondBaseDiamond) ? '0' : '1',
            thirdBase  = diamondStateIsOff(thirdBaseDiamond)  ? '0' : '1';
        return (String.valueOf((char) firstBase)) + (String.valueOf((char) secondBase)) + (String.valueOf((char) thirdBase));
    }

    private String getOutsFromCircles() {
        // Relies on left-to-right filling: the rightmost filled circle sets the count, so out 2
        // being filled reports "2" whatever out 1 shows.
        if (circleStateIsOff(outTwoTV)) return circleStateIsOff(outOneTV) ? "0" : "1";
        else return "2";
    }

    private String getBallsFromCircles() {
        if (circleStateIsOff(ballThreeTV)) {
            if (circleStateIsOff(ballTwoTV)) return circleStateIsOff(ballOneTV) ? "0" : "1";
            else return "2";
        } else return "3";
    }

    private String getStrikesFromCircles() {
        if (circleStateIsOff(strikeTwoTV)) return circleStateIsOff(strikeOneTV) ? "0" : "1";
        else return "2";
    }

    private BaseballGameData editedBaseballData() {
        return new BaseballGameData(currentInningNumber(), homeTeamScoreTV.getText().toString(),
                awayTeamScoreTV.getText().toString(), currentTopBottom(), getOnBaseFromDiamonds(),
                getOutsFromCircles(), getBallsFromCircles(), getStrikesFromCircles());
    }

    /**
     * The starting state before the data is applied: only the first circle in each row can be
     * tapped.
     */
    private void disableNotFirstInRowCircleButtons() {
        disableNotFirstBallStrikeCircleButtons();
        outTwoTV.setEnabled(false);
    }

    private void disableNotFirstBallStrikeCircleButtons() {
        ballTwoTV.setEnabled(false);
        ballThreeTV.setEnabled(false);
        strikeTwoTV.setEnabled(false);
    }

    /**
     * Off means the background matches the white circle drawable; TextViewUtils does the actual
     * comparison.
     */
    private boolean circleStateIsOff(View view) {
        return stateIsOff(view, R.drawable.circle_number_white_ls);
    }

    private boolean diamondStateIsOff(View view) {
        return stateIsOff(view, R.drawable.rectangle_border_diamond_big);
    }

    private boolean stateIsOff(View view, int resToCompare) {
        return TextViewUtils.currentBGindicatesOffState(view, resToCompare, getContext());
    }

    private boolean circleIsAnOut(View view) {
        return view.getId() == R.id.out_1_text || view.getId() == R.id.out_2_text;
    }

    /**
     * The black drawable is what circleStateIsOff sees as on.
     */
    private void fillCircle(View view) {
        view.setBackgroundResource(R.drawable.circle_number_black_ls);
        ((TextView)view).setTextColor(getResources().getColor(R.color.bso_on_number_color));
    }

    private void clearCircle(View view) {
        view.setBackgroundResource(R.drawable.circle_number_white_ls);
        ((TextView)view).setTextColor(getResources().getColor(R.color.bso_off_number_color));
    }

    private void clearBallAndStrikeCircles() {
        clearCircle(ballOneTV);
        clearCircle(ballTwoTV);
        clearCircle(ballThreeTV);
        clearCircle(strikeOneTV);
        clearCircle(strikeTwoTV);
    }

    /**
     * Only ball 1, ball 2, strike 1 and out 1 have a circle to their right; other ids change
     * nothing. Disabling after ball 1 also disables ball 3, so the row cannot be resumed past a
     * gap.
     */
    private void changeAvailabilityOfCirclesToTheRight(View tappedView, boolean enable) {
        switch (tappedView.getId()) {
            case R.id.ball_1_text:
                ballTwoTV.setEnabled(enable);
                if (!enable) ballThreeTV.setEnabled(false);
                break;
            case R.id.ball_2_text:
                ballThreeTV.setEnabled(enable);
                break;
            case R.id.strike_1_text:
                strikeTwoTV.setEnabled(enable);
                break;
            case R.id.out_1_text:
                outTwoTV.setEnabled(enable);
                break;
        }
    }

    /**
     * Clearing ball 1 falls through to clear ball 3 as well, since both lie to its right.
     */
    private void clearCirclesToTheRight(View tappedView) {
        switch (tappedView.getId()) {
            case R.id.ball_1_text:
                clearCircle(ballTwoTV);
            case R.id.ball_2_text:
                clearCircle(ballThreeTV);
                break;
            case R.id.strike_1_text:
                clearCircle(strikeTwoTV);
                break;
            case R.id.out_1_text:
                clearCircle(outTwoTV);
                break;
        }
    }

}
