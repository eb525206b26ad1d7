package com.dorravex.android.ui

import android.app.Activity
import android.app.AlarmManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.StartupCoordinator
import app.network.ApiHost
import app.network.NetworkProviders
import app.preferences.ShopifySessionStore
import app.subscription.VennEndpointClient
import co.tapcart.app.id_QaPyGxehK5.R
import com.google.gson.JsonParser
import com.dorravex.android.application.MainApplication
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.AppStart
import host.keystore.AndroidKeyStoreStandIn
import io.reactivex.observers.TestObserver
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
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
import retrofit2.HttpException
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

    /** A first start whose config request fails, the server being down a moment, goes on once the request is tried again. */
    @Test
    fun aFirstStartGoesOnOnceAFailedConfigRequestIsTriedAgain() {
        AndroidKeyStoreStandIn.install()
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val component = app.generatedComponent() as AppComponent
        val client = component.okHttpClientProvider.get()
        // The first two info requests, the start-up call's and the config's, find the server down.
        val down = AtomicInteger(2)
        component.okHttpClientProvider = Provider { client.newBuilder().addInterceptor(Interceptor { chain ->
            if (chain.request().url.encodedPath.endsWith("/info") && down.getAndDecrement() > 0)
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(503).message("down").body("".toResponseBody()).build()
            else chain.proceed(chain.request())
        }).build() }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, AppStart.waitFor { shadowOf(app).nextStartedActivity }?.component?.className)
    }

    /** A first start's start-up call that fails is tried again a second later, not at once, and given up after 99 retries. */
    @Test
    fun aFailingStartUpCallIsTriedAgainASecondLaterAndGivenUpAfter99Retries() {
        AndroidKeyStoreStandIn.install()
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val given = (app.generatedComponent() as AppComponent).configComponentsProvider.get().infoConfigService
        val observer = TestObserver<Unit>()
        var calls = 0
        // The server is down; a call tried again at once and without end is given up on here at the 150th try.
        val client = NetworkProviders.okHttpClient(Interceptor { chain ->
            if (++calls == 150) observer.dispose()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(503).message("down").body("".toResponseBody()).build()
        })
        val startup = StartupCoordinator(VennEndpointClient(NetworkProviders.retrofit(client, "https://api.store-platform.example")),
            given.vennConfig, given.cacheClearer, given.firstStartupServiceLazy, given.automaticPushNotificationService)
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            startup.createStartupSingle().subscribe(observer)
            assertEquals(1, calls)
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
            assertEquals(2, calls)
            clock.advanceTimeBy(200, TimeUnit.SECONDS)
            assertEquals(100, calls)
            observer.assertError(HttpException::class.java)
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }
}
