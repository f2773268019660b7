/*
 * Checks the PLACES tab of a restored tournament under Robolectric. It covers the complex list and
 * its map markers, a complex's facilities, directions and notes, a facility's games day by day,
 * and sponsor pins that depend on remote config and on the tournament's ShowAds. openPlaces makes
 * the tournament recent before MainActivity starts, so the app opens on it. Screens pushed on top
 * are found as the last child fragment of the tabs fragment. Map checks read the GoogleMap handed
 * to getMapAsync, and StoreGeocoder answers the address look-ups for the sponsor's stores.
 */
package com.calbetor.tourneymachine_android.places

import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.StandInRule
import com.calbetor.tourneymachine_android.clickText
import com.calbetor.tourneymachine_android.main.MainActivity
import com.calbetor.tourneymachine_android.ui.customview.ClickableItemView
import com.calbetor.tourneymachine_android.ui.shared.TournamentNoteFragment
import com.calbetor.tourneymachine_android.visibleTexts
import com.calbetor.tourneymachine_android.waitUntil
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class PlacesTest {
    /**
     * JUnit finds the rule through the annotated getter, and each test gets a new one.
     */
    @get:Rule
    val standIn = StandInRule()

    private lateinit var activity: MainActivity

    // Remote values live in a process-wide config: none are left for other tests.
    @After
    fun clearRemoteValues() = FirebaseRemoteConfig.getInstance().setRemoteValuesForTest(emptyMap())

    /**
     * The tabs fragment's last child is the screen pushed most recently; the result is null when
     * the tabs fragment has no children.
     */
    private fun pushed(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.tabs_fragment)!!
        .childFragmentManager.fragments.lastOrNull()

    private fun <T : Fragment> waitForPushed(type: Class<T>): T {
        // Waits for both the type and the resumed state, so a screen still being added is not
        // returned.
        waitUntil { type.isInstance(pushed()) && pushed()!!.isResumed }
        return type.cast(pushed())
    }

    /** Restores tournament [id] and opens its PLACES tab once the complexes are listed. */
    private fun openPlaces(id: String): PlacesFragment {
        standIn.makeRecent(id)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the bottom navigation item opens the PLACES tab.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.places_item
        waitUntil { rows().isNotEmpty() }
        val tabs = activity.supportFragmentManager.findFragmentById(R.id.tabs_fragment)!!
        // first throws if no PlacesFragment is among the tab children.
        return tabs.childFragmentManager.fragments.first { it is PlacesFragment } as PlacesFragment
    }

    private fun rows(): List<ClickableItemView> {
        // Before the list exists this returns empty, so waitUntil keeps polling; every child must
        // be a ClickableItemView or the cast fails.
        val list = activity.findViewById<ViewGroup>(R.id.complexLL) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) as ClickableItemView }
    }

    /** The stand-in map that [fragment]'s map fragment [mapId] hands out. */
    private fun map(fragment: Fragment, mapId: Int): GoogleMap {
        // getMapAsync may call back later, so the map is captured in a local and awaited.
        var map: GoogleMap? = null
        (fragment.childFragmentManager.findFragmentById(mapId) as SupportMapFragment)
            .getMapAsync(OnMapReadyCallback { map = it })
        waitUntil { map != null }
        return map!!
    }

    /**
     * Turns each marker into title to (latitude to longitude), in the order getMarkers lists them.
     */
    private fun GoogleMap.pins() = getMarkers().map { it.title to it.position.let { p -> p.latitude to p.longitude } }

    @Test
    fun listsTheComplexesWithAMarkerEach() {
        val places = openPlaces("1001")
        assertEquals(listOf("Old Settlers Park", "Brushy Creek Ballpark"), rows().map { it.mainText })
        val map = map(places, R.id.places_map)
        val markers = listOf("Old Settlers Park" to (30.5364 to -97.6295), "Brushy Creek Ballpark" to (30.5154 to -97.7328))
        waitUntil { map.getMarkers().isNotEmpty() }
        assertEquals(markers, map.pins())
        // The camera centres on the first complex at zoom 12.
        assertEquals(LatLng(30.5364, -97.6295), map.getCameraTarget())
        assertEquals(12f, map.getCameraZoom())

        // A reload draws the same markers, not a second set.
        standIn.edit("tournaments/1001.json") { it.replace("Brushy Creek Ballpark", "Brushy Creek Fields") }
        // Reloads the tournament whose served data was just edited.
        places.triggerRefresh()
        waitUntil { "Brushy Creek Fields" in rows().map { it.mainText } }
        // There are still two pins: the first is unchanged and the second is renamed at the same
        // position, so the old set was replaced.
        assertEquals(listOf(markers[0], "Brushy Creek Fields" to markers[1].second), map.pins())
    }

    @Test
    fun aComplexOpensWithItsFacilitiesAndDirectionsStartTheMapsIntent() {
        openPlaces("1001")
        rows().first { it.mainText == "Old Settlers Park" }.performClick()
        val complex = waitForPushed(ComplexFragment::class.java)
        // Waits for the last facility before reading the whole list.
        waitUntil { "Field 2" in visibleTexts(complex.requireView()) }
        assertEquals(
            listOf("Old Settlers Park", "3300 E Palm Valley Blvd", "Round Rock, TX 78665", "Directions", "Field 1", "Field 2", "Note"),
            visibleTexts(complex.requireView())
        )
        val map = map(complex, R.id.complexMap)
        waitUntil { map.getMarkers().isNotEmpty() }
        assertEquals(listOf("Old Settlers Park" to (30.5364 to -97.6295)), map.pins())

        complex.requireView().findViewById<View>(R.id.llComplexDirection).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The directions intent is a maps URL with an empty start and the complex's coordinates as
        // its destination.
        assertEquals("http://maps.google.com/maps?saddr=&daddr=30.5364,-97.6295", opened.dataString)

        // Only Field 2 has a note; its label opens it.
        complex.requireView().findViewById<ViewGroup>(R.id.llFacility).getChildAt(1).findViewById<View>(R.id.clickableItemNote).performClick()
        val note = waitForPushed(TournamentNoteFragment::class.java)
        // The note's text ends with a line break.
        assertEquals(listOf("Field 2 has no lights.\n"), visibleTexts(note.requireView()))
    }

    @Test
    fun aFacilityListsItsGamesDateByDate() {
        openPlaces("1001")
        rows().first { it.mainText == "Brushy Creek Ballpark" }.performClick()
        val complex = waitForPushed(ComplexFragment::class.java)
        waitUntil { "Stadium" in visibleTexts(complex.requireView()) }
        // The first facility row opens FacilityFragment.
        complex.requireView().findViewById<ViewGroup>(R.id.llFacility).getChildAt(0).performClick()
        val facility = waitForPushed(FacilityFragment::class.java)

        // Facility 421: game 111 on 12/12, then 107-109 on 12/13.
        val teams = setOf("Round Rock Rattlers", "Cedar Park Comets", "Georgetown Eagles", "Pflugerville Panthers", "Taylor Ducks", "Manor Mustangs")
        waitUntil { "Taylor Ducks" in visibleTexts(facility.requireView()) }
        // Only team names are kept, in screen order, so the order of the games is checked too.
        assertEquals(listOf("Taylor Ducks", "Manor Mustangs"), visibleTexts(facility.requireView()).filter { it in teams })
        // Next moves to the following date that has games.
        clickText(facility.requireView(), "Next")
        waitUntil { "Georgetown Eagles" in visibleTexts(facility.requireView()) }
        assertEquals(
            listOf("Round Rock Rattlers", "Cedar Park Comets", "Georgetown Eagles", "Pflugerville Panthers", "Round Rock Rattlers"),
            visibleTexts(facility.requireView()).filter { it in teams }
        )
    }

    @Test
    @Config(shadows = [StoreGeocoder::class])
    fun sponsorPinsShowOnlyWhenRemoteConfigAndTheTournamentAllowThem() {
        // The sponsor's logo (the pins' icon) as a file; StoreGeocoder gives each store's address.
        val logo = File("src/main/res/mipmap/ic_launcher.png").absoluteFile.toURI().toString()
        standIn.edit("tournaments/1001.json") {
            // The logo goes into the empty IconUrl and ShowAds is turned off, so the first load
            // shows no ads.
            it.replace("\"IconUrl\": \"\"", "\"IconUrl\": \"$logo\"").replace("\"ShowAds\": true", "\"ShowAds\": false")
        }
        // Sponsoring stays on in remote config until the last part of the test clears it.
        FirebaseRemoteConfig.getInstance().setRemoteValuesForTest(mapOf("sponsoring_enabled" to "true"))
        // Counts GET requests for the sponsor locations list; the recorded request strings start
        // with the method and path.
        fun sponsorListReads() = standIn.server.requests().count { it.startsWith("GET /Sponsor/SponsorLocations.txt") }

        // Sponsoring on, but the tournament shows no ads: the complexes only.
        val places = openPlaces("1001")
        val map = map(places, R.id.places_map)
        val help = places.requireView().findViewById<View>(R.id.sponsor_pins_help)
        // Only the two complex markers appear, and the sponsor list is never fetched.
        waitUntil { map.getMarkers().size == 2 }
        assertEquals(listOf("Old Settlers Park", "Brushy Creek Ballpark"), rows().map { it.mainText })
        assertEquals(View.GONE, help.visibility)
        assertEquals(0, sponsorListReads())

        // With ads: the sponsor's row, and a pin for each of its stores within 50 km of the first
        // complex (the list's fifth Texas store, in Houston, is not).
        standIn.edit("tournaments/1001.json") { it.replace("\"ShowAds\": false", "\"ShowAds\": true") }
        places.triggerRefresh()
        // Six markers: the two complexes and four stores.
        waitUntil { map.getMarkers().size == 6 }
        assertEquals("Lone Star Burgers", rows().last().mainText)
        assertEquals("Pins with a logo show Lone Star Burgers locations.", visibleTexts(places.requireView()).first())
        val stores = listOf(30.5230 to -97.6890, 30.5087 to -97.6789, 30.4383 to -97.6200, 30.6327 to -97.6779)
        // The pins after the two complexes are compared as sets, so the order of the store pins is
        // not checked.
        assertEquals(stores.map { "Lone Star Burgers" to it }.toSet(), map.pins().drop(2).toSet())
        // distinct folds all store pins into one pair: each has StoreGeocoder's address as its
        // snippet and the logo as its icon.
        assertEquals(listOf("1 Burger Way" to true), map.getMarkers().drop(2).map { it.snippet to it.hasIcon() }.distinct())
        // The list was fetched only once.
        assertEquals(1, sponsorListReads())
        rows().last().performClick()
        // The sponsor row opens the sponsor's web address.
        assertEquals("https://sponsor.example/lonestarburgers", shadowOf(activity).nextStartedActivity.dataString)

        // Sponsoring off in remote config: no sponsor row, help or pins.
        FirebaseRemoteConfig.getInstance().setRemoteValuesForTest(emptyMap())
        // With the flag cleared, a refresh removes the sponsor row, its pins and the help text.
        places.triggerRefresh()
        waitUntil { rows().size == 2 }
        assertEquals(2, map.getMarkers().size)
        assertEquals(View.GONE, help.visibility)
    }
}

/**
 * Answers every address look-up with "1 Burger Way". Robolectric's own ShadowGeocoder keeps its
 * results per Geocoder, and the app makes its own.
 */
@Implements(Geocoder::class)
class StoreGeocoder {
    /**
     * Replaces only the four-argument getFromLocation that reports through a GeocodeListener; the
     * listener is called at once, on the caller's thread, with a single address.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(mutableListOf(Address(Locale.US).apply { setAddressLine(0, "1 Burger Way") }))
}
