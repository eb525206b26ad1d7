/*
 * Builds a CurrencyPriceFormatter over shared-preference settings and a config proxy that answers
 * only getInfo and getAnalytics. getInfo gives GBP with two decimal places, and getAnalytics lists
 * a DE/EUR option with GB/GBP as default. The test then drives CurrencyViewModel.selectOption. The
 * same settings instance is shared by the resolver, formatter, view model and HeaderInterceptor,
 * and that is how the chosen currency reaches an outgoing request header. A final interceptor
 * answers the request, so no network is used.
 */
package com.dorravex.presentation.currency

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.currency.ProIpClient
import app.di.StoreKeyProvider
import app.headers.HeaderInterceptor
import app.preferences.ShopifySessionStore
import app.currency2.CurrencyPriceFormatter
import app.preferences.LocalePreferences
import app.preferences.VennSharedPreferencesImpl
import app.pricing.PricingState
import app.store.StoreInfo
import app.storeinfo.InternationalPricingOption
import app.venn.core.CurrencyResolver
import app.venn.core.LocaleProvider
import app.venn.core.PriceFormatter
import app.venn.core.ReactiveSources
import app.venn.core.VennConfig
import com.dorravex.model.config.InfoConfig
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.mockito.Mockito.mock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 52: choosing a currency in the picker's view model rebuilds the prices' state from it and sets the currency header. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CurrencyViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Any other config method throws, so only the info and analytics calls may be used.
     */
    private val vennConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VennConfig::class.java)) { _, method, _ ->
        when (method.name) {
            "getInfo" -> InfoConfig(currencyCode = "GBP", priceDecimalPlaces = 2)
            "getAnalytics" -> StoreInfo(
                internationalPricingOptions = listOf(InternationalPricingOption(countryCode = "DE", currencyCode = "EUR")),
                defaultInternationalPricingOptions = InternationalPricingOption(countryCode = "GB", currencyCode = "GBP"))
            else -> throw UnsupportedOperationException(method.name)
        }
    } as VennConfig
    private val settings = VennSharedPreferencesImpl(context.getSharedPreferences("currency", Context.MODE_PRIVATE))
    private val resolver = CurrencyResolver(vennConfig, settings)
    /**
     * The locale provider is fixed to the UK; LocalePreferences gets "GB" through setRefreshToken
     * before the formatter is built.
     */
    private val formatter = CurrencyPriceFormatter(resolver, PriceFormatter(vennConfig, resolver, object : LocaleProvider {
        override fun getLocale(): Locale = Locale.UK
    }), settings, LocalePreferences(context).also { it.setRefreshToken("GB") }, vennConfig)
    /**
     * State and event work runs Unconfined, on the calling thread until it first suspends, so the
     * formatter's state can be read right after selectOption with no looper idling.
     */
    private val dispatchers = object : ReactiveSources {
        override val stateStream = Dispatchers.Unconfined
        override val eventStream = Dispatchers.Unconfined
        override val errorStream = Dispatchers.Main
    }

    @Test
    fun selectingAnotherCountrySwitchesPricesToItsCurrency() {
        val viewModel = CurrencyViewModel(ProIpClient(), dispatchers, settings, LocalePreferences(context), formatter, vennConfig)
        // Nothing is selected yet, so the formatter starts Idle.
        assertTrue(formatter.state is PricingState.Idle)

        // The country is given in lower case; the assertion below expects it stored as "DE".
        viewModel.selectOption(InternationalPricingOption(countryCode = "de", currencyCode = "EUR"))

        val state = formatter.state
        // The test expects a Failed state that still holds the newly chosen config.
        assertTrue(state is PricingState.Failed)
        assertEquals("EUR", state.config.currencyCode)
        assertEquals("DE", state.config.countryCode)

        // later calls to the store API carry the chosen currency
        var sent: Request? = null
        // HeaderInterceptor is added before the capturing interceptor, so the captured request
        // already carries the headers it adds.
        OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(LocalePreferences(context), mock(ShopifySessionStore::class.java), settings,
                StoreKeyProvider(context, LocalePreferences(context))))
            .addInterceptor { chain ->
                sent = chain.request()
                // The canned 200 response ends the chain here, so the request never leaves the
                // process.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody()).build()
            }
            .build().newCall(Request.Builder().url("https://api.store-platform.example/info").build()).execute().close()
        // The currency chosen through the view model is sent in the currencyCode header.
        assertEquals("EUR", sent!!.header("currencyCode"))
    }
}
