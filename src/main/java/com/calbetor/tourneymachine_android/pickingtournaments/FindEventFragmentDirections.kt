/*
 * Builds the navigation action from the find-event screen to the search results screen, carrying
 * one integer search mode; callers get it only through the companion factory, which returns the
 * private action type behind NavDirections.
 */
package com.calbetor.tourneymachine_android.pickingtournaments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calbetor.tourneymachine_android.R

class FindEventFragmentDirections private constructor() {
  private data class ActionFindEventFragmentToSearchResultsFragment(
    public val searchRequestMode: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_findEventFragment_to_searchResultsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // This key must match the one SearchResultsFragmentArgs.fromBundle reads, or the
        // destination throws for a missing argument.
        result.putInt("search_request_mode", this.searchRequestMode)
        return result
      }
  }

  public companion object {
    public fun actionFindEventFragmentToSearchResultsFragment(searchRequestMode: Int): NavDirections
        = ActionFindEventFragmentToSearchResultsFragment(searchRequestMode)
  }
}
