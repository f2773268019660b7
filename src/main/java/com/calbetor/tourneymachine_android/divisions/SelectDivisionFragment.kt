/*
 * Lists the current tournament's divisions as clickable rows, pushes a DivisionFragment for the
 * tapped one, and places ad banners. onCreateView builds nothing. The list and the ads are filled
 * only once onTournamentLoaded delivers a tournament. defineAdShowing adds the top banner only
 * when the base class decides that the bottom one shows.
 */
package com.calbetor.tourneymachine_android.divisions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.calbetor.tourneymachine_android.ads.AdsHelper
import com.calbetor.tourneymachine_android.ads.ScreenWithAds
import com.calbetor.tourneymachine_android.data.model.DivisionData
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.databinding.FragmentSelectDivisionBinding
import com.calbetor.tourneymachine_android.ui.base.SETTabFragment
import com.calbetor.tourneymachine_android.ui.customview.ClickableItemView

class SelectDivisionFragment : SETTabFragment() {

    private lateinit var binding: FragmentSelectDivisionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSelectDivisionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onTournamentLoaded(tournament: Tournament) {
        // Without a context, meaning the fragment is detached, this returns before calling super,
        // so nothing runs for that load, not even the base handling.
        val context = context ?: return
        super.onTournamentLoaded(tournament)

        fillDivisionList(context)

        defineAdShowing(binding.selectDivBottomAdLayout)
    }

    override fun getScreenName(): String {
        return "Division List"
    }

    override fun getScreenWithAds(): ScreenWithAds {
        return ScreenWithAds.SELECT_DIVISION
    }

    override fun defineAdShowing(adLayout: ComposeView): Boolean {
        // The base class's answer for the bottom layout decides the top banner and is also what
        // this method returns.
        val isShowing = super.defineAdShowing(adLayout)

        if (isShowing) {
            AdsHelper.showBannerAd(
                ScreenWithAds.SELECT_DIVISION_TOP,
                binding.selectDivTopAdLayout,
                currentTournament.id,
                currentTournament.sport
            )
        }

        return isShowing
    }

    private fun fillDivisionList(context: Context) {
        // Clears earlier rows so that a repeated tournament load rebuilds the list instead of
        // adding duplicates.
        binding.selectDivLinearLayout.removeAllViews()
        // The brackets flag is computed once from the tournament and used for every row, while the
        // standings flag comes from each division.
        val showBrackets = !currentTournament.hideBrackets
        currentTournament.getSortedDivisionEntries().forEach {
            // The entry key is what DivisionFragment receives as its division id.
            val key = it.key
            val value = it.value
            val divisionItemView = ClickableItemView(context).apply {
                mainText = value.name
                setOnClickListener {
                    // open the division only while the fragment is attached
                    if (isAdded) {
                        // Every division opens on its schedule tab, which DivisionFragment always
                        // includes, so that tab is always found.
                        addFragmentToStack(
                            DivisionFragment.newInstance(
                                key,
                                DivisionFragment.SCHEDULE,
                                showBrackets,
                                value.showStandings
                            )
                        )
                    }
                }
                loadData()
            }
            binding.selectDivLinearLayout.addView(divisionItemView)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SelectDivisionFragment {
            return SelectDivisionFragment()
        }

    }
}
