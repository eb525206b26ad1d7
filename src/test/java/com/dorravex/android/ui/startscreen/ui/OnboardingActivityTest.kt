/*
 * Checks when a log in through the full-screen flow leads to the onboarding pages: shown the first
 * time under the "onboarding" redirect, skipped after completeOnboarding(), and that the main
 * screen puts a page image into the disk image cache beforehand. The stub config is edited before
 * AppStart is built, including the second onboarding page's image URL, written with a {base}
 * placeholder. logIn() is shared by two tests. The onboarding activity is built by hand from the
 * intent the login started and read through the Compose helpers. The After method stops the app
 * before clearing the config.
 */
package com.dorravex.android.ui.startscreen.ui

import android.view.View
import android.widget.TextView
import app.calendar.TabType
import app.home.HomeFragment
import app.login.LoginFragment
import app.login.WelcomeFragment
import coil.ImageLoader
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import host.AppStart
import host.AppStart.Companion.waitFor
import host.Compose
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 4: with the config's loginRedirect "onboarding", the first full-screen log in shows the onboarding pages, once. */
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {
    private val start = run {
        useStubConfig {
            addProperty("displayWelcomeEnabled", true)
            addProperty("loginRedirect", "onboarding")
            // The path runs theme, firstInstallOnboardingTheme, hypatia, onboardingPages; index 1
            // is the second page, whose image URL the prefetch test then looks up under the stub
            // server's base URL.
            getAsJsonObject("theme").getAsJsonObject("firstInstallOnboardingTheme").getAsJsonObject("hypatia").getAsJsonArray("onboardingPages")
                .get(1).asJsonObject.getAsJsonObject("image").addProperty("url", "{base}/img/0a0b0c.png")
        }
        AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    /** Account tab, the welcome's continue, then the full-screen login as alice. */
    private fun logIn(main: MainActivity) {
        val tab = waitFor { main.tabBarViewModel.findTabByType(TabType.Account) }
        main.findViewById<View>(tab!!.navigationId).performClick()
        val welcome = waitFor { main.supportFragmentManager.fragments.filterIsInstance<WelcomeFragment>().firstOrNull()?.takeIf { it.isResumed } }
        views(welcome!!.requireView().findViewById(R.id.continueButton)).first { it.hasOnClickListeners() }.performClick()
        // The login fragment only appears after the continue click, so it is waited for on its
        // own, and only once resumed.
        val login = waitFor { main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()?.takeIf { it.isResumed } }!!.requireView()
        login.findViewById<TextView>(R.id.emailAddressEditText).text = "alice@example.com"
        login.findViewById<TextView>(R.id.passwordEditText).text = "password1"
        views(login.findViewById(R.id.logInButton)).first { it.hasOnClickListeners() }.performClick()
    }

    @Test
    fun theFirstLogInShowsTheOnboardingPages() {
        val main = start.launch()
        logIn(main)
        // A null intent here fails the class name check just below.
        val intent = start.nextStarted()
        assertEquals(OnboardingActivity::class.java.name, intent?.component?.className)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        val root = onboarding.window.decorView
        // Composed text is only there after composition runs, so the page title is polled rather
        // than read once.
        assertNotNull(waitFor { Compose.texts(root).firstOrNull { it == "Welcome to Demo Store" } })
        assertTrue(Compose.tap(root, "Next"))
        assertNotNull(waitFor { Compose.texts(root).firstOrNull { it == "Save your favourites" } })
        // Showing onboarding leaves the user flagged as a guest.
        assertTrue(main.vennSharedPreferences.isGuest)
    }

    /** The main screen fetches the images that the config names (here the second page's) into the image cache, before any onboarding shows them. */
    @Test
    fun theStartFetchesTheConfigsImagesBeforehand() {
        start.launch()
        // A new loader's disk cache is opened on the app context to look the image up by its full
        // URL.
        val cache = ImageLoader.Builder(start.app).build().diskCache!!
        // openSnapshot gives null until the entry is written; a found snapshot is closed at once
        // so the check does not keep the entry open.
        assertNotNull(waitFor { cache.openSnapshot(start.server.baseUrl() + "/img/0a0b0c.png")?.apply { close() } })
    }

    @Test
    fun aLogInAfterTheOnboardingWasShownGoesHomeAlone() {
        val main = start.launch()
        // Onboarding is marked done before the log in, so the redirect has nothing left to show.
        main.vennSharedPreferences.completeOnboarding()
        logIn(main)
        assertNotNull(waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.takeIf { it.isResumed } })
        // No activity was started, so neither onboarding nor any other screen opened on top of
        // home.
        assertNull(shadowOf(start.app).nextStartedActivity)
    }
}
