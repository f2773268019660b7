/*
 * StandInRule gives each test its own StandInServer over a temporary copy of the default data, so
 * edit can change files without affecting other tests. It also resets global state that the app
 * keeps across Robolectric tests. waitUntil is the polling loop that tests use while answers come
 * back on other threads.
 */
package com.calbetor.tourneymachine_android

import android.os.Looper
import com.calbetor.tourneymachine_android.data.model.SearchResult
import com.calbetor.tourneymachine_android.data.repository.CacheRepositoryV2Impl
import com.calbetor.tourneymachine_android.data.service.HostSelectionInterceptor
import org.greenrobot.eventbus.EventBus
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * Starts the stand-in back end on a free loopback port, over a copy of its data that a test may
 * change, and points every API client of the app at it; afterwards stops it and Koin (which each
 * Robolectric test's Application starts again).
 */
class StandInRule : ExternalResource() {
    lateinit var server: StandInServer
    private lateinit var data: File

    override fun before() {
        data = Files.createTempDirectory("standin").toFile()
        StandInServer.defaultDataDir().copyRecursively(data)
        // Port 0 asks for any free port; server.url() then reports the port that was chosen.
        server = StandInServer.start(data, 0)
        // This must come after start, because the URL is known only once the server runs.
        HostSelectionInterceptor.setDefaultHost(server.url())
        // A fresh default EventBus: earlier tests' activities are never stopped, so their screens
        // would stay subscribed to the static one and take this test's events.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    override fun after() {
        HostSelectionInterceptor.setDefaultHost(null)
        server.stop()
        data.deleteRecursively()
        stopKoin()
    }

    /** Rewrites a data file (e.g. "tournaments/1001.json"); its stamp moves on. */
    fun edit(path: String, change: (String) -> String) {
        val file = File(data, path)
        val stamp = file.lastModified()
        file.writeText(change(file.readText()))
        // Moving the modified time forward a minute makes the stamp differ from the old one even
        // when the content is unchanged; BackEndTest's re-fetch check depends on this.
        file.setLastModified(stamp + 60_000)
    }

    /** Makes [id] the most recently viewed tournament, as opening it in the app does. */
    fun makeRecent(id: String) = CacheRepositoryV2Impl().addRecentTournament(
        SearchResult(id, id, "", "", server.servedDate("12/13/2026"), "", "", false, "")
    )
}

/** Runs the main looper until [done] holds (network answers arrive on other threads). */
fun waitUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        // done is tested before the deadline, so a condition that already holds returns even with
        // a timeoutMs of 0.
        check(System.currentTimeMillis() < end) { "timed out" }
        // Advances the paused looper's clock by 50 ms and runs the tasks due by then; the real
        // sleep gives other threads time to deliver.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
    // One last idle runs anything posted by the step that made done true.
    shadowOf(Looper.getMainLooper()).idle()
}
