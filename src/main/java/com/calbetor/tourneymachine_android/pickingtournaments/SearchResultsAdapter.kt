/*
 * Shows search results in a RecyclerView, one card per tournament with logo, name, sport, date,
 * location and an optional registration range, and reports taps through SearchResultsListener.
 * onBindViewHolder stores the row's id and result on the holder. The holder is registered as the
 * card's click listener and reads those fields when tapped. Icon font and icon glyphs are set once
 * per holder at creation, since they do not depend on row data.
 */
package com.calbetor.tourneymachine_android.pickingtournaments

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.data.model.SearchResult
import com.calbetor.tourneymachine_android.databinding.ViewSearchResultsItemBinding
import com.calbetor.tourneymachine_android.domain.model.SportsEnum
import com.calbetor.tourneymachine_android.util.TmmStringUtils

/**
 * The list is kept as given and the adapter offers no way to swap it, so new results need a new
 * adapter.
 */
class SearchResultsAdapter(
  private val resultsList: List<SearchResult>,
  private val registrationOnly: Boolean,
  private val context: Context,
  private val listener: SearchResultsListener
) : RecyclerView.Adapter<SearchResultsAdapter.ViewHolder>() {

  interface SearchResultsListener {
    fun onSearchResultClicked(tournamentId: String, searchResult: SearchResult)
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ViewHolder {
    val binding = ViewSearchResultsItemBinding.inflate(
      LayoutInflater.from(context),
      parent,
      false
    )
    return ViewHolder(context, binding, listener)
  }

  override fun onBindViewHolder(
    holder: ViewHolder,
    position: Int
  ) {
    val data = resultsList[position]
    // Both holder fields are filled here on every bind, before the row is visible, so a later tap
    // always finds them initialized.
    holder.tournamentId = data.tournamentId
    holder.setTournamentData(data)

    with(holder.binding) {
      // The URL is normalized first, and then Glide loads the logo asynchronously into the
      // ImageView.
      Glide.with(context)
          .load(TmmStringUtils.getNormalizedUrl(data.logoUrl))
          .into(tournamentLogo)

      tournamentName.text = data.tournamentName
      tournamentSportIcon.setText(SportsEnum.getSportIcon(data.sport))
      tournamentSport.text = data.sport
      tournamentDate.text = data.eventDate
      tournamentLocation.text = data.eventLocation

      // Shown only when both hold: for example, registrationOnly true with an empty range gives
      // false, so the registration row is hidden.
      val showRegistration =
          registrationOnly && data.registrationDateRange.isNotEmpty()
      // Visibility is set in both branches because holders are recycled; a holder that showed
      // registration must hide it when rebound to a row without it.
      registrationLinearLayout.visibility =
          if (showRegistration) View.VISIBLE else View.GONE
      if (showRegistration) {
        tournamentRegistration.text = data.registrationDateRange
      }
    }
  }

  override fun getItemCount(): Int {
    return resultsList.size
  }

  class ViewHolder(
    private val context: Context,
    val binding: ViewSearchResultsItemBinding,
    private val listener: SearchResultsListener
  ) : RecyclerView.ViewHolder(
      binding.root
  ), View.OnClickListener {
    /**
     * Reading either field before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var tournamentId: String
    lateinit var searchResult: SearchResult

    init {
      binding.searchResultLayout.setOnClickListener(this)
      val font =
        ResourcesCompat.getFont(context, R.font.si_play_icons_font)
      setFontIcons(font)
    }

    fun setTournamentData(data: SearchResult) {
      searchResult = data
    }

    /**
     * Reports the row this holder was last bound to, not the one it was created for.
     */
    override fun onClick(view: View) {
      listener.onSearchResultClicked(tournamentId, searchResult)
    }

    private fun setFontIcons(iconFontFamily: Typeface?) {
      binding.tournamentDateIcon.typeface = iconFontFamily
      binding.tournamentDateIcon.text =
        context.getString(R.string.tm_font_si_schedule)
      binding.tournamentLocationIcon.typeface = iconFontFamily
      binding.tournamentLocationIcon.text =
        context.getString(R.string.tm_font_si_map_mark)
      binding.tournamentRegistrationIcon.typeface = iconFontFamily
      binding.tournamentRegistrationIcon.text =
        context.getString(R.string.tm_font_si_register)
    }
  }
}
