package com.dorravex.android.ui.product

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.currency2.CurrencyPriceFormatter
import app.filters.FilterRepository
import app.filters.ProductFilterOptions
import app.hilt.base.DeleteSubscriptionJob
import app.hilt.base.SubscriptionState
import app.hilt.base.UpdateSubscriptionJob
import app.model.Customer
import app.model.StringPair
import app.network.ApiHost
import app.network.NetworkProviders
import app.plp.tasks.ProductViewMapper
import app.preferences.VennSharedPreferencesImpl
import app.store.StoreInfo
import app.subscription.ApiAuthNetworkInterceptor
import app.subscription.VennEndpointClient
import app.venn.core.AsyncStringSource
import app.venn.core.CurrencyResolver
import app.venn.core.LocaleProvider
import app.venn.core.PriceFormatter
import app.venn.core.ReactiveSources
import app.venn.core.TokenStore
import app.venn.core.VennConfig
import app.venn.data.ProductRepositoryImpl
import brands.source.BrandsDataSource
import brands.source.BrandsStore
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig
import dates.DateFormats
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import products.ProductsService
import stubserver.StubServer

/**
 * Job 48: the stored customer's subscriptions (alice, 7001, has 3001 on product 1012) with their
 * products; moving the next charge and cancelling through the stub's `subscriptions/manage`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionManagementViewModelTest {
    private val server = StubServer.start().also { System.setProperty(ApiHost.PROPERTY, it.baseUrl()) }
    private val context = ApplicationProvider.getApplicationContext<Application>()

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
    private val dispatchers = proxy<ReactiveSources> { if (it == "getErrorStream") Dispatchers.Main else Dispatchers.IO }
    private val settings = VennSharedPreferencesImpl(context.getSharedPreferences("subscriptions", Context.MODE_PRIVATE))
    private val tokens = object : AsyncStringSource {
        override suspend fun loadPrimaryString() = "token"
        override suspend fun loadFallbackString() = "token"
    }
    private val client = VennEndpointClient(NetworkProviders.retrofit(
        NetworkProviders.okHttpClient(ApiAuthNetworkInterceptor(tokens)), "https://api.store-platform.example"))
    private val endpoint = ProductRepositoryImpl(client, vennConfig, settings)
    private val filters = object : FilterRepository {
        override fun getFilters(collectionHandle: String) = Observable.just(ProductFilterOptions.DEFAULT)
        override fun saveFilter(sortFilterValue: String) = Unit
    }
    private val products = ProductsService(filters, endpoint, dispatchers, vennConfig, settings,
        proxy<BrandsStore> { throw UnsupportedOperationException(it) },
        proxy<BrandsDataSource> { throw UnsupportedOperationException(it) })
    private val resolver = CurrencyResolver(vennConfig, settings)
    private val priceFormatter = PriceFormatter(vennConfig, resolver, object : LocaleProvider {
        override fun getLocale(): Locale = Locale.UK
    })
    private val mapper = ProductViewMapper(vennConfig, priceFormatter, StringPair(), DateFormats(),
        CurrencyPriceFormatter(resolver, priceFormatter, settings, proxy<TokenStore> { null }, vennConfig), settings)

    init {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
    }

    @After
    fun stop() {
        System.clearProperty(ApiHost.PROPERTY)
        server.stop()
    }

    private fun loaded(customer: String): SubscriptionManagementViewModel {
        settings.setPaymentMethod(Customer(id = customer))
        val viewModel = SubscriptionManagementViewModel(products, client, settings, mapper, context)
        val end = System.currentTimeMillis() + 30000
        while (viewModel.state.value == SubscriptionState.Loading && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return viewModel
    }

    @Test
    fun theCustomersSubscriptionsComeWithTheirProductsAndCanBeMovedAndCancelled() {
        val viewModel = loaded("7001")
        val ready = viewModel.state.value as SubscriptionState.Ready
        assertEquals(listOf(3001), ready.data.map { it.subscription.subscriptionId })
        assertEquals("1012", ready.data.single().product!!.id)

        val next = LocalDate.now().plusMonths(2).toString()
        runBlocking { UpdateSubscriptionJob(viewModel, "3001", next, ready.data)() }
        val moved = viewModel.state.value as SubscriptionState.Ready
        assertTrue(moved.data.single().subscription.nextChargeScheduledAt!!.startsWith(next))

        runBlocking { DeleteSubscriptionJob(viewModel, "3001", moved.data)() }
        assertEquals(SubscriptionState.Idle, viewModel.state.value)
    }

    @Test
    fun aDateInThePastIsRefusedAndACustomerWithoutSubscriptionsSeesTheEmptyState() {
        val viewModel = loaded("7001")
        val ready = viewModel.state.value as SubscriptionState.Ready
        runBlocking { UpdateSubscriptionJob(viewModel, "3001", "2020-01-01", ready.data)() }
        assertEquals(SubscriptionState.Error, viewModel.state.value)

        assertEquals(SubscriptionState.Empty, loaded("7002").state.value)
    }
}
