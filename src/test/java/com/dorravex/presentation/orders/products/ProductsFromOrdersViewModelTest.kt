/*
 * Checks the buy-again screen end to end. viewModel builds a ProductsFromOrdersViewModel for one
 * customer email and one purchases tag over the StoreApi harness, using a real orders repository
 * and products service, a mocked wishlist and an in-memory category service. ready then pumps the
 * Robolectric main looper until the model's state becomes Ready, and the tests read its purchased
 * and recommended lists or its click events. Each call to viewModel overwrites the customer stored
 * in the shared settings, so the tests build one model and read it before building the next.
 */
package com.dorravex.presentation.orders.products

import android.os.Looper
import app.model.Category
import app.model.Customer
import app.network.ApiHost
import app.orders.OrdersProductMapper
import app.orders.products.ProductAction
import app.orders.products.ProductsFromOrdersState
import app.orders.products.onProductFromOrderClick
import app.product.MostBoughtProductsRepository
import app.product.ProductRecommendationsService
import app.subscription.ProductService
import app.venn.core.WishlistRepository
import com.apollographql.apollo.ApolloClient
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ProductsFromOrdersConfig
import dagger.Lazy
import data.orders.ProductsEndpoint
import data.orders.RemoteOrdersProductsRepository
import domain.categories.CategoriesService
import host.StoreApi
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.`when`
import org.mockito.Mockito.mock
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Buy again (job 44): the customer's purchased products beside the recommended ones they have not bought, from the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductsFromOrdersViewModelTest {
    private val api = StoreApi("buy-again")
    private val settings = api.settings
    private val dispatchers = api.dispatchers

    /**
     * Only purchasesTag changes between calls. The currency stays GBP with two decimals, and the
     * recommended category stays c-men. The storeUrl is the host the click test expects at the
     * start of the opened web URL.
     */
    private fun config(purchasesTag: String) = StoreApi.config(InfoConfig(currencyCode = "GBP", priceDecimalPlaces = 2,
        storeUrl = "shop.example", productsFromOrders = ProductsFromOrdersConfig(purchasesTag = purchasesTag, recommendedCategoryId = "c-men")))
    /**
     * Lazy delays building the GraphQL client until something first asks for it. The one instance
     * serves both the recommendations service and the most-bought repository.
     */
    private val recommendations = Lazy {
        ApolloClient.builder().serverUrl(ApiHost.resolve("https://api.zalrizo.com/v1/graphql")).okHttpClient(OkHttpClient()).build()
    }
    /**
     * For page 1 this returns one "Men" category for each requested id, and an empty list for any
     * later page, so paging stops after one page. fetchProduct requires a non-null handle because
     * !! throws on null. updateSubscriptions always returns nothing.
     */
    private val categories = object : ProductService {
        override fun fetchProducts(page: Int, ids: List<String>): Observable<List<Category>> =
            Observable.just(if (page == 1) ids.map { Category(id = it, name = "Men") } else emptyList())
        override fun fetchProduct(handle: String?): Observable<Category> = Observable.just(Category(id = handle!!, name = "Men"))
        override suspend fun updateSubscriptions(ids: List<String>, page: Int): List<Category> = emptyList()
    }

    private fun viewModel(email: String, purchasesTag: String): ProductsFromOrdersViewModel {
        // Only the email changes between tests, and the assertions show it decides which purchases
        // come back (alice versus bob). The id is always "c".
        settings.setPaymentMethod(Customer(id = "c", email = email))
        val vennConfig = config(purchasesTag)
        val mapper = api.mapper(vennConfig)
        val wishlist = mock(WishlistRepository::class.java)
        // observeBookmarks never emits, so no wishlist change reaches the model while a test runs.
        // Any other call on the mock gets Mockito's default answer.
        `when`(wishlist.observeBookmarks()).thenReturn(Observable.never())
        return ProductsFromOrdersViewModel(
            RemoteOrdersProductsRepository(api.retrofit.create(ProductsEndpoint::class.java), dispatchers),
            settings, vennConfig, OrdersProductMapper(mapper, wishlist),
            api.productsService(vennConfig, ProductRecommendationsService(recommendations, settings),
                MostBoughtProductsRepository(recommendations)),
            wishlist, CategoriesService(categories, vennConfig), dispatchers)
    }

    /**
     * Makes at most 400 attempts. Each attempt idles the main looper, returns the state if it is
     * Ready, and otherwise sleeps 25 ms, which gives roughly ten seconds of waiting. If no Ready
     * state appears, it fails and puts the last state in the message.
     */
    private fun ready(model: ProductsFromOrdersViewModel): ProductsFromOrdersState.Ready {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            (model.state.value as? ProductsFromOrdersState.Ready)?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("still ${model.state.value}")
    }

    @After
    fun stop() = api.stop()

    @Test
    fun purchasesOfTheTagComeBesideRecommendationsNotYetBought() {
        val alice = ready(viewModel("alice@example.com", "men"))
        // Each purchase counts what was bought of it.
        assertEquals(mapOf("1001" to 1, "1010" to 1), alice.productsFromOrders.associate { it.product.id to it.purchasedQuantity })
        val recommended = alice.recommendedProducts.map { it.id }
        // 1002 and 1009 must both be offered, and neither of her tagged purchases (1001 or 1010)
        // may appear among the recommendations.
        assertTrue(recommended.toString(), recommended.containsAll(listOf("1002", "1009")))
        assertTrue(recommended.toString(), recommended.none { it == "1001" || it == "1010" })

        val bob = ready(viewModel("bob@example.com", "men"))
        // Bob bought two pairs of the trainers.
        assertEquals(mapOf("1002" to 1, "1010" to 2), bob.productsFromOrders.associate { it.product.id to it.purchasedQuantity })
        // Bob's purchase 1002 must drop out of his recommendations, even though alice was offered
        // it.
        assertTrue(bob.recommendedProducts.none { it.id == "1002" })
        // No purchase carries the tag: nothing bought to show, every recommendation stays.
        val none = ready(viewModel("alice@example.com", "dresses"))
        assertTrue(none.productsFromOrders.isEmpty())
        // 1001 is recommended to alice here even though she bought it, which shows that only
        // purchases carrying the tag are excluded.
        assertTrue(none.recommendedProducts.any { it.id == "1001" })
    }

    @Test
    fun aPurchasedProductOpensItsPageOnTheStoreSite() = runBlocking {
        val model = viewModel("bob@example.com", "men")
        val item = ready(model).productsFromOrders.first { it.product.id == "1010" }
        // The Unconfined async starts collecting events at once, before the click, so the first
        // event that onProductFromOrderClick emits is not missed.
        val action = async(Dispatchers.Unconfined) { model.events.first() }
        model.onProductFromOrderClick(item)
        val opened = action.await() as ProductAction.ToWebUrl
        assertEquals(item.product.productName, opened.productName)
        // The expected URL joins the configured storeUrl, the path /pages/ and the product's
        // handle, followed by the query shown.
        assertEquals("https://shop.example/pages/${item.product.handle}?shares=2", opened.webUrl)
    }
}
