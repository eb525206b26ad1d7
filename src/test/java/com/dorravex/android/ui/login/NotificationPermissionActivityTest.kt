/*
 * Drives a log in through the main activity's Account tab, welcome screen and login form, then
 * checks that it starts the notification permission prompt and answers that prompt with a refusal.
 * The stub config is edited inside the property initializer before AppStart is built, so the
 * started app already sees welcome enabled and the notifications redirect. The After method stops
 * the app first and then clears the config, so the next test starts without these properties. The
 * prompt is not run by the app itself: the test builds it from the intent that the login started.
 */
package com.dorravex.android.ui.login

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import app.calendar.TabType
import app.login.LoginFragment
import app.login.WelcomeFragment
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.clearStubConfig
import com.dorravex.android.ui.useStubConfig
import com.dorravex.android.ui.views
import host.AppStart
import host.AppStart.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 53's permission prompt: with the config's loginRedirect "notifications", a log in asks for the
 * permission to post notifications; a refusal is kept, so pushes are not shown (MessagingService).
 */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionActivityTest {
    private val start = run {
        useStubConfig {
            addProperty("displayWelcomeEnabled", true)
            addProperty("loginRedirect", "notifications")
        }
        AppStart()
    }

    @After
    fun stop() {
        start.stop()
        clearStubConfig()
    }

    @Test
    fun aLogInAsksForThePermissionAndARefusalIsKept() {
        val main = start.launch()
        // The tab bar may not be built yet, so the Account tab is polled through waitFor; its
        // result can be null, hence the !! before navigationId.
        val tab = waitFor { main.tabBarViewModel.findTabByType(TabType.Account) }
        main.findViewById<View>(tab!!.navigationId).performClick()
        // takeIf on isResumed keeps a fragment that is added but not yet resumed from counting, so
        // the next click lands on a live view.
        val welcome = waitFor { main.supportFragmentManager.fragments.filterIsInstance<WelcomeFragment>().firstOrNull()?.takeIf { it.isResumed } }
        // Of the views that views() yields for the continue button, the first with a click
        // listener takes the click, so the tap reaches the view that handles it.
        views(welcome!!.requireView().findViewById(R.id.continueButton)).first { it.hasOnClickListeners() }.performClick()
        val login = waitFor { main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull()?.takeIf { it.isResumed } }!!.requireView()
        login.findViewById<TextView>(R.id.emailAddressEditText).text = "alice@example.com"
        login.findViewById<TextView>(R.id.passwordEditText).text = "password1"
        views(login.findViewById(R.id.logInButton)).first { it.hasOnClickListeners() }.performClick()

        // nextStarted gives the intent the log in started; a null intent fails the class name
        // check just below.
        val intent = start.nextStarted()
        assertEquals(NotificationPermissionActivity::class.java.name, intent?.component?.className)
        val prompt = Robolectric.buildActivity(NotificationPermissionActivity::class.java, intent).setup().get()
        val request = shadowOf(prompt).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The same request code and permission array are answered with PERMISSION_DENIED, which
        // stands for the user refusing the one permission asked.
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(prompt.isFinishing)
        assertFalse(main.vennSharedPreferences.isVerified)
    }
}
