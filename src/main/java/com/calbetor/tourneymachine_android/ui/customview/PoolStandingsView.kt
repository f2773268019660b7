/*
 * Builds a whole pool standings table. It fills the bound header row and the pool title, then
 * inflates one PoolStandingRowView per team id in the pool and appends it. Each row gets the
 * selected team id and whether its id is in followedTeams, so highlighting is decided row by row.
 */
package com.calbetor.tourneymachine_android.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TableLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.data.model.PoolData
import com.calbetor.tourneymachine_android.data.model.Tournament

import java.util.HashSet
import java.util.Locale

class PoolStandingsView : TableLayout {

    // region Views
    @BindView(R.id.teamHeaderRow)
    lateinit var poolStandingRowHeaderView: PoolStandingRowHeaderView

    @BindView(R.id.poolHeader)
    lateinit var poolHeader: TextView
    // endregion

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (!isInEditMode) {
            ButterKnife.bind(this, this)
        }
    }

    /**
     * Each call appends rows after any rows already in the table.
     */
    fun loadData(tournament: Tournament, poolId: String, selectedTeamId: String?, followedTeams: HashSet<String>) {
        val layoutInflater = LayoutInflater.from(context)
        poolStandingRowHeaderView.loadData(tournament, poolId)

        val pool = tournament.poolHash[poolId]

        poolHeader.text = resources.getString(R.string.team_header_standings,
                pool?.name?.uppercase(Locale.getDefault()))

        // The pool and its teamIDs list must exist and each id must be non-null; otherwise the !!
        // throws a NullPointerException.
        val teamIDs = pool?.teamIDs!!
        for (i in teamIDs.indices) {
            val poolStandingRowView = layoutInflater.inflate(R.layout.view_poolstandingrow, this, false) as PoolStandingRowView

            val teamId = teamIDs[i]!!
            poolStandingRowView.loadData(tournament, teamId, selectedTeamId, followedTeams.contains(teamId))
            // Rows alternate by position: i = 0 is white, 1 is light gray, 2 is white again.
            poolStandingRowView.setBackgroundResource(if (i % 2 == 0) R.color.white else R.color.light_gray_color)
            addView(poolStandingRowView)
        }
    }
}
