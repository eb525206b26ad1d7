package com.dorravex.android.ui

import android.app.Activity
import android.app.AlarmManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.network.ApiHost
import app.preferences.ShopifySessionStore
import co.tapcart.app.id_QaPyGxehK5.R
import com.google.gson.JsonParser
import com.dorravex.android.application.MainApplication
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.AppStart
import host.keystore.AndroidKeyStoreStandIn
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
import stubserver.StubServer

/**
 * Job 1, the app's start: MainApplication boots, SplashActivity loads the store's config from the
 * stub server and hands over to MainActivity, which shows the configured tabs.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = StubServer.start().also { System.setProperty(ApiHost.PROPERTY, it.baseUrl()) }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ApiHost.PROPERTY)
    }

    @Test
    fun splashLoadsTheConfigAndOpensTheMainScreenWithItsTabs() {
        AndroidKeyStoreStandIn.install()
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val end = System.currentTimeMillis() + 20000
        var next = shadowOf(app).nextStartedActivity
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(app).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(app.getFileStreamPath("infoConfig.json").exists())
        // The store's shipping destinations are kept for the address form's country list.
        assertEquals(listOf("GB", "IE", "FR", "US"), AppStart.waitFor { app.vennSharedPreferences.promoCodes.takeIf { it.isNotEmpty() } })
        val main: Activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val menu = main.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu
        val tabsEnd = System.currentTimeMillis() + 20000
        while (menu.size() == 0 && System.currentTimeMillis() < tabsEnd) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("Home", "Shop", "Wishlist", "Basket", "Account"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
    }

    /** A customer whose email and password the app saved is logged in again at the start: the access token is renewed. */
    @Test
    fun theSavedLogInIsRenewedAtTheStart() {
        AndroidKeyStoreStandIn.install()
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        // An earlier start cached the store's config, and alice's log in saved her email and password.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        AppStart.waitFor { shadowOf(app).nextStartedActivity }
        val session = ShopifySessionStore(app)
        session.preferences.edit().putString("username", "alice@example.com").putString("password", "password1")
            .putString("customerShopifyAccessToken", "expired").apply()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertNotNull(AppStart.waitFor { session.getAccessToken()?.takeIf { it != "expired" } })
    }

    /** The config's "newUser" push is scheduled at the first start alone: a later start, with the config cached, leaves it be. */
    @Test
    fun theNewUserPushIsScheduledAtTheFirstStartAlone() {
        useStubConfig { add("automaticPushNotifications", JsonParser.parseString("""[{"pushContent": "Welcome in", "pushDeliveryCondition": "newUser", "pushDeliveryDelay": 3600}]""")) }
        val start = AppStart()
        try {
            val alarms = shadowOf(start.app.getSystemService(AlarmManager::class.java))
            start.launch()
            assertNotNull(AppStart.waitFor { alarms.nextScheduledAlarm })
            start.launch()
            assertNull(alarms.peekNextScheduledAlarm())
        } finally {
            start.stop()
            clearStubConfig()
        }
    }
}
