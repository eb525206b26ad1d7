package com.dorravex.android.ui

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

/** Jobs 18 and 19: the podcast and concierge tabs open their screens from the config. */
@RunWith(RobolectricTestRunner::class)
class ContentTabsTest {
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
        assertEquals(start.server.baseUrl() + "/pages/podcast.mp4", video?.exoPlayer?.currentMediaItem?.localConfiguration?.uri.toString())
        composeTap(podcast.window.decorView, "")
        assertTrue(podcast.isFinishing)
    }

    @Test
    fun aConciergeLinkOpensWhereItPoints() {
        val main = start.launch()
        tapTab(main, "Concierge")
        val next = start.nextStarted()
        assertEquals(ConciergeActivity::class.java.name, next?.component?.className)
        val concierge = Robolectric.buildActivity(ConciergeActivity::class.java, next).setup().get()
        waitFor { composeNodes(concierge.window.decorView, "Delivery and returns").firstOrNull() }
        composeTap(concierge.window.decorView, "Caring for linen")
        val result = shadowOf(concierge)
        assertEquals(1338, result.resultCode)
        shadowOf(main).receiveResult(next, result.resultCode, result.resultIntent)
        val post = waitFor { main.supportFragmentManager.fragments.filterIsInstance<BlogPostFragment>().firstOrNull() }
        assertEquals("8003", post?.arguments?.getString("BLOG_POST_ID"))
    }
}
