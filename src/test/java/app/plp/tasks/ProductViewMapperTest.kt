package app.plp.tasks

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.currency2.CurrencyPriceFormatter
import app.model.StringPair
import app.network.ApiHost
import app.network.NetworkProviders
import app.preferences.VennSharedPreferencesImpl
import app.product3.DiscountState
import app.product3.PreOrderState
import app.product3.PriceState
import app.shared.image.ImageConfig
import app.store.StoreInfo
import app.subscription.ApiAuthNetworkInterceptor
import app.subscription.VennEndpointClient
import app.venn.core.AsyncStringSource
import app.venn.core.CurrencyResolver
import app.venn.core.LocaleProvider
import app.venn.core.PriceFormatter
import app.venn.core.TokenStore
import app.venn.core.VennConfig
import app.venn.data.ProductRepositoryImpl
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig
import dates.DateFormats
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import product.MetaFieldConfig
import stubserver.StubServer

/**
 * ProductViewMapper as the app builds it (CurrencyPriceFormatter as its PriceCalculator), over
 * products that the store API serves from the stub server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductViewMapperTest {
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
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("mapper", Context.MODE_PRIVATE))
    private val tokens = object : AsyncStringSource {
        override suspend fun loadPrimaryString() = "token"
        override suspend fun loadFallbackString() = "token"
    }
    private val endpoint = ProductRepositoryImpl(
        VennEndpointClient(NetworkProviders.retrofit(
            NetworkProviders.okHttpClient(ApiAuthNetworkInterceptor(tokens)), "https://api.store-platform.example")),
        vennConfig, settings)
    private val resolver = CurrencyResolver(vennConfig, settings)
    private val priceFormatter = PriceFormatter(vennConfig, resolver, object : LocaleProvider {
        override fun getLocale(): Locale = Locale.UK
    })
    private val imagePreference = StringPair()
    private val mapper = ProductViewMapper(vennConfig, priceFormatter, imagePreference, DateFormats(),
        CurrencyPriceFormatter(resolver, priceFormatter, settings, proxy<TokenStore> { null }, vennConfig), settings)

    private fun product(id: String) = endpoint.fetchProduct(id).blockingGet()

    @After
    fun stop() {
        System.clearProperty(ApiHost.PROPERTY)
        server.stop()
    }

    @Test
    fun pricesComeFromTheFirstVariationInStockWithTheirDiscount() {
        val jacket = product("1002")
        val state = mapper.createProductViewState(jacket, isInWishlist = false)
        assertEquals(PriceState.OriginalPrice("£89.00", DiscountState.Discounted("£110.00", "19")), state.currentPrice)
        assertTrue(state.isOnSale)
        assertEquals("Linen Shirt", mapper.createProductViewState(product("1001"), false).productName)
        assertEquals(PriceState.OriginalPrice("£45.00", DiscountState.NoDiscount),
            mapper.createProductViewState(product("1001"), false).currentPrice)

        // A sold-out first variation is passed over for the next one in stock.
        val soldOutFirst = jacket.copy(variations = listOf(jacket.variations[0].copy(quantity = 0, price = 99.0)) + jacket.variations.drop(1))
        assertEquals("£89.00", mapper.createProductViewState(soldOutFirst, false).currentPrice.price)
        // Every variation sold out: no sale, out of stock, a price without a discount.
        val bag = mapper.createProductViewState(product("1007"), false)
        assertTrue(bag.isOutOfStock)
        assertFalse(bag.isOnSale)
        assertTrue(bag.currentPrice is PriceState.None)
    }

    @Test
    fun auctionsShowTheirHighestBidAndVariationsTheirPreOrderDate() {
        val lot = product("1011")
        val auction = lot.copy(tags = "public_auction, accessories", metaFields = listOf(MetaFieldConfig("highest_bid", "120.00")))
        val state = mapper.createProductViewState(auction, false)
        assertTrue(state.isAuction)
        assertEquals(PriceState.Auction("120.00"), state.currentPrice)
        assertEquals(PriceState.Auction(""), mapper.createProductViewState(auction.copy(metaFields = null), false).currentPrice)
        assertEquals(PriceState.Auction("£150.00"),
            mapper.createProductViewState(auction.copy(tags = "public_auction, auctions"), false).currentPrice)

        val preOrder = lot.copy(variations = listOf(lot.variations[0].copy(isPreOrder = true, preOrderDate = "2026-12-24")))
        assertEquals(PreOrderState.Supported("24 December 2026"),
            mapper.createProductViewState(preOrder, false).variations.single().preOrderState)
    }

    @Test
    fun theImageShownIsThePreferredOneElseTheFirst() {
        val shirt = product("1001")
        assertEquals(shirt.images.first().url, mapper.createProductViewState(shirt, false).imageUrl)
        val withModel = shirt.copy(images = shirt.images + ImageConfig(imageId = "img-model", url = "${server.baseUrl()}/img/model.png", altText = "model"))
        imagePreference.first = "model"
        assertEquals("${server.baseUrl()}/img/model.png", mapper.createProductViewState(withModel, false).imageUrl)
        assertEquals(shirt.images.last().url, mapper.createProductViewState(withModel, false, useLastImage = true).imageUrl)
    }
}
