/*
 * Checks that OccasionsViewModel lists the products of the category named by the config's
 * occasionsCategoryId, marks the ones in the wishlist, and builds each look's recommendation lists
 * from its collection tags. The view model runs against a StoreApi test host with a proxied
 * VennConfig and a mocked wishlist. The wishlist's getAll reads the mutable bookmarks list, and
 * its observeBookmarks stream is a BehaviorSubject that the test pushes to. Two polling helpers
 * drain the main looper and then read the Ready state. The hearts helper throws when it times out,
 * while looks returns null so that assertEquals shows the mismatch.
 */
package com.dorravex.android.ui

import android.os.Looper
import app.calendar.RecommendationState
import app.model.Bookmark
import app.shared.image.ImageConfig
import app.store.StoreInfo
import app.venn.core.VennConfig
import app.venn.core.WishlistRepository
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig
import domain.categories.CategoriesService
import host.StoreApi
import host.proxy
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.`when`
import org.mockito.Mockito.mock
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import product.Product

/** Gift ideas (job 14): the products of the occasions category, with the wishlist's hearts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OccasionsViewModelTest {
    private val api = StoreApi("occasions")
    private var occasionsId: String? = "c-occasions"
    /**
     * The proxy answers by the name it is handed, one of three getters. Any other call throws
     * UnsupportedOperationException with that name, so an unexpected config read fails the test
     * straight away.
     */
    private val vennConfig = proxy<VennConfig> {
        when (it) {
            "getInfo" -> InfoConfig(currencyCode = "GBP", priceDecimalPlaces = 2, occasionsCategoryId = occasionsId)
            "getAnalytics" -> StoreInfo()
            "getTheme2" -> ThemeConfig()
            else -> throw UnsupportedOperationException(it)
        }
    }
    private val client = api.client
    private val mapper = api.mapper(vennConfig)
    private var bookmarks = listOf(Bookmark("1008"))
    private val changes = BehaviorSubject.create<Bookmark>()
    private val wishlist = mock(WishlistRepository::class.java).also {
        `when`(it.getAll()).thenAnswer { bookmarks }
        // A BehaviorSubject replays its latest bookmark to a subscriber that arrives late, and it
        // has none until the test calls onNext.
        `when`(it.observeBookmarks()).thenReturn(changes)
    }

    @After
    fun stop() = api.stop()

    /**
     * Each of up to 400 tries, about 10 s of sleep, drains the main looper and maps the Ready
     * products from name to heart. It returns the first map that satisfies until. With duplicate
     * names the last entry wins.
     */
    private fun hearts(viewModel: OccasionsViewModel, until: (Map<String, Boolean>) -> Boolean): Map<String, Boolean> {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            (viewModel.uiState.value as? RecommendationState.Ready)
                ?.products?.associate { it.productName to it.isInWishlist }?.let { if (until(it)) return it }
            // The sleep gives background work time to post its results to the main looper before
            // the next idle.
            Thread.sleep(25)
        }
        // The message carries the last state so that a timeout shows where loading stopped.
        throw AssertionError("still ${viewModel.uiState.value}")
    }

    /** The recommendation lists of [id]'s looks, once there are [looks] of them, by product name. */
    private fun looks(viewModel: OccasionsViewModel, id: String, looks: Int): List<List<String>>? {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            (viewModel.uiState.value as? RecommendationState.Ready)?.recommendationsMap?.get(id)
                ?.takeIf { it.size == looks }?.let { lists -> return lists.map { list -> list.map { it.productName } } }
            Thread.sleep(25)
        }
        // Returning null, not throwing, lets the caller's assertEquals print both the expected
        // lists and the null.
        return null
    }

    @Test
    fun eachLookGetsTheCollectionOfItsNumberedTagAndASingleCollectionServesEveryLook() {
        val viewModel = OccasionsViewModel(vennConfig, mock(CategoriesService::class.java), client, wishlist, mapper)
        // The loop waits for the first products, because product 1020 is picked from the Ready
        // state.
        hearts(viewModel) { it.isNotEmpty() }
        val edit = (viewModel.uiState.value as RecommendationState.Ready).products.first { it.id == "1020" }
        viewModel.setRecommendations(edit)
        val women = listOf("Summer Dress", "Knit Jumper", "Silk Blouse", "Everyday Trainers")
        val accessories = listOf("Wool Scarf", "Leather Belt", "Canvas Tote")
        // Product 1020 has two looks, and each gets a different collection in tag order: the
        // women's list first, then accessories.
        assertEquals(listOf(women, accessories), looks(viewModel, "1020", 2))

        // Two images make two looks, matching the count of 2 passed to looks below.
        val twoImages = listOf(ImageConfig(url = "a"), ImageConfig(url = "b"))
        viewModel.setRecommendations(mapper.createProductViewState(Product(id = "x", tags = "collection_accessories", images = twoImages), false))
        // The only tag is one collection, and it fills both looks with the same list.
        assertEquals(listOf(accessories, accessories), looks(viewModel, "x", 2))
    }

    @Test
    fun theOccasionsShowTheirProductsWithTheWishlistHeartsAndFollowItsChanges() {
        val viewModel = OccasionsViewModel(vennConfig, mock(CategoriesService::class.java), client, wishlist, mapper)
        // Only bookmark 1008 is in the wishlist at the start, and only Silk Blouse is hearted, so
        // 1008 is that product.
        assertEquals(mapOf("Wool Scarf" to false, "Silk Blouse" to true, "Wedding Guest Edit" to false), hearts(viewModel) { it.isNotEmpty() })

        // The list is replaced before the emission, so a getAll made in response to it already
        // sees 1003.
        bookmarks = listOf(Bookmark("1003"))
        changes.onNext(Bookmark("1003"))
        // The wait is for Wool Scarf to turn true, because the earlier map would satisfy
        // isNotEmpty at once.
        assertEquals(mapOf("Wool Scarf" to true, "Silk Blouse" to false, "Wedding Guest Edit" to false), hearts(viewModel) { it["Wool Scarf"] == true })
    }
}
