/*
 * Builds SettingsViewModel from real preference stores and price formatting over hand-made
 * proxies. VennConfig answers only getInfo and getAnalytics, and ReactiveSources hands out
 * coroutine dispatchers. A stub server starts for each test instance, and its base URL is put in
 * the ApiHost.PROPERTY system property before the tag repository's Retrofit client is built. After
 * each test the property is cleared and the server stopped. The first test reads the initial
 * dropdown states. The second writes choices into mutableState, runs the save action, and checks
 * what ended up in the preferences and the locale store.
 */
package com.dorravex.presentation.settings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.currency2.CurrencyPriceFormatter
import app.model.Customer
import app.network.ApiHost
import app.network.NetworkProviders
import app.preferences.LocalePreferences
import app.preferences.VennSharedPreferencesImpl
import app.store.StoreInfo
import app.storeinfo.InternationalPricingOption
import app.storeinfo.UniqueCustomerTag
import app.subscription.ApiAuthNetworkInterceptor
import app.tags.CustomerTagApi
import app.tags.UniqueTagRepository
import app.venn.core.AsyncStringSource
import app.venn.core.CurrencyResolver
import app.venn.core.LocaleProvider
import app.venn.core.PriceFormatter
import app.venn.core.ReactiveSources
import app.venn.core.VennConfig
import com.dorravex.model.config.InfoConfig
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import settings.DropdownState
import settings.OnSaveClickedSuspend
import stubserver.StubServer

/**
 * Job 51: the settings screen's choices (language, pricing country, customer tag) from the config
 * and the stored customer, and saving them: the tag through the stub's `customer/unique-tags`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsViewModelTest {
    /**
     * The property is set during field initialisation, before the fields below are built from it.
     */
    private val server = StubServer.start().also { System.setProperty(ApiHost.PROPERTY, it.baseUrl()) }
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Every call is answered from the method name alone, and its arguments are ignored.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private val vennConfig = proxy<VennConfig> {
        when (it) {
            "getInfo" -> InfoConfig(currencyCode = "GBP", enabledLanguages = listOf("en", "fr"))
            "getAnalytics" -> StoreInfo(
                internationalPricingOptions = listOf(
                    InternationalPricingOption(countryCode = "GB", currencyCode = "GBP"),
                    InternationalPricingOption(countryCode = "DE", currencyCode = "EUR")),
                defaultInternationalPricingOptions = InternationalPricingOption(countryCode = "GB", currencyCode = "GBP"),
                customerTags = listOf(UniqueCustomerTag("Retail", "retail"), UniqueCustomerTag("Trade", "trade")))
            else -> throw UnsupportedOperationException(it)
        }
    }
    /**
     * getErrorStream gets the Main dispatcher, and every other method gets IO.
     */
    private val dispatchers = proxy<ReactiveSources> { if (it == "getErrorStream") Dispatchers.Main else Dispatchers.IO }
    private val settings = VennSharedPreferencesImpl(context.getSharedPreferences("settings", Context.MODE_PRIVATE))
    private val locale = LocalePreferences(context)
    private val resolver = CurrencyResolver(vennConfig, settings)
    private val localeProvider = object : LocaleProvider {
        override fun getLocale(): Locale = Locale.UK
    }
    private val priceFormatter = PriceFormatter(vennConfig, resolver, localeProvider)
    private val tokens = object : AsyncStringSource {
        override suspend fun loadPrimaryString() = "token"
        override suspend fun loadFallbackString() = "token"
    }
    // the stub knows the signed-in customer by the customerId header
    private val signedIn = Interceptor { it.proceed(it.request().newBuilder().header("customerId", "7002").build()) }
    /**
     * The client sends a token that is always "token" from both the primary and the fallback
     * source, plus the customerId header for customer 7002.
     */
    private val tags = UniqueTagRepository(NetworkProviders.retrofit(
        NetworkProviders.okHttpClient(ApiAuthNetworkInterceptor(tokens), signedIn), "https://api.store-platform.example")
        .create(CustomerTagApi::class.java))

    @After
    fun stop() {
        System.clearProperty(ApiHost.PROPERTY)
        server.stop()
    }

    private fun viewModel() = SettingsViewModel(settings, locale, resolver, localeProvider, vennConfig, tags, dispatchers,
        CurrencyPriceFormatter(resolver, priceFormatter, settings, locale, vennConfig))

    @Test
    fun choicesComeFromTheConfigAndTheStoredCustomer() {
        // Of the stored tags, only "trade" matches a configured tag value, so the city dropdown
        // selects that tag's label, "Trade". The label list keeps the configured order.
        settings.setPaymentMethod(Customer(id = "7002", tags = listOf("vip", "trade")))
        // no country chosen yet: the default pricing option's
        val state = viewModel().state.value

        // The current language's name follows Locale.UK from localeProvider. The options are the
        // enabled languages en and fr, each named in its own language.
        assertEquals(DropdownState.Show("English (United Kingdom)", listOf("English", "français")), state.language)
        assertEquals(DropdownState.Hidden, state.currency)
        assertEquals(DropdownState.Show("GB", listOf("GB", "DE")), state.country)
        assertEquals(DropdownState.Show("Trade", listOf("Retail", "Trade")), state.city)
    }

    @Test
    fun savingATagAndACountryStoresTheCustomerFromTheServerAndTheCountrysCurrency() {
        settings.setPaymentMethod(Customer(id = "7002"))
        val viewModel = viewModel()
        // Writing mutableState directly stands in for the user choosing the Retail tag and the DE
        // pricing country.
        viewModel.mutableState.value = viewModel.state.value.copy(
            city = DropdownState.Show("Retail", listOf("Retail", "Trade")),
            country = DropdownState.Show("DE", listOf("GB", "DE")))

        // runBlocking waits until the save has finished, so the checks below see its results.
        runBlocking { OnSaveClickedSuspend(viewModel)() }

        // The stored customer is replaced by the one the server returns, with tags holding only
        // the value "retail".
        assertEquals(listOf("retail"), settings.paymentMethod!!.tags)
        // settings.authToken is expected to hold EUR, the currency of the DE pricing option, and
        // locale.getAccessToken is expected to hold the country code.
        assertEquals("EUR", settings.authToken)
        assertEquals("DE", locale.getAccessToken())
        assertEquals(false, viewModel.state.value.saveLoading)
    }
}
