/*
 * Builds the loyalty view model on a real interceptor, OkHttp and Retrofit stack aimed at a stub
 * server, and checks the state it settles on for a signed-in customer and for none. The server
 * starts with the test object and its base URL goes into the ApiHost system property; the After
 * method clears that property and then stops the server. state() assembles the client around a
 * mocked session whose selection key is the customer id, then pumps the main looper until the
 * state leaves Loading or 30 seconds pass.
 */
package com.dorravex.android.ui.loyalty

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.StoreKeyProvider
import app.headers.HeaderInterceptor
import app.modules.LoyaltyService
import app.modules.LoyaltyState
import app.network.ApiHost
import app.network.NetworkProviders
import app.preferences.LocalePreferences
import app.preferences.ShopifySessionStore
import app.preferences.VennSharedPreferencesImpl
import app.retry.DispatcherProvider
import app.subscription.ApiAuthNetworkInterceptor
import app.subscription.VennEndpointClient
import app.venn.core.AsyncStringSource
import app.venn.core.VennConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The loyalty tab's state, as the view model registry builds it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoyaltyViewModelTest {
    /**
     * The property is set here, when the test object is created, so it already holds the stub's
     * base URL when state() builds its client.
     */
    private val server = StubServer.start().also { System.setProperty(ApiHost.PROPERTY, it.baseUrl()) }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * One preferences file, "loyalty", is shared by the header interceptor and the loyalty
     * service.
     */
    private val settings = VennSharedPreferencesImpl(context.getSharedPreferences("loyalty", Context.MODE_PRIVATE))

    private fun state(customerId: String?): LoyaltyState {
        val locale = LocalePreferences(context)
        // The mocked session returns the given id as its selection key; null stands for no
        // signed-in customer, as the empty-tab test uses.
        val session = mock(ShopifySessionStore::class.java).also { `when`(it.getSelectionKey()).thenReturn(customerId) }
        // Fixed strings for both the primary and the fallback token let the auth interceptor
        // attach a token without any real source.
        val tokens = object : AsyncStringSource {
            override suspend fun loadPrimaryString() = "fresh"
            override suspend fun loadFallbackString() = "cached"
        }
        val client = VennEndpointClient(
            NetworkProviders.retrofit(
                NetworkProviders.okHttpClient(
                    HeaderInterceptor(locale, session, settings, StoreKeyProvider(context, locale)),
                    ApiAuthNetworkInterceptor(tokens),
                ),
                "https://api.store-platform.example",
            ),
        )
        // The mocked VennConfig answers every call with Mockito's defaults.
        val viewModel = LoyaltyViewModel(DispatcherProvider(), LoyaltyService(mock(VennConfig::class.java), settings, client))
        // If the state never leaves Loading, the loop ends after 30 seconds and Loading is
        // returned, so the cast in the first test fails instead of hanging.
        val end = System.currentTimeMillis() + 30000
        while (viewModel.state.value == LoyaltyState.Loading && System.currentTimeMillis() < end) {
            // idle() runs the tasks posted to the main looper; the short sleep gives work on other
            // threads time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.state.value
    }

    @After
    fun stop() {
        System.clearProperty(ApiHost.PROPERTY)
        server.stop()
    }

    @Test
    fun signedInCustomerSeesPointsAndWalletPass() {
        val ready = state("7001") as LoyaltyState.Ready
        assertEquals(620, ready.data.currentPoints)
        // The wallet URL ends with the customer's id, so "7001" gives a URL ending in
        // "/wallet/7001".
        assertTrue(ready.walletData.walletUrl!!.endsWith("/wallet/7001"))
    }

    @Test
    fun withoutCustomerTheTabIsEmpty() {
        assertEquals(LoyaltyState.Empty, state(null))
    }
}
