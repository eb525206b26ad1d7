/*
 * Drives WishlistViewModel over a real WishlistRepositoryImpl, whose bookmarks each test sets
 * before building the model, and over the products service of the stub. VennConfig is a proxy that
 * reads the mutable info field on each getInfo call, so a test can replace info before calling
 * viewModel() to turn on the upsell category. The basket proxy accepts only requestAddProduct,
 * records the product and answers Idle. waitFor polls a reader for up to 30 seconds and then
 * asserts the condition, so a timeout fails and shows the last value.
 */
package com.dorravex.presentation.wishlist

import analytics.AnalyticsTracker
import android.os.Looper
import app.basket4.BasketRepository
import app.product3.VariationState
import app.store.StoreInfo
import app.venn.core.SelectionStore
import app.venn.core.VennConfig
import app.wishlist.WishlistRepositoryImpl
import app.wishlist4.WishlistEffect
import app.wishlist4.WishlistState
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig
import host.StoreApi
import host.proxy
import java.lang.reflect.Proxy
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

/**
 * Job 45: the wishlist screen's state, from the device's saved products and the products that the
 * stub serves, with the upsell category's products beside them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WishlistViewModelTest {
    private val api = StoreApi("wishlist")
    /**
     * This is a var so that a test can swap in a config before building the model. getInfo always
     * returns the current value.
     */
    private var info = InfoConfig(currencyCode = "GBP", priceDecimalPlaces = 2)
    private val vennConfig = proxy<VennConfig> {
        when (it) {
            "getInfo" -> info
            "getAnalytics" -> StoreInfo()
            "getTheme2" -> ThemeConfig()
            else -> throw UnsupportedOperationException(it)
        }
    }
    private val settings = api.settings
    private val dispatchers = api.dispatchers
    private val client = api.client
    private val service = api.productsService(vennConfig)
    private val mapper = api.mapper(vennConfig)
    /**
     * The SelectionStore proxy answers false to every call.
     */
    private val bookmarks = WishlistRepositoryImpl(settings, proxy<SelectionStore> { false },
        mock(AnalyticsTracker::class.java), client, vennConfig)

    @After
    fun stop() = api.stop()

    private val added = mutableListOf<Product>()
    /**
     * Any method other than requestAddProduct throws. The second argument is the product being
     * added, and it is recorded in added.
     */
    private val basket = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BasketRepository::class.java)) { _, method, args ->
        if (method.name != "requestAddProduct") throw UnsupportedOperationException(method.name)
        added += args[1] as Product
        BasketRepository.BasketEvent.Idle
    } as BasketRepository

    private fun viewModel() = WishlistViewModel(bookmarks, basket, service, mapper, dispatchers, vennConfig)

    /**
     * Pumps the main looper every 50 ms until the condition holds or 30 seconds pass. It then
     * reads once more and asserts, which fails with that value.
     */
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
        // 1001 is saved with variation 100102, and 1003 is saved without a variation.
        bookmarks.setBookmark("1001", "100102")
        bookmarks.setBookmark("1003", null)
        val viewModel = viewModel()

        val ready = waitFor({ viewModel.uiState.value }) { it is WishlistState.Ready } as WishlistState.Ready
        // The items keep the order in which they were saved.
        assertEquals(listOf("1001", "1003"), ready.items.map { it.id })
        // The saved variation travels in basketQuantity as a Wishlist variation state.
        assertEquals("100102", (ready.items[0].basketQuantity as VariationState.Wishlist).variationId)
        // No upsell category is configured, so there are no upsell products.
        assertTrue(ready.upsell.isEmpty())

        // The one saved with no variation (as the product page's heart saves) comes off too; the
        // one saved with its variation comes off through the screen (WishlistFragmentTest).
        viewModel.onCardTapped(ready.items[1])
        val after = waitFor({ viewModel.uiState.value }) { it is WishlistState.Ready && it.items.size == 1 } as WishlistState.Ready
        assertEquals(listOf("1001"), after.items.map { it.id })
        // The removal reaches the repository as well, not only the screen state.
        assertEquals(listOf("1001"), bookmarks.getAll().map { it.productId })

        viewModel.onCardSettled(after.items[0])
        // Settling a card emits a single effect that opens that product's page.
        assertEquals(WishlistEffect.GoToProduct("1001"), viewModel.eventsLiveData.value)
    }

    @Test
    fun swipingAProductWithOneVariationAddsItAndOneWithSeveralAsksForTheVariation() {
        bookmarks.setBookmark("1001", null)
        bookmarks.setBookmark("1003", null)
        val viewModel = viewModel()
        val ready = waitFor({ viewModel.uiState.value }) { it is WishlistState.Ready } as WishlistState.Ready

        viewModel.onCardSwiped(ready.items.first { it.id == "1001" })
        // The effect is read without waiting, so it is expected to be set before onCardSwiped
        // returns. 1001 has several variations, so the user is asked to pick one.
        assertEquals(WishlistEffect.DisplayVariationSelectionSheet("1001"), viewModel.eventsLiveData.value)

        viewModel.onCardSwiped(ready.items.first { it.id == "1003" })
        // 1003 has a single variation, so it is added directly, and the proxy's Idle answer comes
        // back as the result.
        assertEquals(WishlistEffect.AddToBasketResult(BasketRepository.BasketEvent.Idle),
            waitFor({ viewModel.eventsLiveData.value }) { it is WishlistEffect.AddToBasketResult })
        assertEquals(listOf("1003"), added.map { it.id })
    }

    @Test
    fun anEmptyWishlistStillOffersTheUpsellCategorysProducts() {
        // The config is changed before the model is built. No bookmarks are set, so the wishlist
        // is empty.
        info = info.copy(wishlistUpsellCategoryId = "c-accessories")
        val viewModel = viewModel()

        val empty = waitFor({ viewModel.uiState.value }) { it is WishlistState.Empty } as WishlistState.Empty
        assertTrue(empty.upsell.isNotEmpty())
    }
}
