/*
 * Builds the app's network stack around an in-process stub server and drives VennEndpointClient
 * and LoyaltyService directly, without launching the app. The stack is OkHttp with the header and
 * auth interceptors, wrapped in Retrofit. A mocked session always answers customer 7001. Each
 * named SharedPreferences file stands for one device. After each call, points() reads the
 * customer's count back from the server.
 */
package app.modules

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.StoreKeyProvider
import app.headers.HeaderInterceptor
import app.network.ApiHost
import app.network.NetworkProviders
import app.preferences.LocalePreferences
import app.preferences.ShopifySessionStore
import app.preferences.VennSharedPreferencesImpl
import app.subscription.ApiAuthNetworkInterceptor
import app.subscription.VennEndpointClient
import app.venn.core.AsyncStringSource
import app.venn.core.VennConfig
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.LoyaltyInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The loyalty programme against the stub server, signed in as alice (customer 7001, 620 points):
 * the summary that the loyalty modules show, and the app-download reward, claimed once per device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoyaltyServiceTest {
    /**
     * The server starts while the test instance is built, and its URL goes into the ApiHost
     * property before the client field below is created, since field initialisers run top to
     * bottom. JUnit builds a new instance for each test, so every test gets its own server.
     */
    private val server = StubServer.start().also { System.setProperty(ApiHost.PROPERTY, it.baseUrl()) }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val locale = LocalePreferences(context)
    /**
     * Every getSelectionKey call returns "7001", which stands for a session signed in as alice.
     */
    private val session = mock(ShopifySessionStore::class.java).also { `when`(it.getSelectionKey()).thenReturn("7001") }
    /**
     * The auth interceptor gets a token source with a primary and a fallback string.
     */
    private val tokens = object : AsyncStringSource {
        override suspend fun loadPrimaryString() = "fresh"
        override suspend fun loadFallbackString() = "cached"
    }
    private val client = VennEndpointClient(
        NetworkProviders.retrofit(
            NetworkProviders.okHttpClient(
                HeaderInterceptor(locale, session, VennSharedPreferencesImpl(prefs("headers")), StoreKeyProvider(context, locale)),
                ApiAuthNetworkInterceptor(tokens),
            ),
            "https://api.store-platform.example",
        ),
    )

    /**
     * Each name is a separate preferences file, so "device-a", "device-b" and "device-c" keep
     * separate device state.
     */
    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * config(null) gives an InfoConfig with no loyaltyInfo, meaning no download reward is
     * configured; config(100) configures a reward of 100 points.
     */
    private fun config(reward: Int?) = mock(VennConfig::class.java).also {
        `when`(it.info).thenReturn(InfoConfig(loyaltyInfo = reward?.let { points -> LoyaltyInfo(points) }))
    }

    private fun points() = runBlocking { client.api.getLoyaltySummary() }.currentPoints

    @After
    fun stop() {
        // The property is cleared before the server stops, so a later test cannot pick up a
        // stopped server's URL.
        System.clearProperty(ApiHost.PROPERTY)
        server.stop()
    }

    @Test
    fun summaryHoldsWhatThePointsModuleReads() {
        val summary = runBlocking { client.api.getLoyaltySummary() }

        // 620 points give 1 available reward and 380 points until the next one, so the next reward
        // falls at 620 + 380 = 1000.
        assertEquals(620, summary.currentPoints)
        assertEquals(summary.tier?.id, summary.tierSummary?.id)
        // rewardRateSummary is keyed by the tier id as a string, so the id is converted with
        // toString before the lookup.
        assertTrue(summary.rewardRateSummary!!.containsKey(summary.tierSummary?.id.toString()))
        assertEquals(1, summary.rewardSummary!!.availableRewards)
        assertEquals(380, summary.rewardSummary!!.pointsUntilNextReward)
        assertTrue(summary.rewards.isNotEmpty())
    }

    @Test
    fun downloadRewardIsGivenOnceThenRefused() {
        val device = VennSharedPreferencesImpl(prefs("device-a"))
        runBlocking { LoyaltyService(config(100), device, client).getAppDownloadReward() }
        // The claim adds the configured 100 to alice's 620, giving 720, and device-a's
        // isTrackingEnabled flag is then set.
        assertEquals(720, points())
        assertTrue(device.isTrackingEnabled)

        // Another device of the same customer: the server refuses, and the refusal is not marked.
        val other = VennSharedPreferencesImpl(prefs("device-b"))
        // The server has already paid this customer once, so the points stay at 720.
        runBlocking { LoyaltyService(config(100), other, client).getAppDownloadReward() }
        assertEquals(720, points())
        assertFalse(other.isTrackingEnabled)
    }

    @Test
    fun noRewardIsAskedWhenNoneIsConfiguredOrItWasClaimedHere() {
        val device = VennSharedPreferencesImpl(prefs("device-c"))
        // With no reward configured, the points stay at 620.
        runBlocking { LoyaltyService(config(null), device, client).getAppDownloadReward() }
        assertEquals(620, points())

        device.clearCache()
        // After clearCache on this device, even a configured reward of 100 leaves the points at
        // 620.
        runBlocking { LoyaltyService(config(100), device, client).getAppDownloadReward() }
        assertEquals(620, points())
    }
}
