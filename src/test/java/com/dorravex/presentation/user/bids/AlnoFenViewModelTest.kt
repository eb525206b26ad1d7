package com.dorravex.presentation.user.bids

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.alnofen.BidsApi
import app.alnofen.RemoteAlnoFenService
import app.bids.AlnoFenService
import app.bids.AlnoFenState
import app.bids.AuctionState
import app.bids.UserBid
import app.currency2.CurrencyPriceFormatter
import app.filters.FilterRepository
import app.filters.ProductFilterOptions
import app.model.AuctionBid
import app.model.StringPair
import app.network.ApiHost
import app.network.NetworkProviders
import app.plp.tasks.ProductViewMapper
import app.preferences.VennSharedPreferencesImpl
import app.product3.PriceState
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
import java.util.Locale
import kotlinx.coroutines.Dispatchers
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

/** Job 46: the customer's auction bids, each shown with its product at the customer's bid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AlnoFenViewModelTest {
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
    private val dispatchers = proxy<ReactiveSources> { if (it == "getErrorStream") Dispatchers.Main else Dispatchers.IO }
    private val settings = VennSharedPreferencesImpl(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("bids", Context.MODE_PRIVATE))
    private val tokens = object : AsyncStringSource {
        override suspend fun loadPrimaryString() = "token"
        override suspend fun loadFallbackString() = "token"
    }
    private val retrofit = NetworkProviders.retrofit(
        NetworkProviders.okHttpClient(ApiAuthNetworkInterceptor(tokens)), "https://api.store-platform.example")
    private val endpoint = ProductRepositoryImpl(VennEndpointClient(retrofit), vennConfig, settings)
    private val filters = object : FilterRepository {
        override fun getFilters(collectionHandle: String) = Observable.just(ProductFilterOptions.DEFAULT)
        override fun saveFilter(sortFilterValue: String) = Unit
    }
    private val products = ProductsService(filters, endpoint, dispatchers, vennConfig, settings,
        proxy<BrandsStore> { throw UnsupportedOperationException(it) },
        proxy<BrandsDataSource> { throw UnsupportedOperationException(it) })
    private val resolver = CurrencyResolver(vennConfig, settings)
    private val locale = object : LocaleProvider {
        override fun getLocale(): Locale = Locale.UK
    }
    private val priceFormatter = PriceFormatter(vennConfig, resolver, locale)
    private val mapper = ProductViewMapper(vennConfig, priceFormatter, StringPair(), DateFormats(),
        CurrencyPriceFormatter(resolver, priceFormatter, settings, proxy<TokenStore> { null }, vennConfig), settings)

    @After
    fun stop() {
        System.clearProperty(ApiHost.PROPERTY)
        server.stop()
    }

    private fun load(service: AlnoFenService): AlnoFenState {
        val viewModel = AlnoFenViewModel(service, dispatchers, mapper, priceFormatter, locale)
        val end = System.currentTimeMillis() + 30000
        while (viewModel.uiState.value == AlnoFenState.Loading && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return viewModel.uiState.value
    }

    @Test
    fun eachBidIsShownAtTheCustomersAmountWithItsTimeAndStanding() {
        val auction = kotlinx.coroutines.runBlocking { products.getSavedProducts(listOf("1011")) }.single()
        val state = load(object : AlnoFenService {
            override suspend fun getAlnoFen() = listOf(
                UserBid(auction, AuctionBid(productId = "1011", bidAmount = "120.00", createdAt = "2026-12-05T12:00:00Z", status = "Out Bid")),
                UserBid(auction, AuctionBid(productId = "1011", bidAmount = "95.50", createdAt = "2026-12-04T09:30:00Z", status = null)))
        })

        val bids = (state as AlnoFenState.Ready).bids
        assertEquals(listOf(AuctionState.OUT_OF_BID, AuctionState.BIDDING), bids.map { it.auctionState })
        assertEquals(PriceState.Auction(priceFormatter.formatPrice(java.math.BigDecimal("120.00"))), bids[0].product.currentPrice)
        assertTrue(bids[0].product.metaFields.any { it.key == "user-bid-time" })
    }

    @Test
    fun eachBidKeepsItsOwnProductWhateverOrderTheyAreCachedIn() {
        // An earlier screen cached the two products in the other order than the customer's bids.
        kotlinx.coroutines.runBlocking { products.getSavedProducts(listOf("1001", "1011")) }
        val api = object : BidsApi {
            override suspend fun getCustomerBids(customerId: String, customerEmail: String) =
                listOf(AuctionBid(productId = "1011", bidAmount = "120.00"), AuctionBid(productId = "1001", bidAmount = "30.00"))
        }
        val bids = kotlinx.coroutines.runBlocking { RemoteAlnoFenService(api, settings, products).getAlnoFen() }

        assertEquals(listOf("1011", "1001"), bids.map { it.product.id })
    }
}
