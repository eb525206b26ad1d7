/*
 * Turns the welcome screen on in the stub config before the app starts. It then follows a
 * signed-out user from the Account tab to the welcome screen, through its continue button to the
 * login screen, and through that screen's skip link to home.
 */
package app.login

import android.view.View
import app.calendar.TabType
import app.home.HomeFragment
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 5: with the welcome on, a signed-out Account tab shows it; continue leads to the full-screen login, which "skip for now" leaves for home. */
@RunWith(RobolectricTestRunner::class)
class WelcomeFragmentTest {
    /**
     * The config is written before the AppStart is created, so it is already in place when the app
     * launches.
     */
    private val start = run {
        useStubConfig { addProperty("displayWelcomeEnabled", true) }
        AppStart()
    }

    @After
    fun stop() {
        // The app is stopped before the config is cleared, so later tests start without
        // displayWelcomeEnabled.
        start.stop()
        clearStubConfig()
    }

    @Test
    fun theWelcomeLeadsToTheLoginWhichCanBeSkippedForHome() {
        val main = start.launch()
        // The tab bar may not be filled in yet, so the Account tab is waited for by its type
        // rather than read at once.
        val tab = waitFor { main.tabBarViewModel.findTabByType(TabType.Account) }
        main.findViewById<View>(tab!!.navigationId).performClick()
        // takeIf isResumed waits until the fragment is actually on screen, not merely added to the
        // manager.
        val welcome = waitFor { main.supportFragmentManager.fragments.filterIsInstance<WelcomeFragment>().firstOrNull()?.takeIf { it.isResumed } }
        // The click listener may sit on a view nested inside continueButton, so the subtree is
        // walked and the first view with a listener is clicked.
        views(welcome!!.requireView().findViewById(R.id.continueButton)).first { it.hasOnClickListeners() }.performClick()
        val login = waitFor { main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()?.takeIf { it.isResumed } }
        val skip = login!!.requireView().findViewById<View>(R.id.skipForNowTextView)
        assertEquals(View.VISIBLE, skip.visibility)
        skip.performClick()
        // Home counts as reached once any HomeFragment exists in the manager.
        assertNotNull(waitFor { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() })
    }
}
