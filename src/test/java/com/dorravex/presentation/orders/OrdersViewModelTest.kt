package com.dorravex.presentation.orders

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.ProductViewState
import app.currency2.CurrencyPriceFormatter
import app.model.Customer
import app.model.StringPair
import app.network.ApiHost
import app.network.NetworkProviders
import app.orders.FilterType
import app.orders.OrderState
import app.orders.OrdersState
import app.orders.RemoteOrdersRepository
import app.orders.loadDataSuspend
import app.plp.tasks.ProductViewMapper
import app.preferences.VennSharedPreferencesImpl
import app.retry.DispatcherProvider
import app.store.StoreInfo
import app.subscription.ApiAuthNetworkInterceptor
import app.subscription.VennEndpointClient
import app.venn.core.AsyncStringSource
import app.venn.core.CurrencyResolver
import app.venn.core.LocaleProvider
import app.venn.core.PriceFormatter
import app.venn.core.TokenStore
import app.venn.core.VennConfig
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig
import dates.DateFormats
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Order history (job 43): the signed-in customer's orders from the store API, as the orders screens read them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrdersViewModelTest {
    private val server = StubServer.start().also { System.setProperty(ApiHost.PROPERTY, it.baseUrl()) }

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private val vennConfig = proxy<VennConfig> {
        when (it) {
            "getInfo" -> InfoConfig(currencyCode = "GBP", priceDecimalPlaces = 2)
            "getAnalytics" -> StoreInfo()
            "getTheme2" -> ThemeConfig()
            else -> throw UnsupportedOperationException(it)
        }
    }
    private val settings = VennSharedPreferencesImpl(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("orders", Context.MODE_PRIVATE))
    private val tokens = object : AsyncStringSource {
        override suspend fun loadPrimaryString() = "token"
        override suspend fun loadFallbackString() = "token"
    }
    private val client = VennEndpointClient(NetworkProviders.retrofit(
        NetworkProviders.okHttpClient(ApiAuthNetworkInterceptor(tokens)), "https://api.store-platform.example"))
    private val resolver = CurrencyResolver(vennConfig, settings)
    private val priceFormatter = PriceFormatter(vennConfig, resolver, object : LocaleProvider {
        override fun getLocale(): Locale = Locale.UK
    })
    private val mapper = ProductViewMapper(vennConfig, priceFormatter, StringPair(), DateFormats(),
        CurrencyPriceFormatter(resolver, priceFormatter, settings, proxy<TokenStore> { null }, vennConfig), settings)

    private fun viewModel() = OrdersViewModel(RemoteOrdersRepository(client, settings),
        ProductViewState(priceFormatter, mapper, settings), DispatcherProvider())

    private fun ordersOf(email: String, filter: FilterType = FilterType.OpenFilter, model: OrdersViewModel = viewModel()): OrdersState {
        settings.setPaymentMethod(Customer(id = "c", email = email, firstName = "First", lastName = "Last"))
        runBlocking { model.loadDataSuspend(filter) }
        return model.uiState.value
    }

    @After
    fun stop() {
        System.clearProperty(ApiHost.PROPERTY)
        server.stop()
    }

    @Test
    fun eachCustomerSeesTheirOwnOrdersOpenOnesFirst() {
        val alice = (ordersOf("alice@example.com") as OrdersState.Ready).orders
        assertEquals(listOf("1002", "1001"), alice.map { it.orderId })
        assertEquals(listOf(OrderState.Status2.Processing, OrderState.Status2.Completed), alice.map { it.status })
        assertEquals(listOf("Linen Shirt", "Wool Scarf"), alice[1].products.map { it.productName })
        assertEquals("1 High Street", alice[1].address.line1)
        assertEquals("N1 1AA", alice[1].address.postcode)
        assertEquals("First Last", alice[1].address.customerName)

        val bob = (ordersOf("bob@example.com") as OrdersState.Ready).orders
        assertEquals(listOf("1003"), bob.map { it.orderId })
        assertEquals("22 Mill Lane", bob.single().address.line1)
        assertEquals(2, bob.single().products.size)
    }

    @Test
    fun noOrdersIsEmptyAndAFailedFetchIsAnError() {
        assertEquals(OrdersState.EmptyState, ordersOf("carol@example.com"))
        assertEquals(OrdersState.ErrorState, ordersOf("nobody@example.com"))
    }

    @Test
    fun anOrdersDetailReadsTheOrdersFetchedLast() {
        val model = viewModel()
        ordersOf("bob@example.com", FilterType.OpenFilter, model)
        // Read back without a new fetch: still the orders fetched for the customer before.
        assertEquals(listOf("1003"), (ordersOf("alice@example.com", FilterType.ClosedFilter, model) as OrdersState.Ready).orders.map { it.orderId })
        assertEquals(listOf("1002", "1001"), (ordersOf("alice@example.com", FilterType.ClosedFilter) as OrdersState.Ready).orders.map { it.orderId })
    }
}
