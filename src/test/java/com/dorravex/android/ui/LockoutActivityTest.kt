/*
 * Tests that a config requiring a newer build locks the app. Before AppStart, the config's
 * systemInfo is given a minimum Android version of 9100, which this build is expected to be below.
 * The splash then starts LockoutActivity in place of the main screen. The lockout screen shows the
 * config's message, and its Update button opens the update page on the stub server in a view
 * intent.
 */
package com.dorravex.android.ui

import android.content.Intent
import android.widget.TextView
import co.tapcart.app.id_QaPyGxehK5.R
import host.AppStart
import host.keystore.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 2: a store that requires a newer build locks the app out with its message and update link. */
@RunWith(RobolectricTestRunner::class)
class LockoutActivityTest {
    private val start = run {
        useStubConfig { getAsJsonObject("systemInfo").addProperty("minimumSystemVersionAndroid", 9100) }
        AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    @Test
    fun anOlderBuildShowsTheSystemMessageAndItsUpdateLink() {
        // Installed before the splash activity is built, as in the other tests that start at the
        // splash.
        AndroidKeyStoreStandIn.install()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = start.nextStarted()
        assertEquals(LockoutActivity::class.java.name, next?.component?.className)
        val lockout = Robolectric.buildActivity(LockoutActivity::class.java, next).setup().get()
        assertEquals("Please update the app to keep shopping.", lockout.findViewById<TextView>(R.id.lockoutMessageTextView).text.toString())
        // Clicks the text view labelled Update inside the lockoutButton view tree.
        views(lockout.findViewById(R.id.lockoutButton)).filterIsInstance<TextView>().first { it.text.toString() == "Update" }.performClick()
        val update = shadowOf(lockout).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, update.action)
        assertEquals(start.server.baseUrl() + "/pages/update", update.dataString)
    }
}
