/*
 * Full-screen chooser for a single score, for either the away or the home team. The caller passes
 * the current score as the extra "bundle_away_score" or "bundle_home_score". That extra decides
 * which picker is shown and where its list starts. Tapping a number returns the value under the
 * same extra name with RESULT_OK. Tapping between the pickers closes the screen without setting a
 * result. The plus and minus signs scroll the visible picker by one position. onCreate must build
 * the lists before it scrolls them or wires the signs.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.tourneymachine_android.R;
import com.calbetor.tourneymachine_android.ui.adapter.ScorePickerAdapter;

public class ScorePickerActivity extends AppCompatActivity implements ScorePickerAdapter.ScoreSelectionListener {
  @BindView(R.id.away_score_picker)
  FrameLayout awayScorePicker;
  @BindView(R.id.home_score_picker)
  FrameLayout homeScorePicker;
  private RecyclerView mAwaySPNumbers;
  private RecyclerView mHomeSPNumbers;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Orientation is left unspecified on Android 8.0, portrait otherwise
    if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
      // The orientation request is made before super.onCreate.
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_score_picker);
    // The frames must be bound first, because setScorePickerLists searches inside them.
    ButterKnife.bind(this, this);
    setScorePickerLists();
    setHomeScorePickerClickListeners();
    if (getIntent().hasExtra("bundle_away_score")) {
      awayScorePicker.setVisibility(View.VISIBLE);
      homeScorePicker.setVisibility(View.GONE);
      mAwaySPNumbers.scrollToPosition(getScorePosition(getIntent().getStringExtra("bundle_away_score")));
    }
    // This check runs after the away check, so if both extras are present the home picker wins and
    // the away picker stays hidden.
    if (getIntent().hasExtra("bundle_home_score")) {
      awayScorePicker.setVisibility(View.GONE);
      homeScorePicker.setVisibility(View.VISIBLE);
      mHomeSPNumbers.scrollToPosition(getScorePosition(getIntent().getStringExtra("bundle_home_score")));
    }
  }

  /**
   *
   * @param whichTeam - Away vs. Home
   * @param number - picked score
   */
  @Override
  public void onScoreNumberSelected(String whichTeam, int number) {
    // For example, 7 becomes "7". The value travels back as a String, the same form in which
    // scores arrive.
    String snumber = "" + number;
    Intent data = new Intent();
    // Any team string other than "away" is treated as home.
    if (whichTeam.equals("away")) {
      data.putExtra("bundle_away_score", snumber);
    } else {
      data.putExtra("bundle_home_score", snumber);
    }
    setResult(Activity.RESULT_OK, data);
    finish();
  }

  @OnClick(R.id.between_pickers_area)
  public void betweenPickersAreaClick() {
    // No setResult call is made, so the caller receives the default canceled result.
    finish();
  }

  @OnClick(R.id.score_picker_plus_sign)
  public void scorePickerPlusSignClick(View view) {
    // the score picker frame layout sits three levels above the sign
    RecyclerView numberPicker = view.getParent().getParent().getParent().equals(homeScorePicker) ? mHomeSPNumbers : mAwaySPNumbers;
    LinearLayoutManager linearLayoutManager = (LinearLayoutManager)numberPicker.getLayoutManager();
    // Moves the list back one item and pins that item to the top. Under the 99 - score mapping in
    // getScorePosition, one position back is one point higher, for example from position 92 (score
    // 7) to 91 (score 8).
    linearLayoutManager.scrollToPositionWithOffset(linearLayoutManager.findFirstVisibleItemPosition() - 1, 0);
  }

  @OnClick(R.id.score_picker_minus_sign)
  public void scorePickerMinusSignClick(View view) {
    // the score picker frame layout sits three levels above the sign
    RecyclerView numberPicker = view.getParent().getParent().getParent().equals(homeScorePicker) ? mHomeSPNumbers : mAwaySPNumbers;
    LinearLayoutManager linearLayoutManager = (LinearLayoutManager)numberPicker.getLayoutManager();
    // One position forward is one point lower.
    linearLayoutManager.scrollToPositionWithOffset(linearLayoutManager.findFirstVisibleItemPosition() + 1, 0);
  }

  // Private methods

  private void setScorePickerLists() {
    // Both frames hold a list with the same id, so each lookup is scoped to its own frame.
    mAwaySPNumbers = awayScorePicker.findViewById(R.id.score_picker_numbers);
    mAwaySPNumbers.setHasFixedSize(true);
    // The team string given here is the one that onScoreNumberSelected receives back.
    ScorePickerAdapter awayAdapter = new ScorePickerAdapter("away", this);
    mAwaySPNumbers.setAdapter(awayAdapter);

    mHomeSPNumbers = homeScorePicker.findViewById(R.id.score_picker_numbers);
    mHomeSPNumbers.setHasFixedSize(true);
    ScorePickerAdapter homeAdapter = new ScorePickerAdapter("home", this);
    mHomeSPNumbers.setAdapter(homeAdapter);
  }

  /**
   * The view binding attaches the sign handlers to a single view per id, found anywhere in the
   * window. This method wires the signs inside the home frame directly, and they reach the same
   * two handlers.
   */
  private void setHomeScorePickerClickListeners() {
    View plusSign = homeScorePicker.findViewById(R.id.score_picker_plus_sign);
    plusSign.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        scorePickerPlusSignClick(view);
      }
    });

    View minusSign = homeScorePicker.findViewById(R.id.score_picker_minus_sign);
    minusSign.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        scorePickerMinusSignClick(view);
      }
    });
  }

  private int getScorePosition(String score) {
    // "-" stands for no score yet and maps to 0. Any other text must parse as an integer.
    int intScore = score.equals("-") ? 0 : Integer.parseInt(score);
    // For example, "7" gives position 92 and "-" gives position 99.
    return 99 - intScore;
  }


}
