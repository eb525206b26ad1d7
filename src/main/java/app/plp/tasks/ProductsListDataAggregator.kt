/*
 * Builds a live feed of product-list snapshots for one request. The request is first resolved to a
 * query, and then the query's product pages, its filter options and the basket size are combined
 * into one snapshot per emission. A running reduce compares each snapshot with the one before it
 * to decide whether more pages can still be fetched.
 */
package app.plp.tasks

import app.basket4.BasketRepository
import domain.categories.CategoriesService
import app.venn.core.ReactiveSources
import app.filters.FilterRepository
import app.filters.ProductFilterOptions
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.withContext
import products.ProductQuery
import products.ProductsService
import app.product.card.ViewUtils

class ProductsListDataAggregator(
    private val productsService: ProductsService,
    private val filterOptionsRepository: FilterRepository,
    private val basketRepository: BasketRepository,
    private val categoriesService: CategoriesService,
    private val dispatcherProvider: ReactiveSources
) {

    /**
     * Turns a request into the query the services take. Only the category branch suspends, waiting
     * for the first category the service emits.
     */
    private suspend fun ProductsListRequest.toSource(): ProductQuery {
        return when (this) {
            is ProductsListRequest.SearchRequest -> ProductQuery.Search(searchQuery)

            is ProductsListRequest.CategoryRequest -> {
                val category = categoriesService.getCategory(categoryId).awaitFirst()
                ProductQuery.Category(category)
            }
            is ProductsListRequest.ZalrizoRequest -> {
                when (type) {
                    SortType.TO -> ProductQuery.TrendingNow(ViewUtils.parseTags(tag))
                    SortType.RP -> ProductQuery.Recommended(ViewUtils.parseTags(tag))
                }
            }
            is ProductsListRequest.EmptyRequest -> ProductQuery.Idle

            is ProductsListRequest.SellerProductsRequest -> ProductQuery.SellerProducts(onSaleOnly)
        }
    }

    internal suspend fun observeAggregatedFeed(request: ProductsListRequest): Flow<ProductsListData> {
        // The category lookup runs on the state-stream context, so a failing or empty lookup
        // throws here, before any flow is returned.
        val source = withContext(dispatcherProvider.stateStream) { request.toSource() }

        // The service's pages of every query share one flow: another list's fetch re-sends this
        // source's pages unchanged, which the count rule below would take for the end.
        val productsFlow = productsService.observeFilterOptions(source).distinctUntilChanged()

        // Only category queries read stored filters. Every other query gets a single default
        // emission, so combine is never left waiting on this flow.
        val filterOptionsFlow = when (source) {
            is ProductQuery.Category -> filterOptionsRepository
                .getFilters(source.category.id)
            else -> Observable.just(ProductFilterOptions.DEFAULT)
        }.asFlow()

        // A basket republished unchanged (reset) is no change of the list either.
        val basketFlow = basketRepository.observeBasket()
            .map { basket -> basket.size }
            .distinctUntilChanged()
            .asFlow()

        // combine emits nothing until all three flows have emitted once, then emits again on any
        // change. Missing pages give an empty product list, and canFetchMore starts true so the
        // reduce below can correct it.
        return combine(
            productsFlow,
            filterOptionsFlow,
            basketFlow
        ) { products, selectedFilterOptions, basketItemsCount ->
            ProductsListData(
                products = products?.pages.orEmpty().flatMap { it.products },
                source = source,
                selectedFilterOptions = selectedFilterOptions,
                basketItemsCount = basketItemsCount,
                canFetchMore = true
            )
        }.flowOn(dispatcherProvider.stateStream)
            .runningReduce {
                    // The first snapshot passes through unchanged. For example, 20 then 40
                    // products gives true; 40 again with the basket going from 2 to 3 keeps the
                    // previous true; 40 again with nothing else changed gives false.
                    previousResultState,
                    newResultState ->
                // Same filters and source: more can be fetched only while the product count keeps changing;
                // a basket change alone keeps the previous value
                if (newResultState.selectedFilterOptions == previousResultState.selectedFilterOptions
                    && newResultState.source == previousResultState.source) {
                    newResultState.copy(
                        canFetchMore = previousResultState.products.size != newResultState.products.size
                            || (previousResultState.basketItemsCount != newResultState.basketItemsCount
                                && previousResultState.canFetchMore),
                    )
                } else {
                    // A new filter selection or query starts paging over, so more is assumed
                    // fetchable.
                    newResultState.copy(canFetchMore = true)
                }
            }
    }
}
