/*
 * Sends one request through an OkHttp client whose HeaderInterceptor adds store, language,
 * currency and customer headers. A second interceptor records the request it receives and answers
 * with a canned 200, so no network is used. The locale preferences and the StoreKeyProvider are
 * real, while the session store and AppSettings are Mockito mocks. Each test changes one source
 * before sending again.
 */
package app.headers

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.StoreKeyProvider
import app.model.Customer
import app.preferences.LocalePreferences
import app.preferences.ShopifySessionStore
import app.venn.core.AppSettings
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The headers every REST call of the running version carries. The encrypted session store needs
 * the device keystore, so it is mocked; the locale preferences and the store key are the app's own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HeaderInterceptorTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val locale = LocalePreferences(context)
    /**
     * Unstubbed mock methods return null, which gives the guest and no-currency cases below.
     */
    private val session = mock(ShopifySessionStore::class.java)
    private val settings = mock(AppSettings::class.java)

    private fun send(): Request {
        var sent: Request? = null
        // Interceptors run in the order added, so the capturing one sees the request after
        // HeaderInterceptor has changed it.
        val client = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(locale, session, settings, StoreKeyProvider(context, locale)))
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody()).build()
            }
            .build()
        // Closing the response releases it; the request has already been recorded by then.
        client.newCall(Request.Builder().url("https://api.store-platform.example/info").build()).execute().close()
        return sent!!
    }

    @Test
    fun storeKeyIsSentAsHeaderAndQueryAndAnOverrideWins() {
        val plain = send()
        assertEquals("demo-store", plain.header("storekey"))
        assertEquals("demo-store", plain.url.queryParameter("storekey"))

        locale.preferences.edit().putString("storeKeyOverride", "store-b").commit()
        val switched = send()
        assertEquals("store-b", switched.header("storekey"))
        assertEquals("store-b", switched.url.queryParameter("storekey"))
    }

    @Test
    fun chineseIsSentAsSimplifiedAndOtherLanguagesUnchanged() {
        locale.preferences.edit().putString("languageSelected", "zh").commit()
        assertEquals("zh-Hans", send().header("language-code"))

        locale.preferences.edit().putString("languageSelected", "fr").commit()
        assertEquals("fr", send().header("language-code"))
    }

    @Test
    fun currencyIsSentEvenWhenNoneIsChosen() {
        // With authToken unstubbed, the currencyCode header is still present and carries an empty
        // string.
        assertEquals("", send().header("currencyCode"))

        `when`(settings.authToken).thenReturn("EUR")
        assertEquals("EUR", send().header("currencyCode"))
    }

    @Test
    fun customerTokenAndTagsAreSentOnlyForACustomer() {
        val guest = send()
        assertNull(guest.header("X-Shopify-Customer-Access-Token"))
        assertNull(guest.header("customerTags"))

        `when`(session.getAccessToken()).thenReturn("token-1")
        `when`(settings.customer).thenReturn(Customer(tags = listOf("vip", "Müller")))
        val customer = send()
        assertEquals("token-1", customer.header("X-Shopify-Customer-Access-Token"))
        // Tags are joined with a comma and a space, and the non-ASCII one arrives unchanged.
        assertEquals("vip, Müller", customer.header("customerTags"))
    }
}
