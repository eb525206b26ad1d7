/*
 * For a Search query, asks the service for the next page only when filterPages has no entry for
 * that query yet; every other query kind does nothing.
 */
package products

import kotlinx.coroutines.flow.FlowCollector

class ObserveProductsLoader(private val service: ProductsService, private val query : ProductQuery) {

    suspend operator fun invoke(collector: FlowCollector<*>) {
        when(query) {
            is ProductQuery.Search -> {
                // Any existing entry, even an empty list, skips the fetch, so repeated calls do
                // not request again.
                if(service.filterPages.value[query] == null) {
                    service.fetchNextPage(query)
                }
            }
            else -> {

            }

        }
    }
}
