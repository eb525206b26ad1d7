/*
 * Describes what a product list should show: a search, a category, tagged products of a sort type,
 * a seller's products, or nothing. Each variant is parcelable.
 */
package app.plp.tasks

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ProductsListRequest : Parcelable {
    @Parcelize
    data class SearchRequest(val searchQuery: String) : ProductsListRequest()
    @Parcelize
    data class CategoryRequest(val categoryId: String) : ProductsListRequest()
    /**
     * toSource reads only type and tag; title is carried but not used there.
     */
    @Parcelize
    data class ZalrizoRequest(val type: SortType, val tag: String, val title: String) :
        ProductsListRequest()

    @Parcelize
    data class SellerProductsRequest(val onSaleOnly: Boolean) : ProductsListRequest()
    @Parcelize
    object EmptyRequest : ProductsListRequest()
}
