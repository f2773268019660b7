/*
 * Draws one team's roster as a table that scrolls sideways, inside a LinearLayout that hosts a
 * ComposeView. After inflation the ComposeView child is bound to a field, and loadData can only be
 * called after that. loadData looks up the team's athlete IDs and sets the Compose content.
 * RosterTable then draws a gray header row and one row per athlete with alternating backgrounds.
 * The header and the rows check the same visibility flags in the same order and use the same
 * widths, so the cells stay under their headings. If a tournament has no roster settings, nothing
 * is drawn and the case is logged.
 */
package com.calbetor.tourneymachine_android.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import butterknife.BindView
import butterknife.ButterKnife
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.data.model.AthleteData
import com.calbetor.tourneymachine_android.data.model.RosterSettings
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.util.CrashlyticsManager

/**
 * Takes the two-argument constructor, so the view can be inflated from XML with attributes.
 */
class RosterView constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Set only by ButterKnife.bind in onFinishInflate. If loadData runs before that, or in the
     * layout editor where binding is skipped, reading this field throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.composeView)
    lateinit var rosterTableLayout: ComposeView

    override fun onFinishInflate() {
        super.onFinishInflate()
        // isInEditMode is true in the IDE layout preview, so binding is skipped there and the
        // field stays unset.
        if (!isInEditMode) {
            ButterKnife.bind(this, this)
        }
    }

    /**
     * If teamID is null, missing from teamDataHash, or has no athletes, setContent is not called,
     * so any earlier table stays on screen. Otherwise each call replaces the whole Compose
     * content.
     */
    fun loadData(tournament: Tournament, teamID: String?) {
        val teamData = tournament.teamDataHash[teamID]
        val athletes = teamData?.athletes

        athletes?.let { array ->
            rosterTableLayout.setContent {
                // The tournament is captured by the content lambda. Later changes to the same
                // object only show up if something triggers a recomposition.
                RosterTable(array, tournament)
            }
        }
    }

    @Composable
    private fun RosterTable(athletes: Array<String>, tournament: Tournament) {
        val rosterSettings = tournament.rosterSettings
        // Returning early here composes nothing, not even the header. The tournament ID is logged
        // so the missing settings can be traced.
        if (rosterSettings == null) {
            CrashlyticsManager.log("RosterTable: rosterSettings is null, tournament ID = ${tournament.id}")
            return
        }

        // The scroll state is remembered across recompositions, so the sideways position survives
        // redraws. horizontalScroll lets the header and rows grow wider than the screen.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            RosterHeader(rosterSettings)

            athletes.forEachIndexed { index, athleteID ->
                val data = tournament.athleteHash[athleteID]
                // The index counts every ID in the array, including IDs with no entry in
                // athleteHash. For example, if the athlete at index 1 has no data, rows 0 and 2
                // are both white and end up next to each other.
                val evenRow = index % 2 == 0
                // data is null when athleteHash has no entry for the ID, and RosterRow then emits
                // nothing for it.
                RosterRow(data, rosterSettings, evenRow)
            }
        }
    }

    // Columns shown follow the tournament's roster settings
    @Composable
    private fun RosterHeader(rosterSettings: RosterSettings) {
        Row(
            modifier = Modifier
                .background(Color.Gray)
                .padding(4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The name column is always shown and is 120dp wide, matching the name cell that
            // RosterRow always draws.
            HeaderText(R.string.roster_name_field, 120.dp)
            if (rosterSettings.jerseyNumberVisible)
                HeaderText(R.string.roster_jersey_number_field)
            if (rosterSettings.addressVisible)
                HeaderText(R.string.roster_address_field, 80.dp)
            if (rosterSettings.cityVisible && rosterSettings.stateVisible)
                HeaderText(R.string.roster_city_state_field, 80.dp)
            if (rosterSettings.zipVisible)
                HeaderText(R.string.roster_zip_field)
            if (rosterSettings.schoolVisible)
                HeaderText(R.string.roster_school_field, 70.dp)
            if (rosterSettings.gpaVisible)
                HeaderText(R.string.roster_gpa_field)
            if (rosterSettings.graduationYearVisible)
                HeaderText(R.string.roster_graduation_year_field)
            if (rosterSettings.collegeCommitmentVisible)
                HeaderText(R.string.roster_college_commitment_field, 70.dp)
            if (rosterSettings.birthDateVisible)
                HeaderText(R.string.roster_bd_field, 100.dp)
            if (rosterSettings.heightVisible)
                HeaderText(R.string.roster_height_field, 60.dp)
            if (rosterSettings.weightVisible)
                HeaderText(R.string.roster_weight_field, 60.dp)
            if (rosterSettings.emailVisible)
                HeaderText(R.string.roster_email_field, 140.dp)
            if (rosterSettings.twitterHandleVisible)
                HeaderText(R.string.roster_twitter_handle_field, 90.dp)
            if (rosterSettings.mobilePhoneVisible)
                HeaderText(R.string.roster_mobile_phone_field, 100.dp)
            if (rosterSettings.positionVisible)
                HeaderText(R.string.roster_position_field)
            if (rosterSettings.batsVisible)
                HeaderText(R.string.roster_bats_field)
            if (rosterSettings.throwsVisible)
                HeaderText(R.string.roster_throws_field)
            if (rosterSettings.jerseySizeVisible)
                HeaderText(R.string.roster_jersey_size_field)
            if (rosterSettings.athleteIDVisible)
                HeaderText(R.string.roster_athlete_id_field, 140.dp)
        }
    }

    @Composable
    private fun RosterRow(data: AthleteData?, rosterSettings: RosterSettings, evenRow: Boolean) {
        // Everything sits inside this let block, so a null athlete adds no row and takes no
        // height.
        data?.let {
            Row(
                modifier = Modifier
                    .background(if (evenRow) Color.White else Color.LightGray)
                    .padding(4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The name is the only left-aligned cell. Every other cell uses RowText's centered
                // default.
                RowText(data.completeName(), 120.dp, TextAlign.Left)
                if (rosterSettings.jerseyNumberVisible)
                    RowText(data.jerseyNumber)
                if (rosterSettings.addressVisible)
                    RowText(data.address, 80.dp)
                if (rosterSettings.cityVisible && rosterSettings.stateVisible)
                    RowText(data.cityState, 80.dp)
                if (rosterSettings.zipVisible)
                    RowText(data.zip)
                if (rosterSettings.schoolVisible)
                    RowText(data.school, 70.dp)
                if (rosterSettings.gpaVisible)
                    RowText(data.gpa.toString())
                if (rosterSettings.graduationYearVisible)
                    RowText(data.graduationYear)
                if (rosterSettings.collegeCommitmentVisible)
                    RowText(data.collegeCommitment, 70.dp)
                if (rosterSettings.birthDateVisible)
                    // Keeps at most the first ten characters. A shorter birthDate is shown as it
                    // is.
                    RowText(data.birthDate.take(10), 100.dp)
                if (rosterSettings.heightVisible)
                    RowText(data.height, 60.dp)
                if (rosterSettings.weightVisible)
                    RowText(data.weight.toString(), 60.dp)
                if (rosterSettings.emailVisible)
                    RowText(data.email, 140.dp)
                if (rosterSettings.twitterHandleVisible)
                    RowText(data.twitterHandle, 90.dp)
                if (rosterSettings.mobilePhoneVisible)
                    RowText(data.mobilePhone, 100.dp)
                if (rosterSettings.positionVisible)
                    RowText(data.position)
                if (rosterSettings.batsVisible)
                    RowText(data.bats)
                if (rosterSettings.throwsVisible)
                    RowText(data.throws)
                if (rosterSettings.jerseySizeVisible)
                    RowText(data.jerseySize)
                if (rosterSettings.athleteIDVisible)
                    RowText(data.athleteID, 140.dp)
            }
        }
    }

    @Composable
    private fun HeaderText(resId: Int, width: Dp = 50.dp) {
        val string = stringResource(id = resId)
        // maxLines = 1 with the default overflow clips long labels instead of wrapping them, which
        // keeps the header one line high. Labels wider than their column are cut off.
        Text(
            text = string,
            modifier = Modifier
                .width(width),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }

    @Composable
    private fun RowText(text: String, width: Dp = 50.dp, align: TextAlign = TextAlign.Center) {
        Text(
            text = text,
            modifier = Modifier
                .width(width),
            color = Color.Gray,
            fontSize = 14.sp,
            textAlign = align,
            maxLines = 1
        )
    }
}
