/*
 * Tests the login wall shown when the config sets accountRequired. The signIn helper waits for a
 * resumed LoginFragment and checks that skipping is offered. It then fills in the email and
 * password and clicks the first view in the login button's tree that has a click listener. After
 * signing in or skipping, the app goes on to a resumed HomeFragment. A link given at launch is
 * opened afterwards in a new main activity started from the first.
 */
package com.dorravex.android.ui

import android.view.View
import android.widget.TextView
import app.home.HomeFragment
import app.login.LoginFragment
import blog.BlogPostFragment
import co.tapcart.app.id_QaPyGxehK5.R
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 5: where the config requires an account, a signed-out start shows the full-screen login before any tab or link. */
@RunWith(RobolectricTestRunner::class)
class LoginWallTest {
    private val start = run {
        // accountRequired is set before AppStart reads the config, and cleared in the @After
        // method after stop.
        useStubConfig { addProperty("accountRequired", true) }
        AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    private fun signIn(main: MainActivity) {
        // takeIf keeps polling until the fragment is resumed, so its views are not filled before
        // they are attached.
        val login = waitFor { main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        // The skip option must be visible even where an account is required.
        assertEquals(View.VISIBLE, login.requireView().findViewById<View>(R.id.skipForNowTextView).visibility)
        login.requireView().findViewById<TextView>(R.id.emailAddressEditText).text = "alice@example.com"
        login.requireView().findViewById<TextView>(R.id.passwordEditText).text = "password1"
        views(login.requireView().findViewById(R.id.logInButton)).first { it.hasOnClickListeners() }.performClick()
    }

    @Test
    fun signingInAtTheStartGoesOnToHomeInPlaceOfTheLogin() {
        val main = start.launch()
        signIn(main)
        assertNotNull(waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.takeIf { it.isResumed } })
        // Home is the tab's root: back closes the app instead of returning to the login.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun skippingTheLoginGoesOnToHome() {
        val main = start.launch()
        val login = waitFor { main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        login.requireView().findViewById<View>(R.id.skipForNowTextView).performClick()
        assertNotNull(waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.takeIf { it.isResumed } })
    }

    @Test
    fun aLinkOpensOnceSignedIn() {
        val main = start.launch("shopapp://blogs/journal/8002")
        signIn(main)
        // The link is not opened in the first activity; signing in starts a new main activity,
        // which carries the link on to the post.
        val next = start.nextStarted()
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val linked = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val post = waitFor { linked.supportFragmentManager.fragments.filterIsInstance<BlogPostFragment>().firstOrNull() }
        assertEquals("8002", post?.arguments?.getString("BLOG_POST_ID"))
    }
}
