/*
 * Lets the user edit the live-scoring settings of one game and hands an edited copy back to the
 * caller. The settings object arrives as an intent extra. Its runtime class decides everything
 * that follows: a BaseballGameSettings shows only the innings field, and any other object is
 * treated as OtherSportsGameSettings, which adds period length and clock direction. The count-up
 * and count-down TextViews form a two-sided switch. Their current background drawables are the
 * only record of the chosen direction, and saveSettingsData reads that record back. On save, a new
 * settings object is built from the fields and returned with RESULT_OK before the activity
 * finishes.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.domain.model.BaseballGameSettings;
import com.calbetor.tourneymachine_android.domain.model.OtherSportsGameSettings;
import com.calbetor.tourneymachine_android.util.TextViewUtils;

import java.io.Serializable;

public class LSGameSettingsActivity extends BaseActivity {

    @BindView(R.id.sport_name) TextView sportNameTV;
    @BindView(R.id.period_name) TextView periodNameTV;
    @BindView(R.id.time_based_settings_layout) LinearLayout timeBasedSettingsLayout;
    @BindView(R.id.periods_edit_text) EditText periodsEditText;
    @BindView(R.id.period_length_edit_text) EditText periodLengthEditText;
    @BindView(R.id.countup_switch) TextView countUpSwitch;
    @BindView(R.id.countdown_switch) TextView countDownSwitch;

    /**
     * Sport name from "bundle_sport". It fills the header and is copied into every settings object
     * rebuilt on save.
     */
    private String mSport;
    /**
     * Held as Object. Its class, not mSport, is what isBaseball tests, so it alone picks the
     * baseball or the time-based path.
     */
    private Object mGameSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_settings);
        setToolbarTitle(getString(R.string.ls_settings));

        mSport = getIntent().getStringExtra("bundle_sport");
        mGameSettings = getIntent().getSerializableExtra("bundle_game_settings");

        // Labels and visibility are set before the values are loaded. Without that, the time-based
        // block would not yet be hidden or shown for the right sport.
        setupSettingsItems();
        loadSettingsData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result is set before finish so the caller receives it. Every item, saved or not, is
        // still passed on to the superclass.
        if (item.getItemId() == R.id.save_item) {
            saveSettingsData();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.countup_switch)
    public void countUpSwitchClick(){
        // Clicking the side that is already on does nothing. Only an off side turns itself on and
        // the other side off, so the pair stays mutually exclusive.
        if (countUpIsOff()) {
            countUpSwitch.setBackgroundResource(R.drawable.switch_on_bg_left);
            countDownSwitch.setBackgroundResource(R.drawable.switch_off_bg_right);
            countUpSwitch.setTextColor(switchOnColor());
            countDownSwitch.setTextColor(switchOffColor());
        }
    }

    @OnClick(R.id.countdown_switch)
    public void countDownSwitchClick(){
        if (countDownIsOff()) {
            countUpSwitch.setBackgroundResource(R.drawable.switch_off_bg_left);
            countDownSwitch.setBackgroundResource(R.drawable.switch_on_bg_right);
            countUpSwitch.setTextColor(switchOffColor());
            countDownSwitch.setTextColor(switchOnColor());
        }
    }

    private void setupSettingsItems(){
        sportNameTV.setText(mSport);

        int periodNameResId = isBaseball() ? R.string.ls_bb_period_name : R.string.ls_tb_period_name;
        periodNameTV.setText(getString(periodNameResId));

        // Baseball has neither a period length nor a clock direction, so the whole time-based
        // block is hidden rather than left empty.
        timeBasedSettingsLayout.setVisibility(isBaseball() ? View.GONE : View.VISIBLE);
    }

    private void loadSettingsData(){
        if (isBaseball()) {
            periodsEditText.setText(((BaseballGameSettings)mGameSettings).getInnings());
        } else {
            periodsEditText.setText(otherSportsSettings().getPeriods());
            periodLengthEditText.setText(otherSportsSettings().getPeriodLength());
            // Restores the clock direction so the switch starts out matching the loaded settings.
            setClockCountSwitch();
        }
    }

    private void saveSettingsData(){
        // A fresh object is always built from the current field text, and the incoming
        // mGameSettings is never modified. For example, other-sports settings with 2 periods yield
        // a new OtherSportsGameSettings holding whatever the periods field now shows.
        Serializable settingsToSave = isBaseball() ? newBaseballGameSettings() : newOtherSportsGameSettings();
        Intent intent = new Intent();
        // Uses the same key that onCreate reads, so the caller can read the result back the way it
        // passed the input in.
        intent.putExtra("bundle_game_settings", settingsToSave);
        setResult(RESULT_OK, intent);
    }

    private boolean isBaseball(){
        // If the extra was missing, mGameSettings is null and this returns false, so the
        // other-sports path is taken.
        return mGameSettings instanceof BaseballGameSettings;
    }

    private BaseballGameSettings newBaseballGameSettings(){
        return new BaseballGameSettings(
                mSport,
                periodsEditText.getText().toString());
    }

    private OtherSportsGameSettings newOtherSportsGameSettings(){
        return new OtherSportsGameSettings(
                mSport,
                periodsEditText.getText().toString(),
                periodLengthEditText.getText().toString(),
                otherSportsSettings().getPeriodLabel(),
                countUpIsOff() ? "countdown" : "countup");
    }

    private OtherSportsGameSettings otherSportsSettings(){ return (OtherSportsGameSettings)mGameSettings; }

    private void setClockCountSwitch(){
        // Only the exact string "countup" lights the count-up side; any other value lights
        // count-down.
        boolean clockCountIsUp = otherSportsSettings().getClockCount().equals("countup");
        countUpSwitch.setBackgroundResource(clockCountIsUp ? R.drawable.switch_on_bg_left : R.drawable.switch_off_bg_left);
        countDownSwitch.setBackgroundResource(clockCountIsUp ? R.drawable.switch_off_bg_right : R.drawable.switch_on_bg_right);
        countUpSwitch.setTextColor(clockCountIsUp ? switchOnColor() : switchOffColor());
        countDownSwitch.setTextColor(clockCountIsUp ? switchOffColor() : switchOnColor());
    }

    private boolean countUpIsOff(){
        // On or off is inferred by comparing the view's current background with the given off
        // drawable. This holds only while the click handlers and setClockCountSwitch set exactly
        // these drawable ids.
        return TextViewUtils.currentBGindicatesOffState(countUpSwitch, R.drawable.switch_off_bg_left, this);
    }

    private boolean countDownIsOff(){
        return TextViewUtils.currentBGindicatesOffState(countDownSwitch, R.drawable.switch_off_bg_right, this);
    }

    private int switchOnColor(){
        return TextViewUtils.switchOnColor(this);
    }

    private int switchOffColor(){
        return TextViewUtils.switchOffColor(this);
    }

}
