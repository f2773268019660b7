/*
 * Holds the single integer argument of the search results screen and moves it into and out of a
 * Bundle or a SavedStateHandle under the key search_request_mode. The argument is required, so
 * both factory methods throw IllegalArgumentException when the key is absent. The SavedStateHandle
 * path also rejects a stored null.
 */
package com.calbetor.tourneymachine_android.pickingtournaments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SearchResultsFragmentArgs(
  val searchRequestMode: Int
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("search_request_mode", this.searchRequestMode)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Stored as a boxed Int under the same key that fromSavedStateHandle reads back.
    result.set("search_request_mode", this.searchRequestMode)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SearchResultsFragmentArgs {
      // Sets the bundle's class loader so that values unparcelled from it resolve against this
      // app's classes.
      bundle.setClassLoader(SearchResultsFragmentArgs::class.java.classLoader)
      val __searchRequestMode : Int
      if (bundle.containsKey("search_request_mode")) {
        // getInt returns 0 for a missing key, so the containsKey check is what makes the argument
        // required.
        __searchRequestMode = bundle.getInt("search_request_mode")
      } else {
        throw IllegalArgumentException("Required argument \"search_request_mode\" is missing and does not have an android:defaultValue")
      }
      return SearchResultsFragmentArgs(__searchRequestMode)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SearchResultsFragmentArgs {
      val __searchRequestMode : Int?
      if (savedStateHandle.contains("search_request_mode")) {
        // Read as Int? because a present key can still hold null in a SavedStateHandle.
        __searchRequestMode = savedStateHandle["search_request_mode"]
        if (__searchRequestMode == null) {
          throw IllegalArgumentException("Argument \"search_request_mode\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"search_request_mode\" is missing and does not have an android:defaultValue")
      }
      // The null check above smart-casts the value to Int for the constructor.
      return SearchResultsFragmentArgs(__searchRequestMode)
    }
  }
}
