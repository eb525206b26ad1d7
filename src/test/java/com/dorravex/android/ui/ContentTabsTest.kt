/*
 * Tests the podcast and concierge tabs. Before AppStart, the stub config is given four tabs, so
 * the main activity builds its tab bar from them. A tab is tapped by finding its title in
 * tabBarViewModel and clicking the view with its navigationId. Each test then builds the started
 * activity from the intent the tap produced. One test checks that a video reloads after a failure,
 * another that the concierge's result is passed back to the main activity.
 */
package com.dorravex.android.ui

import android.os.Looper
import android.view.View
import blog.BlogPostFragment
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 18 and 19: the podcast and concierge tabs open their screens from the config. */
@RunWith(RobolectricTestRunner::class)
class ContentTabsTest {
    /**
     * The config must be changed before AppStart reads it, and it is cleared after stop so other
     * test classes get the default config.
     */
    private val start = run {
        useStubConfig { tabs("home" to "Home", "podcast" to "Listen", "concierge" to "Concierge", "account" to "Account") }
        AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    private fun tapTab(main: MainActivity, title: String) {
        // Waits until the tab bar lists a tab with that title, since the tabs load after the
        // activity starts.
        val tab = waitFor { main.tabBarViewModel.tabs.firstOrNull { it.title == title } }
        main.findViewById<View>(tab!!.navigationId).performClick()
    }

    @Test
    fun thePodcastTabPlaysTheThemesVideoAndCloses() {
        val main = start.launch()
        tapTab(main, "Listen")
        val next = start.nextStarted()
        assertEquals(PodcastActivity::class.java.name, next?.component?.className)
        val podcast = Robolectric.buildActivity(PodcastActivity::class.java, next).setup().get()
        val video = waitFor { views(podcast.window.decorView).filterIsInstance<ExoVideoView>().firstOrNull() }
        // The video's source is the config's podcast url on the stub server.
        assertEquals(start.server.baseUrl() + "/pages/podcast.mp4", video?.exoPlayer?.currentMediaItem?.localConfiguration?.uri.toString())
        // Tapping the node whose text is empty must finish the podcast activity.
        composeTap(podcast.window.decorView, "")
        assertTrue(podcast.isFinishing)
    }

    /** A video that fails is loaded again from the last url it was given, on one player at a time. */
    @Test
    fun aFailedVideoIsLoadedAgainFromItsLatestUrlOnOnePlayer() {
        val main = start.launch()
        tapTab(main, "Listen")
        val podcast = Robolectric.buildActivity(PodcastActivity::class.java, start.nextStarted()).setup().get()
        val video = waitFor { views(podcast.window.decorView).filterIsInstance<ExoVideoView>().firstOrNull() }!!
        // A url and then another, as VideoPlayerView loads its own and then a metafield's; both pages hold no video.
        val latest = start.server.baseUrl() + "/pages/privacy"
        video.loadUrl(start.server.baseUrl() + "/pages/terms", true)
        video.loadUrl(latest, true)
        // Each failure replaces exoPlayer with a new instance; every round waits for the reference
        // to change, advancing the looper clock 20 ms per poll, so three rounds see three reloads.
        repeat(3) {
            val failed = video.exoPlayer
            waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); video.exoPlayer.takeIf { it !== failed } }
        }
        // After the reloads the player still holds the second url, not the first.
        assertEquals(latest, video.exoPlayer.currentMediaItem?.localConfiguration?.uri.toString())
        // Only the player in use draws on the view: each failed one was released.
        assertEquals(1, shadowOf(video).fakeSurfaceHolder.callbacks.size)
    }

    @Test
    fun aConciergeLinkOpensWhereItPoints() {
        val main = start.launch()
        tapTab(main, "Concierge")
        val next = start.nextStarted()
        assertEquals(ConciergeActivity::class.java.name, next?.component?.className)
        val concierge = Robolectric.buildActivity(ConciergeActivity::class.java, next).setup().get()
        // Waiting for one entry's text ensures the concierge list has loaded before another entry
        // is tapped.
        waitFor { composeNodes(concierge.window.decorView, "Delivery and returns").firstOrNull() }
        composeTap(concierge.window.decorView, "Caring for linen")
        val result = shadowOf(concierge)
        // The tapped link finishes the concierge with result code 1338, which the main activity
        // receives below.
        assertEquals(1338, result.resultCode)
        // The result is passed to the main activity with the intent it started, as the system
        // would when that activity returns.
        shadowOf(main).receiveResult(next, result.resultCode, result.resultIntent)
        val post = waitFor { main.supportFragmentManager.fragments.filterIsInstance<BlogPostFragment>().firstOrNull() }
        // The main activity opens the post that the link names, 8003.
        assertEquals("8003", post?.arguments?.getString("BLOG_POST_ID"))
    }
}
