/*
 * Lists recent tournaments under a fixed header row, or shows an empty-state row when there are
 * none, and forwards taps to a FindEventListener. Adapter position 0 is always the header, and
 * list index i sits at adapter position i + 1, so binding, click handling and removal all shift by
 * one. setTournaments must run before the RecyclerView asks for counts, because the backing list
 * is lateinit. Rows are removed through the three-dots popup, which drops the item locally and
 * then passes its id to the listener.
 */
package com.calbetor.tourneymachine_android.pickingtournaments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.data.model.SearchResult
import com.calbetor.tourneymachine_android.databinding.ViewEventsEmptyStateBinding
import com.calbetor.tourneymachine_android.databinding.ViewFindEventHeaderBinding
import com.calbetor.tourneymachine_android.databinding.ViewFindEventTournamentBinding
import com.calbetor.tourneymachine_android.domain.model.SportsEnum
import com.calbetor.tourneymachine_android.util.TmmStringUtils

class FindEventAdapter(
    private val context: Context,
    private val listener: FindEventListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        private const val HEADER = 1
        private const val TOURNAMENTS = 2
        private const val ZERO_TOURNAMENTS = 3
    }

    /**
     * Mutable copy of the last list given to setTournaments; removals edit it in place.
     */
    private lateinit var tournamentList: MutableList<SearchResult>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Any type other than the three constants throws, though getItemViewType only produces
        // those three.
        return when (viewType) {
            HEADER -> {
                val binding = ViewFindEventHeaderBinding.inflate(inflater, parent, false)
                ViewHolderHeader(binding, listener)
            }
            TOURNAMENTS -> {
                val binding = ViewFindEventTournamentBinding.inflate(inflater, parent, false)
                ViewHolderTournament(context, binding)
            }
            ZERO_TOURNAMENTS -> {
                val binding = ViewEventsEmptyStateBinding.inflate(inflater, parent, false)
                ViewHolderZeroTournaments(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolderTournament -> {
                // Adapter position 1 maps to list index 0 because the header takes position 0.
                holder.setTournamentData(tournamentList[position - 1])
            }
            is ViewHolderHeader, is ViewHolderZeroTournaments -> { /* Do nothing. */ }
        }
    }

    /**
     * Example: with three tournaments, positions 1 to 3 give TOURNAMENTS; with none, position 1
     * gives ZERO_TOURNAMENTS.
     */
    override fun getItemViewType(position: Int): Int {
        val positionIs1st = position == 0
        return run {
            val multipleTournaments = tournamentList.isNotEmpty()
            if (positionIs1st) {
                HEADER
            } else {
                if (multipleTournaments) TOURNAMENTS else ZERO_TOURNAMENTS
            }
        }
    }

    /**
     * Three tournaments give 4 rows, and an empty list still gives 2, so the empty-state row shows
     * under the header.
     */
    override fun getItemCount(): Int {
        val multipleTournaments = tournamentList.isNotEmpty()
        return if (multipleTournaments) {
            1 + tournamentList.size // HEADER + [events]
        } else {
            2 // HEADER + ZERO_TOURNAMENTS
        }
    }

    /**
     * Copies the input so later removals don't touch the caller's list, then redraws every row.
     */
    fun setTournaments(tournaments: List<SearchResult>) {
        tournamentList = tournaments.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Shows the remove menu anchored to the tapped view; tnmtPosition is a list index, not an
     * adapter position.
     */
    private fun onThreeDotsClick(v: View, tournamentId: String, tnmtPosition: Int) {
        val popUp = PopupMenu(context, v)
        val inflate = popUp.menuInflater
        inflate.inflate(R.menu.remove_menu, popUp.menu)
        popUp.setOnMenuItemClickListener { menuItem ->
            val id = menuItem.itemId
            if (id == R.id.remove_item) {
                val multipleTournaments = tournamentList.isNotEmpty()
                if (multipleTournaments) {
                    removeTournamentFromList(tnmtPosition, tournamentId)
                }
                // The remove item counts as handled even when nothing was removed; every other
                // item returns false.
                return@setOnMenuItemClickListener true
            }
            false
        }
        popUp.show()
    }

    /**
     * Example: list index 2 is adapter position 3, so the removal notifies position 3, and the
     * listener is told after the adapter is updated.
     */
    private fun removeTournamentFromList(tnmtPosition: Int, tournamentId: String) {
        tournamentList.removeAt(tnmtPosition)
        notifyItemRemoved(tnmtPosition + 1)

        listener.onTournamentRemovedFromRecents(tournamentId)
    }

    /**
     * Routes the header's three buttons to the matching listener callbacks by view id; the
     * listener parameter shadows the adapter's own.
     */
    inner class ViewHolderHeader(binding: ViewFindEventHeaderBinding, private val listener: FindEventListener): RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.findEventAtEvent.setOnClickListener(this)
            binding.findEventSearch.setOnClickListener(this)
            binding.findEventSearchRegOpen.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            when (v.id) {
                R.id.find_event_at_event -> { listener.onAtEventClick() }
                R.id.find_event_search -> { listener.onSearchEventClick() }
                R.id.find_event_search_reg_open -> { listener.onSearchEventWithRegOpenClick() }
            }
        }
    }

    inner class ViewHolderTournament(private val context: Context, private val binding: ViewFindEventTournamentBinding): RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * Set on each bind and read by onClick, so clicks depend on an earlier setTournamentData
         * call.
         */
        lateinit var tournament: SearchResult

        init {
            binding.root.setOnClickListener(this)
            binding.threeDots.setOnClickListener(this)
        }

        fun setTournamentData(t: SearchResult) {
            this.tournament = t

            Glide.with(context)
                .load(TmmStringUtils.getNormalizedUrl(t.logoUrl))
                .into(binding.tournamentLogo)
            binding.tournamentName.text = t.tournamentName

            val sport = t.sport
            binding.tournamentSportIcon.setText(SportsEnum.getSportIcon(sport))
            binding.tournamentSport.text = sport

            // Icons
            binding.tournamentDateIcon.text = context.getString(R.string.tm_font_si_schedule)
            binding.tournamentLocationIcon.text = context.getString(R.string.tm_font_si_map_mark)

            // Text
            binding.tournamentDate.text = t.eventDate
            binding.tournamentLocation.text = t.eventLocation

            // Registration Open?
            if (t.registrationOpen) { // Yes.
                binding.registrationLinearLayout.visibility = View.VISIBLE
                binding.tournamentRegistrationIcon.text = context.getString(R.string.tm_font_si_register)
                binding.tournamentRegistration.text = t.registrationDateRange
            } else { // No.
                binding.registrationLinearLayout.visibility = View.GONE
            }
        }

        override fun onClick(v: View) {
            // Read at click time so the index reflects rows removed since binding; subtracting one
            // turns it into a list index.
            val adapterPos = adapterPosition
            if (v == binding.root) {
                listener.onTournamentClick(tournament.tournamentId)
            } else if (v == binding.threeDots) {
                onThreeDotsClick(v, tournament.tournamentId, adapterPos - 1)
            }
        }
    }

    inner class ViewHolderZeroTournaments(binding: ViewEventsEmptyStateBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callbacks the host implements; the tournament callbacks receive the tournament's id.
     */
    interface FindEventListener {
        fun onAtEventClick()
        fun onSearchEventClick()
        fun onSearchEventWithRegOpenClick()
        fun onTournamentClick(tournamentId: String)
        fun onTournamentRemovedFromRecents(tournamentId: String)
    }
}
