/*
 * Binds the views of the baseball score editor layout (scoreboard, inning controls, ball, strike
 * and out rows, base markers and an embedded close/post button group) to typed, non-null fields.
 * Callers either inflate the layout through one of the two inflate overloads or hand an already
 * inflated root to bind, and every path ends in bind. bind looks up each required view id in turn
 * and stops at the first one it cannot find, so an instance exists only when every lookup has
 * succeeded. The instance holds no other state than these view references.
 */
package com.calbetor.tourneymachine_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbetor.tourneymachine_android.R;

/**
 * Holds one reference per required view id plus the root, and implements ViewBinding so getRoot
 * can be handed to whatever hosts the layout.
 */
public final class FragmentBaseballEditorBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot. bind casts the view it receives to
   * RelativeLayout to fill this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView awayBattingTurn;

  @NonNull
  public final TextView awayTeamScore;

  @NonNull
  public final RelativeLayout awayTeamScoreLayout;

  @NonNull
  public final TextView ball1Text;

  @NonNull
  public final TextView ball2Text;

  @NonNull
  public final TextView ball3Text;

  @NonNull
  public final TableRow ballRow;

  @NonNull
  public final LinearLayout baseballArea;

  @NonNull
  public final FrameLayout basesContainer;

  @NonNull
  public final TableLayout basesLayoutEd;

  @NonNull
  public final TableLayout circleRows;

  /**
   * Holds a nested binding rather than a view: bind finds the included view by id and then binds
   * it with ViewClosePostButtonsBinding, so its buttons are reached through this object.
   */
  @NonNull
  public final ViewClosePostButtonsBinding closePostButtons;

  /**
   * The three base markers are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View firstBaseEd;

  @NonNull
  public final ImageView homeBattingTurn;

  @NonNull
  public final TextView homeTeamScore;

  @NonNull
  public final RelativeLayout homeTeamScoreLayout;

  @NonNull
  public final ImageView inningArrow;

  @NonNull
  public final RelativeLayout inningContainer;

  @NonNull
  public final TextView inningMinusSign;

  @NonNull
  public final TextView inningPlusSign;

  @NonNull
  public final TextView inningText;

  @NonNull
  public final TextView out1Text;

  @NonNull
  public final TextView out2Text;

  @NonNull
  public final TableRow outRow;

  @NonNull
  public final LinearLayout scoreboardLayout;

  @NonNull
  public final View secondBaseEd;

  @NonNull
  public final TextView strike1Text;

  @NonNull
  public final TextView strike2Text;

  @NonNull
  public final TableRow strikeRow;

  @NonNull
  public final View thirdBaseEd;

  private FragmentBaseballEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView awayBattingTurn, @NonNull TextView awayTeamScore,
      @NonNull RelativeLayout awayTeamScoreLayout, @NonNull TextView ball1Text,
      @NonNull TextView ball2Text, @NonNull TextView ball3Text, @NonNull TableRow ballRow,
      @NonNull LinearLayout baseballArea, @NonNull FrameLayout basesContainer,
      @NonNull TableLayout basesLayoutEd, @NonNull TableLayout circleRows,
      @NonNull ViewClosePostButtonsBinding closePostButtons, @NonNull View firstBaseEd,
      @NonNull ImageView homeBattingTurn, @NonNull TextView homeTeamScore,
      @NonNull RelativeLayout homeTeamScoreLayout, @NonNull ImageView inningArrow,
      @NonNull RelativeLayout inningContainer, @NonNull TextView inningMinusSign,
      @NonNull TextView inningPlusSign, @NonNull TextView inningText, @NonNull TextView out1Text,
      @NonNull TextView out2Text, @NonNull TableRow outRow,
      @NonNull LinearLayout scoreboardLayout, @NonNull View secondBaseEd,
      @NonNull TextView strike1Text, @NonNull TextView strike2Text, @NonNull TableRow strikeRow,
      @NonNull View thirdBaseEd) {
    this.rootView = rootView;
    this.awayBattingTurn = awayBattingTurn;
    this.awayTeamScore = awayTeamScore;
    this.awayTeamScoreLayout = awayTeamScoreLayout;
    this.ball1Text = ball1Text;
    this.ball2Text = ball2Text;
    this.ball3Text = ball3Text;
    this.ballRow = ballRow;
    this.baseballArea = baseballArea;
    this.basesContainer = basesContainer;
    this.basesLayoutEd = basesLayoutEd;
    this.circleRows = circleRows;
    this.closePostButtons = closePostButtons;
    this.firstBaseEd = firstBaseEd;
    this.homeBattingTurn = homeBattingTurn;
    this.homeTeamScore = homeTeamScore;
    this.homeTeamScoreLayout = homeTeamScoreLayout;
    this.inningArrow = inningArrow;
    this.inningContainer = inningContainer;
    this.inningMinusSign = inningMinusSign;
    this.inningPlusSign = inningPlusSign;
    this.inningText = inningText;
    this.out1Text = out1Text;
    this.out2Text = out2Text;
    this.outRow = outRow;
    this.scoreboardLayout = scoreboardLayout;
    this.secondBaseEd = secondBaseEd;
    this.strike1Text = strike1Text;
    this.strike2Text = strike2Text;
    this.strikeRow = strikeRow;
    this.thirdBaseEd = thirdBaseEd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentBaseballEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   * With attachToParent false, parent may be null.
   */
  @NonNull
  public static FragmentBaseballEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when the caller asked to attach. The parent is still handed
    // over so the root's layout parameters can be resolved against it, and the root is then added
    // explicitly below. This way root is always the inflated layout root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_baseball_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so inflating fails the same way as binding when the layout lacks any
    // required id.
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order and returns at the first failure. For example, if
   * ball_row were missing, the lookups for the six ids before it would succeed, id would be left
   * at R.id.ball_row, and the ids after it would never be checked.
   */
  @NonNull
  public static FragmentBaseballEditorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the failed lookup after a
    // break.
    int id;
    // Each null result breaks out of this block and skips the return. Control then falls through
    // to the exception below, which names the view that was not found.
    missingId: {
      id = R.id.away_batting_turn;
      // Searches the children of rootView for the id and returns null when no view carries it. A
      // view of the wrong type would fail at this assignment rather than come back as null.
      ImageView awayBattingTurn = ViewBindings.findChildViewById(rootView, id);
      if (awayBattingTurn == null) {
        break missingId;
      }

      id = R.id.away_team_score;
      TextView awayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamScore == null) {
        break missingId;
      }

      id = R.id.away_team_score_layout;
      RelativeLayout awayTeamScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamScoreLayout == null) {
        break missingId;
      }

      id = R.id.ball_1_text;
      TextView ball1Text = ViewBindings.findChildViewById(rootView, id);
      if (ball1Text == null) {
        break missingId;
      }

      id = R.id.ball_2_text;
      TextView ball2Text = ViewBindings.findChildViewById(rootView, id);
      if (ball2Text == null) {
        break missingId;
      }

      id = R.id.ball_3_text;
      TextView ball3Text = ViewBindings.findChildViewById(rootView, id);
      if (ball3Text == null) {
        break missingId;
      }

      id = R.id.ball_row;
      TableRow ballRow = ViewBindings.findChildViewById(rootView, id);
      if (ballRow == null) {
        break missingId;
      }

      id = R.id.baseball_area;
      LinearLayout baseballArea = ViewBindings.findChildViewById(rootView, id);
      if (baseballArea == null) {
        break missingId;
      }

      id = R.id.bases_container;
      FrameLayout basesContainer = ViewBindings.findChildViewById(rootView, id);
      if (basesContainer == null) {
        break missingId;
      }

      id = R.id.bases_layout_ed;
      TableLayout basesLayoutEd = ViewBindings.findChildViewById(rootView, id);
      if (basesLayoutEd == null) {
        break missingId;
      }

      id = R.id.circle_rows;
      TableLayout circleRows = ViewBindings.findChildViewById(rootView, id);
      if (circleRows == null) {
        break missingId;
      }

      // Only checks that the included root view exists. The nested bind below runs its own checks
      // and can throw for views missing inside the include.
      id = R.id.close_post_buttons;
      View closePostButtons = ViewBindings.findChildViewById(rootView, id);
      if (closePostButtons == null) {
        break missingId;
      }
      // Wraps the include's root view in its own binding before the remaining lookups continue.
      ViewClosePostButtonsBinding binding_closePostButtons = ViewClosePostButtonsBinding.bind(closePostButtons);

      id = R.id.first_base_ed;
      View firstBaseEd = ViewBindings.findChildViewById(rootView, id);
      if (firstBaseEd == null) {
        break missingId;
      }

      id = R.id.home_batting_turn;
      ImageView homeBattingTurn = ViewBindings.findChildViewById(rootView, id);
      if (homeBattingTurn == null) {
        break missingId;
      }

      id = R.id.home_team_score;
      TextView homeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamScore == null) {
        break missingId;
      }

      id = R.id.home_team_score_layout;
      RelativeLayout homeTeamScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamScoreLayout == null) {
        break missingId;
      }

      id = R.id.inning_arrow;
      ImageView inningArrow = ViewBindings.findChildViewById(rootView, id);
      if (inningArrow == null) {
        break missingId;
      }

      id = R.id.inning_container;
      RelativeLayout inningContainer = ViewBindings.findChildViewById(rootView, id);
      if (inningContainer == null) {
        break missingId;
      }

      id = R.id.inning_minus_sign;
      TextView inningMinusSign = ViewBindings.findChildViewById(rootView, id);
      if (inningMinusSign == null) {
        break missingId;
      }

      id = R.id.inning_plus_sign;
      TextView inningPlusSign = ViewBindings.findChildViewById(rootView, id);
      if (inningPlusSign == null) {
        break missingId;
      }

      id = R.id.inning_text;
      TextView inningText = ViewBindings.findChildViewById(rootView, id);
      if (inningText == null) {
        break missingId;
      }

      id = R.id.out_1_text;
      TextView out1Text = ViewBindings.findChildViewById(rootView, id);
      if (out1Text == null) {
        break missingId;
      }

      id = R.id.out_2_text;
      TextView out2Text = ViewBindings.findChildViewById(rootView, id);
      if (out2Text == null) {
        break missingId;
      }

      id = R.id.out_row;
      TableRow outRow = ViewBindings.findChildViewById(rootView, id);
      if (outRow == null) {
        break missingId;
      }

      id = R.id.scoreboard_layout;
      LinearLayout scoreboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardLayout == null) {
        break missingId;
      }

      id = R.id.second_base_ed;
      View secondBaseEd = ViewBindings.findChildViewById(rootView, id);
      if (secondBaseEd == null) {
        break missingId;
      }

      id = R.id.strike_1_text;
      TextView strike1Text = ViewBindings.findChildViewById(rootView, id);
      if (strike1Text == null) {
        break missingId;
      }

      id = R.id.strike_2_text;
      TextView strike2Text = ViewBindings.findChildViewById(rootView, id);
      if (strike2Text == null) {
        break missingId;
      }

      id = R.id.strike_row;
      TableRow strikeRow = ViewBindings.findChildViewById(rootView, id);
      if (strikeRow == null) {
        break missingId;
      }

      id = R.id.third_base_ed;
      View thirdBaseEd = ViewBindings.findChildViewById(rootView, id);
      if (thirdBaseEd == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws a ClassCastException if the root
      // is not a RelativeLayout, even though every child was found.
      return new FragmentBaseballEditorBinding((RelativeLayout) rootView, awayBattingTurn,
          awayTeamScore, awayTeamScoreLayout, ball1Text, ball2Text, ball3Text, ballRow,
          baseballArea, basesContainer, basesLayoutEd, circleRows, binding_closePostButtons,
          firstBaseEd, homeBattingTurn, homeTeamScore, homeTeamScoreLayout, inningArrow,
          inningContainer, inningMinusSign, inningPlusSign, inningText, out1Text, out2Text, outRow,
          scoreboardLayout, secondBaseEd, strike1Text, strike2Text, strikeRow, thirdBaseEd);
    }
    // Turns the numeric id into its full resource name, so the message names the missing view
    // instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
