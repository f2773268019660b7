/*
 * Fills the header row of a pool standings table. After inflation it binds its column header
 * views. loadData then copies three column titles from the tournament and hides the columns that
 * the pool's division switches off.
 */
package com.calbetor.tourneymachine_android.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.TableRow
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.data.model.DivisionData
import com.calbetor.tourneymachine_android.data.model.PoolData
import com.calbetor.tourneymachine_android.data.model.Tournament

class PoolStandingRowHeaderView : TableRow {

    // region Views
    @BindView(R.id.pointsHeader)
    lateinit var pointsTextView: TextView

    @BindView(R.id.scoreDifferentialHeader)
    lateinit var scoreDiffTextView: TextView

    @BindView(R.id.scoresForHeader)
    lateinit var scoresForTextView: TextView

    @BindView(R.id.scoresAgainstHeader)
    lateinit var scoresAgainstTextView: TextView

    @BindView(R.id.tiesHeader)
    lateinit var tiesTextView: TextView
    // endregion

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (!isInEditMode) {
            // Binding is skipped in the layout editor, so the lateinit header fields stay unset
            // there and loadData would throw if it ran.
            ButterKnife.bind(this, this)
        }
    }

    fun loadData(tournament: Tournament, poolId: String?) {
        val pool = tournament.poolHash[poolId]
        // When the pool is missing, the template yields the key "null"; if no division is found,
        // no column is hidden.
        val division = tournament.divisionHash["${pool?.divisionID}"]

        scoreDiffTextView.text = tournament.scoreDifferentialHeader
        scoresAgainstTextView.text = tournament.scoresAgainstHeader
        scoresForTextView.text = tournament.scoresForHeader

        // This block only ever sets GONE, so a column whose flag is true keeps whatever visibility
        // it already had.
        division?.run {
            if (!showTies) {
                tiesTextView.visibility = GONE
            }

            if (!showPoints) {
                pointsTextView.visibility = GONE
            }

            if (!showScoresAgainst) {
                scoresAgainstTextView.visibility = GONE
            }

            if (!showScoreDifferential) {
                scoreDiffTextView.visibility = GONE
            }

            if (!showScoresFor) {
                scoresForTextView.visibility = GONE
            }
        }
    }
}
