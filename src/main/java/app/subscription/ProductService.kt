package app.subscription

import app.model.Category
import ft.h_2

interface ProductService {

    fun fetchProducts(id: Int, ids: List<String>): h_2<Shoppable>

    fun fetchProduct(handle: String): h_2<Category>

    /**
     * Unlike the fetch calls, this suspends and returns its result directly.
     */
    suspend fun updateSubscriptions(orderRequest: List<Subscription2>, day: Int): Subscription

}
