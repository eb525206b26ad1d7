package com.dorravex.presentation.wishlist

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.basket4.BasketRepository
import app.currency2.CurrencyPriceFormatter
import app.filters.FilterRepository
import app.filters.ProductFilterOptions
import app.network.ApiHost
import app.network.NetworkProviders
import dates.DateFormats
import app.plp.tasks.ProductViewMapper
import app.model.StringPair
import app.preferences.VennSharedPreferencesImpl
import app.product3.VariationState
import app.store.StoreInfo
import app.subscription.ApiAuthNetworkInterceptor
import app.subscription.VennEndpointClient
import app.venn.core.AsyncStringSource
import app.venn.core.CurrencyResolver
import app.venn.core.LocaleProvider
import app.venn.core.PriceFormatter
import app.venn.core.ReactiveSources
import app.venn.core.SelectionStore
import app.venn.core.TokenStore
import app.venn.core.VennConfig
import app.venn.data.ProductRepositoryImpl
import app.wishlist.WishlistRepositoryImpl
import app.wishlist4.WishlistEffect
import app.wishlist4.WishlistState
import brands.source.BrandsDataSource
import brands.source.BrandsStore
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import product.Product
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import products.ProductsService
import stubserver.StubServer

/**
 * Job 45: the wishlist screen's state, from the device's saved products and the products that the
 * stub serves, with the upsell category's products beside them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WishlistViewModelTest {
    private val server = StubServer.start().also { System.setProperty(ApiHost.PROPERTY, it.baseUrl()) }

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private var info = InfoConfig(currencyCode = "GBP", priceDecimalPlaces = 2)
    private val vennConfig = proxy<VennConfig> {
        when (it) {
            "getInfo" -> info
            "getAnalytics" -> StoreInfo()
            "getTheme2" -> ThemeConfig()
            else -> throw UnsupportedOperationException(it)
        }
    }
    private val dispatchers = proxy<ReactiveSources> { if (it == "getErrorStream") Dispatchers.Main else Dispatchers.IO }
    private val settings = VennSharedPreferencesImpl(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("wishlist", Context.MODE_PRIVATE))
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
    private val service = ProductsService(filters, endpoint, dispatchers, vennConfig, settings,
        proxy<BrandsStore> { throw UnsupportedOperationException(it) },
        proxy<BrandsDataSource> { throw UnsupportedOperationException(it) })
    private val resolver = CurrencyResolver(vennConfig, settings)
    private val priceFormatter = PriceFormatter(vennConfig, resolver, object : LocaleProvider {
        override fun getLocale(): Locale = Locale.UK
    })
    private val mapper = ProductViewMapper(vennConfig, priceFormatter, StringPair(), DateFormats(),
        CurrencyPriceFormatter(resolver, priceFormatter, settings, proxy<TokenStore> { null }, vennConfig), settings)
    private val bookmarks = WishlistRepositoryImpl(settings, proxy<SelectionStore> { false },
        mock(AnalyticsTracker::class.java), client, vennConfig)

    @After
    fun stop() {
        System.clearProperty(ApiHost.PROPERTY)
        server.stop()
    }

    private val added = mutableListOf<Product>()
    private val basket = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BasketRepository::class.java)) { _, method, args ->
        if (method.name != "requestAddProduct") throw UnsupportedOperationException(method.name)
        added += args[1] as Product
        BasketRepository.BasketEvent.Idle
    } as BasketRepository

    private fun viewModel() = WishlistViewModel(bookmarks, basket, service, mapper, dispatchers, vennConfig)

    private fun <T> waitFor(read: () -> T, condition: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 30000
        while (!condition(read()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return read().also { assertTrue("state was $it", condition(it)) }
    }

    @Test
    fun savedProductsAreShownWithTheirVariationAndRemovingOneReloadsTheList() {
        bookmarks.setBookmark("1001", "100102")
        bookmarks.setBookmark("1003", null)
        val viewModel = viewModel()

        val ready = waitFor({ viewModel.uiState.value }) { it is WishlistState.Ready } as WishlistState.Ready
        assertEquals(listOf("1001", "1003"), ready.items.map { it.id })
        assertEquals("100102", (ready.items[0].basketQuantity as VariationState.Wishlist).variationId)
        assertTrue(ready.upsell.isEmpty())

        viewModel.onCardTapped(ready.items[0])
        val after = waitFor({ viewModel.uiState.value }) { it is WishlistState.Ready && it.items.size == 1 } as WishlistState.Ready
        assertEquals(listOf("1003"), after.items.map { it.id })

        viewModel.onCardSettled(after.items[0])
        assertEquals(WishlistEffect.GoToProduct("1003"), viewModel.eventsLiveData.value)
    }

    @Test
    fun swipingAProductWithOneVariationAddsItAndOneWithSeveralAsksForTheVariation() {
        bookmarks.setBookmark("1001", null)
        bookmarks.setBookmark("1003", null)
        val viewModel = viewModel()
        val ready = waitFor({ viewModel.uiState.value }) { it is WishlistState.Ready } as WishlistState.Ready

        viewModel.onCardSwiped(ready.items.first { it.id == "1001" })
        assertEquals(WishlistEffect.DisplayVariationSelectionSheet("1001"), viewModel.eventsLiveData.value)

        viewModel.onCardSwiped(ready.items.first { it.id == "1003" })
        assertEquals(WishlistEffect.AddToBasketResult(BasketRepository.BasketEvent.Idle),
            waitFor({ viewModel.eventsLiveData.value }) { it is WishlistEffect.AddToBasketResult })
        assertEquals(listOf("1003"), added.map { it.id })
    }

    @Test
    fun anEmptyWishlistStillOffersTheUpsellCategorysProducts() {
        info = info.copy(wishlistUpsellCategoryId = "c-accessories")
        val viewModel = viewModel()

        val empty = waitFor({ viewModel.uiState.value }) { it is WishlistState.Empty } as WishlistState.Empty
        assertTrue(empty.upsell.isNotEmpty())
    }
}
