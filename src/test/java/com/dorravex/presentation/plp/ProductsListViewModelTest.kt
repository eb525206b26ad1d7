/*
 * Runs the category product list against the stub server through a ProductsListViewModel that is
 * built once for each test instance. It sits over a real ProductsListDataAggregator,
 * ProductsService and ProductRepository. The basket is a reflective proxy that answers only
 * observeBasket and requestAddProduct, and it records each add as "productId/variation" in added.
 * Categories come from an in-memory catalogue holding the single c-men entry. Each test calls load
 * or a list action, then await polls a LiveData through the Robolectric main looper until a
 * condition holds. One test builds its own aggregator, with a basket fed by a BehaviorProcessor,
 * so it can change the basket by hand.
 */
package com.dorravex.presentation.plp

import android.os.Looper
import androidx.lifecycle.LiveData
import app.basket4.BasketRepository
import app.model.Category
import app.network.ApiHost
import app.plp.tasks.ProductsListDataAggregator
import app.plp.tasks.ProductsListRequest
import app.plp.tasks.SortType
import app.product.MostBoughtProductsRepository
import app.product.ProductRecommendationsService
import com.apollographql.apollo.ApolloClient
import dagger.Lazy
import host.StoreApi
import host.proxyWithArgs
import okhttp3.OkHttpClient
import app.plp.tasks.addToBasket
import app.plp.tasks.addToWishlist
import app.productgrid.ProductListOrientation
import app.subscription.ProductService
import app.venn.core.WishlistRepository
import domain.categories.CategoriesService
import io.reactivex.Observable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import productlist.ProductListAction
import productlist.ProductListItem
import productlist.ProductListState
import products.ProductRepository
import products.ProductsService

/**
 * The category product list (job 8) as the app joins it: ProductsListViewModel over
 * ProductsListDataAggregator, ProductsService and the store API of the stub server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductsListViewModelTest {
    private val api = StoreApi("plp")
    private val vennConfig = api.vennConfig
    private val settings = api.settings
    private val dispatchers = api.dispatchers
    private val endpoint = api.endpoint()
    private val filters = api.filters
    private val catalogue = mapOf("c-men" to Category(id = "c-men", name = "Men"))
    private val categories = CategoriesService(object : ProductService {
        override fun fetchProducts(page: Int, ids: List<String>): Observable<List<Category>> =
            Observable.just(if (page == 1) ids.mapNotNull(catalogue::get) else emptyList())
        override fun fetchProduct(handle: String?): Observable<Category> = Observable.just(catalogue.getValue(handle!!))
        override suspend fun updateSubscriptions(ids: List<String>, page: Int): List<Category> = emptyList()
    }, vennConfig)
    private val added = mutableListOf<String>()
    /**
     * The handler receives the method name and its arguments. For an add it records the id of the
     * second argument and then the third argument, for example "1003/" plus the variation id. Any
     * other method throws, so an unexpected basket call fails the test.
     */
    private val basket = proxyWithArgs<BasketRepository> { name, args ->
        when (name) {
            "observeBasket" -> Flowable.just(emptyList<Any>())
            "requestAddProduct" -> { added += "${(args[1] as product.Product).id}/${args[2]}"; BasketRepository.BasketEvent.Succeeded }
            else -> throw UnsupportedOperationException(name)
        }
    }
    private val recommendations = Lazy {
        // Every request from this client carries the Authorization header added by the
        // interceptor.
        ApolloClient.builder().serverUrl(ApiHost.resolve("https://api.zalrizo.com/v1/graphql"))
            .okHttpClient(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().addHeader("Authorization", "Basic demo-reco-key").build())
            }.build()).build()
    }
    private val productsService = api.productsService(recommendations = ProductRecommendationsService(recommendations, settings),
        mostBought = MostBoughtProductsRepository(recommendations), endpoint = endpoint)
    private val mapper = api.mapper()
    /**
     * JUnit creates a new test instance for each test, so each test starts with a fresh view
     * model, basket log and mocked wishlist.
     */
    private val viewModel = ProductsListViewModel(vennConfig,
        ProductsListDataAggregator(productsService, filters, basket, categories, dispatchers),
        productsService, ProductRepository(productsService, endpoint, dispatchers), mapper, basket,
        mock(WishlistRepository::class.java), filters, dispatchers)

    @After
    fun stop() = api.stop()

    /**
     * Polls at most 400 times, idling the main looper and then sleeping 25 ms between checks. It
     * returns the value as soon as until accepts it, which may be null if until allows null.
     * Otherwise it fails and names the last value.
     */
    private fun <T> await(live: LiveData<T>, until: (T?) -> Boolean): T? {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until(live.value)) return live.value
            Thread.sleep(25)
        }
        throw AssertionError("still ${live.value}")
    }

    @Test
    fun aCategoryListShowsItsTitleAndTheProductsOfThatCategory() {
        // Before load is called, the state is Empty.
        assertEquals(ProductListState.Empty, viewModel.state.value)
        viewModel.load(ProductsListRequest.CategoryRequest("c-men"), ProductListOrientation.LIST)

        // An empty Ready state can come before the products arrive, so the wait also requires the
        // list to be non-empty.
        val ready = await(viewModel.state) { it is ProductListState.Ready && it.products.isNotEmpty() } as ProductListState.Ready
        assertEquals("Men", ready.title)
        assertEquals(ProductListOrientation.LIST, ready.orientation)
        val names = ready.products.map { (it as ProductListItem.ProductRow).product.productName }
        assertTrue(names.toString(), names.containsAll(listOf("Linen Shirt", "Denim Jacket")))
        // "Summer Dress" belongs to another category and must not appear in the c-men list.
        assertTrue(names.toString(), "Summer Dress" !in names)
    }

    @Test
    fun addingToTheBasketAsksForASizeWhenThereAreSeveralElseAddsTheOnlyOne() = runBlocking {
        val shirt = mapper.createProductViewState(endpoint.fetchProductByHandle("linen-shirt").blockingGet(), false)
        viewModel.addToBasket(shirt)
        assertEquals(ProductListAction.GoToVariationSelector("1001"),
            await(viewModel.eventFlow) { it != null })
        assertTrue(added.isEmpty())

        val scarf = mapper.createProductViewState(endpoint.fetchProductByHandle("wool-scarf").blockingGet(), false)
        viewModel.addToBasket(scarf)
        // A product with a single variation skips the selector and is added straight away. The
        // proxy's Succeeded answer is passed through unchanged as the result.
        assertEquals(ProductListAction.AddToBasketResult(BasketRepository.BasketEvent.Succeeded),
            await(viewModel.eventFlow) { it is ProductListAction.AddToBasketResult })
        assertEquals(listOf("1003/" + scarf.variations.single().variationId), added)
    }

    @Test
    fun wishlistingAProductMarksOnlyItsRow() = runBlocking {
        viewModel.load(ProductsListRequest.CategoryRequest("c-men"), ProductListOrientation.GRID)
        val rows = (await(viewModel.state) { it is ProductListState.Ready && it.products.isNotEmpty() } as ProductListState.Ready)
            .products.map { (it as ProductListItem.ProductRow).product }
        viewModel.addToWishlist(rows.first { it.id == "1002" }, true)

        // The condition casts to Ready, so it assumes the state stays Ready after the wishlist
        // change.
        val marked = await(viewModel.state) { state -> (state as ProductListState.Ready).products.any { (it as ProductListItem.ProductRow).product.isInWishlist } }
        assertEquals(listOf("1002"), (marked as ProductListState.Ready).products
            .map { (it as ProductListItem.ProductRow).product }.filter { it.isInWishlist }.map { it.id })
    }

    /** A product put in the basket while the list is shown leaves the list able to fetch its next page. */
    @Test
    fun aBasketChangeKeepsTheListPaging() = runBlocking {
        // Starts with an empty basket, and the processor replays its latest list to each
        // subscriber of observeBasket.
        val items = BehaviorProcessor.createDefault(emptyList<Any>())
        val basket = proxyWithArgs<BasketRepository> { name, _ ->
            if (name == "observeBasket") items else throw UnsupportedOperationException(name)
        }
        val feed = ProductsListDataAggregator(productsService, filters, basket, categories, dispatchers)
            .observeAggregatedFeed(ProductsListRequest.CategoryRequest("c-men"))
        val afterBasket = withTimeout(20_000) {
            // Once a non-empty page arrives while the basket count is 0, the test pushes one item
            // into the basket. first then waits for the emission whose count is 1. withTimeout
            // stops the wait after 20 seconds.
            feed.onEach { if (it.products.isNotEmpty() && it.basketItemsCount == 0) items.onNext(listOf(Any())) }
                .first { it.basketItemsCount == 1 }
        }
        // Even after the basket change, the list must keep its products and still report that more
        // can be fetched.
        assertTrue(afterBasket.products.isNotEmpty() && afterBasket.canFetchMore)
    }

    @Test
    fun theTrendingListShowsTheMostBoughtProducts() {
        // This sort request has an empty string as its second argument and "Trending" as its
        // title, and it is loaded without any category.
        viewModel.load(ProductsListRequest.ZalrizoRequest(SortType.TO, "", "Trending"), ProductListOrientation.GRID)
        val ready = await(viewModel.state) { it is ProductListState.Ready && it.products.isNotEmpty() } as ProductListState.Ready
        val ids = ready.products.map { (it as ProductListItem.ProductRow).product.id }
        // The test needs more than one product, and every id must start with "10", as the stub's
        // product ids in these tests do.
        assertTrue(ids.toString(), ids.size > 1 && ids.all { it.startsWith("10") })
    }
}
