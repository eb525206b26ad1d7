/*
 * Builds a LoyaltyLinkProvider from a real StoreKeyProvider and a mocked session, then fetches the
 * resulting path from the stub server. It checks both the query the path carries and the points
 * shown on the page.
 */
package app.account

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.StoreKeyProvider
import app.network.ApiHost
import app.preferences.LocalePreferences
import app.preferences.ShopifySessionStore
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The loyalty dashboard link of the account screen opens the signed-in customer's dashboard. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoyaltyLinkProviderTest {
    /**
     * Setting the property sends ApiHost lookups to the stub; stop clears it so later tests are
     * not affected.
     */
    private val server = StubServer.start().also { System.setProperty(ApiHost.PROPERTY, it.baseUrl()) }

    @After
    fun stop() {
        System.clearProperty(ApiHost.PROPERTY)
        server.stop()
    }

    @Test
    fun dashboardLinkNamesTheStoreAndTheCustomer() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val session = mock(ShopifySessionStore::class.java).also {
            `when`(it.getUsername()).thenReturn("alice@example.com")
            `when`(it.getSelectionKey()).thenReturn("7001")
        }
        val path = LoyaltyLinkProvider(StoreKeyProvider(context, LocalePreferences(context)), session).getDashboardUrl()

        // The provider returns only a path, so it is joined to the host that ApiHost.resolve
        // gives, which points at the stub here.
        val page = OkHttpClient().newCall(Request.Builder().url(ApiHost.resolve("https://api.storefront.example") + path).build())
            .execute().use { it.body!!.string() }
        // The "@" in the email is encoded as %40; the path is the failure message, so a mismatch
        // shows the actual value.
        assertTrue(path, path.startsWith("/loyalty-lion/dashboard?storekey=demo-store&customerEmail=alice%40example.com"))
        assertTrue(page, page.contains("Points: 620"))
    }
}
