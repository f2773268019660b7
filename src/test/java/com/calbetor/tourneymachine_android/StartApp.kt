/*
 * Runs the app end to end under Robolectric as a start command that checks nothing. It starts
 * StandInServer over the default data, points the app's host at it, and can record a recent
 * tournament before launching the activity the manifest marks as launcher. After settling, it
 * follows one hand-off to the next started activity, prints the visible texts, can step through
 * the bottom tabs, and writes a PNG. NATIVE graphics mode is what lets the final draw into a
 * Bitmap produce real pixels.
 */
package com.calbetor.tourneymachine_android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.calbetor.tourneymachine_android.data.model.SearchResult
import com.calbetor.tourneymachine_android.data.repository.CacheRepositoryV2Impl
import com.calbetor.tourneymachine_android.data.service.HostSelectionInterceptor
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.io.File

/**
 * The start command (README): Robolectric is the app's host. It starts the Application the
 * manifest names, launches the launcher activity, lets it settle (following it to the activity it
 * hands off to, if any), prints the screen's texts and saves a PNG of it to target/screen.png.
 * The app's services are the stand-in back end (stubs/standin), started on a free loopback port.
 * -Dstart.tournament=ID: the device has viewed that tournament before, so the app restores it;
 * each bottom tab is then chosen in turn and its texts printed.
 * Run it with: mvn -B test -Dtest=StartApp [-Dstart.tournament=1001]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // Unlike StandInRule, this serves the default data dir directly instead of a copy.
        val server = StandInServer.start(StandInServer.defaultDataDir(), 0)
        HostSelectionInterceptor.setDefaultHost(server.url())
        println("=== stand-in back end at ${server.url()} ===")
        // This must happen before the activity is built, so the app finds the tournament in its
        // recent list when it starts.
        System.getProperty("start.tournament")?.let { id ->
            CacheRepositoryV2Impl().addRecentTournament(
                SearchResult(id, id, "", "", server.servedDate("12/13/2026"), "", "", false, "")
            )
        }
        val app = RuntimeEnvironment.getApplication()
        // The launch intent comes from the package manager, so whichever activity the manifest
        // marks as launcher is the one started; the !! fails if there is none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
        // A var, because it is replaced when the launcher starts another activity.
        var activity = Robolectric.buildActivity(launcher, launch).setup().get()
        settle()
        // A launcher that hands off (the splash) is followed to the screen it started.
        shadowOf(activity).nextStartedActivity?.let { next ->
            @Suppress("UNCHECKED_CAST")
            val nextClass = Class.forName(next.component!!.className) as Class<out Activity>
            // Only one hop is followed; an activity that this one starts in turn is not.
            activity = Robolectric.buildActivity(nextClass, next).setup().get()
            settle()
        }
        val root = activity.window.decorView
        println("=== ${activity.javaClass.simpleName} ===")
        visibleTexts(root).forEach { println(it) }
        // The tab loop runs only when start.tournament is set and the activity has a bottom
        // navigation view.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
            ?.takeIf { System.getProperty("start.tournament") != null }?.menu?.let { tabs ->
                for (i in 0 until tabs.size()) {
                    // Setting selectedItemId selects the tab the way a tap on it would.
                    activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = tabs.getItem(i).itemId
                    settle()
                    println("=== tab ${tabs.getItem(i).title} ===")
                    val pages = (activity as FragmentActivity).supportFragmentManager
                        .findFragmentById(R.id.tabs_fragment)!!.childFragmentManager
                    // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, and
                    // here that id is taken to be the tab index; a page that was never created
                    // prints nothing.
                    pages.findFragmentByTag("f$i")?.view?.let { page -> visibleTexts(page).forEach { println(it) } }
                }
                // Returns to the first tab before the screenshot is taken.
                activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = tabs.getItem(0).itemId
                settle()
            }
        // The bitmap takes the laid-out decor view's size; createBitmap throws if the width or
        // height is zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The file goes under the working directory's target folder, which is created first if it
        // is missing.
        val png = File(System.getProperty("user.dir"), "target/screen.png").apply { parentFile!!.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot: $png ===")
        server.stop()
    }

    /**
     * Twenty rounds of advancing the looper 100 ms and sleeping 50 ms give about 2 s of looper
     * time and 1 s of wall time; this is a fixed wait, not a check of any condition.
     */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        Thread.sleep(50)
    }
}
