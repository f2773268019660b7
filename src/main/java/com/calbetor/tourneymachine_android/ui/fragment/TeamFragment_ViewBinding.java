/*
 * Connects a TeamFragment to the views of its inflated layout and releases them again. The
 * constructor first lets the base binding handle inherited fields, then looks up each view by ID.
 * A missing view or a wrong type fails immediately, and the field name appears in the message. The
 * season item also gets a click listener that calls onSeasonItemClick. unbind clears every field
 * and that listener and then defers to the base.
 */
package com.calbetor.tourneymachine_android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.tourneymachine_android.R;

public class TeamFragment_ViewBinding extends TabFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind; becoming null marks the binding as cleared.
   */
  private TeamFragment target;

  /**
   * Kept separately so unbind can remove the click listener after target's field has been nulled.
   */
  private View seasonItemView;

  public TeamFragment_ViewBinding(final TeamFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mMainView = Utils.findRequiredView(source, R.id.fragment_mainLayout, "field 'mMainView'");
    target.mTeamHeaderBg = Utils.findRequiredViewAsType(source, R.id.team_header_bg, "field 'mTeamHeaderBg'", ImageView.class);
    target.mTeamLogo = Utils.findRequiredViewAsType(source, R.id.team_logo, "field 'mTeamLogo'", TextView.class);
    target.followTeamSwitch = Utils.findRequiredViewAsType(source, R.id.follow_team_switch, "field 'followTeamSwitch'", ComposeView.class);
    target.teamNameTV = Utils.findRequiredViewAsType(source, R.id.team_name_text, "field 'teamNameTV'", TextView.class);
    target.teamDivisionAndRecordTV = Utils.findRequiredViewAsType(source, R.id.team_division_record, "field 'teamDivisionAndRecordTV'", TextView.class);
    target.divisionNoteLL = Utils.findRequiredViewAsType(source, R.id.note_LL, "field 'divisionNoteLL'", LinearLayout.class);
    target.divisionNoteTV = Utils.findRequiredViewAsType(source, R.id.one_line_note_text, "field 'divisionNoteTV'", TextView.class);
    // This one view serves both as a field and as a click target, so it is looked up once and used
    // for both.
    view = Utils.findRequiredView(source, R.id.season_item_team, "field 'mSeasonsItemView' and method 'onSeasonItemClick'");
    target.mSeasonsItemView = view;
    seasonItemView = view;
    // A debouncing listener is used, so rapid repeated taps do not open the season page several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeasonItemClick();
      }
    });
    target.fullScheduleHeaderTV = Utils.findRequiredViewAsType(source, R.id.full_schedule_header, "field 'fullScheduleHeaderTV'", TextView.class);
    target.teamOuterLL = Utils.findRequiredViewAsType(source, R.id.team_outer_layout, "field 'teamOuterLL'", LinearLayout.class);
  }

  /**
   * Calling this a second time throws, because target is already null; the fields are nulled
   * before the base class clears its own bindings.
   */
  @Override
  public void unbind() {
    TeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainView = null;
    target.mTeamHeaderBg = null;
    target.mTeamLogo = null;
    target.followTeamSwitch = null;
    target.teamNameTV = null;
    target.teamDivisionAndRecordTV = null;
    target.divisionNoteLL = null;
    target.divisionNoteTV = null;
    target.mSeasonsItemView = null;
    target.fullScheduleHeaderTV = null;
    target.teamOuterLL = null;

    seasonItemView.setOnClickListener(null);
    seasonItemView = null;

    super.unbind();
  }
}
