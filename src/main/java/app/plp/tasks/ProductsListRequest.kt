package app.plp.tasks

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ProductsListRequest : Parcelable {
    @Parcelize
    data class Search(val searchQuery: String) : ProductsListRequest()
    @Parcelize
    data class Category(val categoryId: String) : ProductsListRequest()
    @Parcelize
    data class Zalrizo(val type: SortType, val tag: String, val title: String) :
        ProductsListRequest()

    @Parcelize
    data class SellerProducts(val onSaleOnly: Boolean) : ProductsListRequest()
    @Parcelize
    object EmptyRequest : ProductsListRequest()
}
