/*
 * Builds a ModularProductViewViewModel from StoreApi("pdp") parts, with a config that adds four
 * module configs. The basket and auction service are real, while the wishlist and remaining
 * collaborators are proxies. A test opens a product by handle, steps the main looper while
 * requests run elsewhere, then chooses options or a variant. It can then add the product to the
 * basket and watch the events flow. One test also builds a PDPViewModel over the same product
 * repository to check which modules each product shows.
 */
package com.dorravex.presentation.modular.product

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.basket4.BasketRepository.BasketEvent
import app.basket6.BasketRepository
import app.venn.data.AuctionApi
import app.venn.core.WishlistRepository
import app.venn.data.RemoteAuctionService
import app.venn.core.ValueListener
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ProductConditionConfig
import com.dorravex.model.config.ProductConditionType
import com.dorravex.presentation.pdp.PDPViewModel
import host.StoreApi
import host.proxy
import presentation.pdp.PDPStateMapper
import presentation.pdp.PageState
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import presentation.product.state.AuctionState
import presentation.product.state.ProductViewState
import presentation.product.state.ViewState
import presentation.product.state.setVisibleProductByHandleCoroutine
import products.ProductRepository

/**
 * The product page's view model as the glue builds it, over the store API on the stub server:
 * opening a product, choosing its variant option by option, and adding it to the stored basket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ModularProductViewViewModelTest {
    /**
     * Price bar always shows; NotifyMe needs outOfStock, AuctionInfo the publicAuction page type
     * and SizeGuide the "shirts" tag, so the shirt gets price bar and size guide, the watch price
     * bar and auction info.
     */
    private val modules = listOf(
        ModuleConfig(moduleType = "VProductPriceBar"),
        ModuleConfig(moduleType = "VNotifyMe", visibilityCondition = "outOfStock"),
        ModuleConfig(moduleType = "VAuctionInfo", pageType = listOf("publicAuction")),
        ModuleConfig(moduleType = "VSizeGuide", productConditions = listOf(ProductConditionConfig(ProductConditionType.TAG, "shirts"))),
    )
    private val api = StoreApi("pdp")
    /**
     * Keeps the store's info and answers getModules with the list above; any other config call
     * throws.
     */
    private val vennConfig = StoreApi.config(api.vennConfig.info) { if (it == "getModules") modules else throw UnsupportedOperationException(it) }
    private val settings = api.settings
    private val dispatchers = api.dispatchers
    private val endpoint = api.endpoint(vennConfig)
    private val productsService = api.productsService(vennConfig, endpoint = endpoint)
    private val priceFormatter = api.priceFormatter(vennConfig)
    /**
     * The listener and callback proxies return null, and the selection proxy answers an empty set.
     */
    private val basket = BasketRepository(vennConfig, settings, proxy { null }, proxy { null }, proxy { emptySet<String>() })
    private val productRepository = ProductRepository(productsService, endpoint, dispatchers)
    /**
     * The null argument and the final throwing proxy mean the tests expect the view model not to
     * call that collaborator.
     */
    private val viewModel = ModularProductViewViewModel(
        productRepository,
        RemoteAuctionService(api.retrofit.create(AuctionApi::class.java)),
        priceFormatter,
        api.mapper(vennConfig),
        proxy<WishlistRepository> { if (it == "isBookmarked") false else throw UnsupportedOperationException(it) },
        null,
        basket,
        dispatchers,
        proxy { throw UnsupportedOperationException(it) },
    )

    @After
    fun stop() = api.stop()

    /** Runs the main looper until the condition holds, while the requests run on the io threads. */
    private fun awaitUntil(condition: () -> Boolean) {
        // The condition is tested before each idle, and the assertion fails with "timed out" after
        // 30 seconds.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Opens the product by handle and waits until its auction state is settled. */
    private fun open(handle: String): ViewState {
        // The state is reset to Loading first, so the wait cannot settle on the previous product's
        // Ready state.
        viewModel.state.value = ViewState.Loading
        viewModel.setVisibleProductByHandleCoroutine(handle)
        awaitUntil {
            val state = viewModel.state.value
            // An Upcoming auction state counts as not yet settled.
            state is ViewState.NotFound || (state is ViewState.Ready && state.auctionState != AuctionState.Upcoming)
        }
        return viewModel.state.value
    }

    @Test
    fun choosingSizeAndColourSelectsTheVariantThatIsAddedToTheBasket() {
        val events = mutableListOf<ProductViewState>()
        // Collection runs in viewModelScope, so events arrive only while the main looper is idled.
        viewModel.viewModelScope.launch { viewModel.events.collect { events += it } }
        val opened = open("linen-shirt") as ViewState.Ready
        assertEquals("1001", opened.product.id)
        // The shirt has several variants, so none is chosen on opening.
        assertNull(opened.selectedVariation)
        assertEquals(AuctionState.Closed, opened.auctionState)

        // Choosing each option of variant 100104 in turn must resolve to that exact variant.
        opened.product.variations.first { it.variationId == "100104" }.options
            .forEach { viewModel.updateSelectedVariationOption(it) }
        awaitUntil { (viewModel.state.value as ViewState.Ready).selectedVariation != null }
        assertEquals("100104", (viewModel.state.value as ViewState.Ready).selectedVariation!!.variationId)

        // Expected to add the selected variant to the basket and emit BasketUpdated(Idle).
        viewModel.dispatchSubscriptionAmount()
        awaitUntil { events.isNotEmpty() }
        assertEquals(ProductViewState.BasketUpdated(BasketEvent.Idle), events.single())
        assertEquals(listOf("1001" to "100104"), basket.getBasketItems().map { it.productId to it.variationId })
    }

    @Test
    fun aLoneVariantIsChosenAtOnceAndAnOptionChosenAgainIsCleared() {
        // The scarf has one variant, so it is selected as soon as it opens.
        assertEquals("100301", (open("wool-scarf") as ViewState.Ready).selectedVariation!!.variationId)

        val shirt = open("linen-shirt") as ViewState.Ready
        val size = shirt.product.variations.first { it.variationId == "100104" }.options.first { it.name == "Size" }
        viewModel.updateSelectedVariationOption(size)
        awaitUntil { (viewModel.state.value as ViewState.Ready).selectedOptions.isNotEmpty() }
        val chosen = viewModel.state.value as ViewState.Ready
        // One size narrows the shirt to 100103 and 100104; with two left, no variant is selected
        // yet.
        assertEquals(listOf("100103", "100104"), chosen.variationsForSelectedOptions.map { it.variationId })
        assertNull(chosen.selectedVariation)

        // Choosing the same option again clears it, bringing back all six variants.
        viewModel.updateSelectedVariationOption(size)
        awaitUntil { (viewModel.state.value as ViewState.Ready).selectedOptions.isEmpty() }
        assertEquals(6, (viewModel.state.value as ViewState.Ready).variationsForSelectedOptions.size)
    }

    @Test
    fun aSoldOutVariantIsNotAdded() {
        val events = mutableListOf<ProductViewState>()
        viewModel.viewModelScope.launch { viewModel.events.collect { events += it } }
        val dress = open("summer-dress") as ViewState.Ready
        // The sold-out dress variant is selected directly rather than option by option.
        viewModel.updateSelectedVariation(dress.product.variations.first { it.variationId == "100403" })
        awaitUntil { (viewModel.state.value as ViewState.Ready).selectedVariation != null }

        viewModel.dispatchSubscriptionAmount()
        awaitUntil { events.isNotEmpty() }
        // The only event is Adding, and nothing reaches the basket.
        assertEquals(ProductViewState.BasketUpdated(BasketEvent.Adding), events.single())
        assertTrue(basket.getBasketItems().isEmpty())
    }

    @Test
    fun thePageShowsTheModulesWhoseConditionsTheProductMeetsAndRecordsEachViewedProduct() {
        val viewed = mutableListOf<String?>()
        // Records each product id that the page reports as viewed.
        val page = PDPViewModel(object : ValueListener {
            override fun onValue(value: String?) { viewed += value }
        }, PDPStateMapper(vennConfig, productRepository, dispatchers))
        page.setupWithModularProductViewViewModel(viewModel)
        open("linen-shirt")
        awaitUntil { page.state.value is PageState.Ready }
        val ready = page.state.value as PageState.Ready
        assertEquals(listOf("VProductPriceBar", "VSizeGuide"), ready.modules.map { it.moduleType })
        // The sticky call-to-action is hidden for the shirt.
        assertEquals(PageState.StickyCtaState.Hidden, ready.stickyCtaState)

        open("vintage-watch")
        // Waits for the page to switch to the watch's product id, not just any Ready state.
        awaitUntil { (page.state.value as? PageState.Ready)?.product?.id == "1011" }
        assertEquals(listOf("VProductPriceBar", "VAuctionInfo"), (page.state.value as PageState.Ready).modules.map { it.moduleType })
        // distinct() ignores repeated reports of the same product.
        assertEquals(listOf("1001", "1011"), viewed.distinct())
    }

    @Test
    fun anUnknownHandleIsNotFound() {
        assertEquals(ViewState.NotFound, open("no-such-product"))
    }

    @Test
    fun anAuctionProductCarriesItsRunningHighestBid() {
        val watch = open("vintage-watch") as ViewState.Ready
        val auction = watch.auctionState as AuctionState.Running
        // The running auction carries its highest bid formatted in the store currency.
        assertEquals("£120.00", auction.highestBid)
        assertEquals("", auction.highestUserBid)
    }
}
