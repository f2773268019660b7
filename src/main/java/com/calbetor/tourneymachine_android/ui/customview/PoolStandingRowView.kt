/*
 * Shows one team's line in a pool standings table: its name and pool results, with columns hidden
 * according to the team's division. loadData first stores the followed and selected state in
 * fields, then writes each cell through setTextFor. setTextFor reads those fields to bold or
 * colour the text, so the fields must be set before any cell is written. Tapping the name posts a
 * ShowTeamEvent on the default EventBus.
 */
package com.calbetor.tourneymachine_android.ui.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TableRow
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.data.model.DivisionData
import com.calbetor.tourneymachine_android.data.model.TeamData
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.event.ShowTeamEvent
import com.calbetor.tourneymachine_android.util.CrashlyticsManager

import org.greenrobot.eventbus.EventBus

class PoolStandingRowView : TableRow {
    // region Views
    @BindView(R.id.lossesTextView)
    lateinit var lossesTextView: TextView

    @BindView(R.id.winsTextView)
    lateinit var winsTextView: TextView

    @BindView(R.id.tiesTextView)
    lateinit var tiesTextView: TextView

    @BindView(R.id.pointsTextView)
    lateinit var pointsTextView: TextView

    @BindView(R.id.team_name_text)
    lateinit var teamTextView: TextView

    @BindView(R.id.scoreDiffTextView)
    lateinit var scoreDiffTextView: TextView

    @BindView(R.id.scoresForTextView)
    lateinit var scoresForTextView: TextView

    @BindView(R.id.scoresAgainstTextView)
    lateinit var scoresAgainstTextView: TextView
    // endregion

    private var selectedTeamId: String? = null
    /**
     * Read by changeStyleIfApplies: when true, every cell written afterwards is made bold.
     */
    private var teamIsFollowed: Boolean = false
    /**
     * Compared with selectedTeamId to pick the accent colour, and sent in ShowTeamEvent when the
     * name is tapped.
     */
    private var teamId = ""

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (!isInEditMode) {
            ButterKnife.bind(this, this)
        }
    }

    fun loadData(tournament: Tournament, teamId: String, selectedTeamId: String?, teamIsFollowed: Boolean) {
        val team = tournament.teamDataHash[teamId]

        try {
            // A team missing from teamDataHash gives the key "null", so normally no division is
            // found and no column is hidden.
            val division = tournament.divisionHash["${team?.divisionId}"]

            division?.run {
                if (!showTies) {
                    tiesTextView.visibility = GONE
                }

                if (!showPoints) {
                    pointsTextView.visibility = GONE
                }

                if (!showScoreDifferential) {
                    scoreDiffTextView.visibility = GONE
                }

                if (!showScoresAgainst) {
                    scoresAgainstTextView.visibility = GONE
                }

                if (!showScoresFor) {
                    scoresForTextView.visibility = GONE
                }
            }

            this.teamIsFollowed = teamIsFollowed
            this.teamId = teamId
            this.selectedTeamId = selectedTeamId

            setTextFor(teamTextView, getTeamName(team, tournament.showTeamCityState))
            // The listener reads the teamId field at tap time, so it sends the id from the latest
            // loadData call.
            teamTextView.setOnClickListener {
                EventBus.getDefault().post(ShowTeamEvent(this@PoolStandingRowView.teamId))
            }

            // With no team found, the name cell is set to an empty string and the stat cells keep
            // their layout text.
            team?.run {
                setTextFor(winsTextView, winsPool)
                setTextFor(lossesTextView, lossesPool)
                setTextFor(tiesTextView, tiesPool)
                setTextFor(pointsTextView, pointsPool)
                setTextFor(scoreDiffTextView, scoreDifferentialPool)
                setTextFor(scoresAgainstTextView, scoreAgainstPool)
                setTextFor(scoresForTextView, scoreForPool)
            }
        } catch (e: NullPointerException) {
            CrashlyticsManager.logException(e)
            CrashlyticsManager.log("PoolStandingRowView.loadData Tournament ID = ${tournament.id} | Team ID = $teamId")
        }
    }

    /**
     * Example: name Hawks, city Austin, state TX gives "Hawks (Austin, TX)". An empty state gives
     * "Hawks (Austin)". An empty city or showCityState false gives just "Hawks", and a null team
     * gives an empty string.
     */
    private fun getTeamName(team: TeamData?, showCityState: Boolean): String {
        if (team != null) {
            if (team.city.isNotEmpty()) {
                if (showCityState) {
                    return team.name + " (" + team.city + ", ".takeIf { team.state.isNotEmpty() }.orEmpty() + team.state + ")"
                } else {
                    return team.name
                }
            } else {
                return team.name
            }
        }

        return ""
    }

    private fun setTextFor(tv: TextView, text: String) {
        tv.text = text
        changeStyleIfApplies(tv)
    }

    private fun setTextFor(tv: TextView, value: Int) {
        tv.text = value.toString()
        changeStyleIfApplies(tv)
    }

    private fun changeStyleIfApplies(tv: TextView) {
        if (teamIsFollowed) {
            tv.setTypeface(tv.typeface, Typeface.BOLD)
        }

        // Both styles can apply to one cell; a null selectedTeamId never matches, not even the
        // empty default teamId.
        if (selectedTeamId != null && selectedTeamId == teamId) {
            tv.setTextColor(resources.getColor(R.color.accent_color))
        }
    }
}
