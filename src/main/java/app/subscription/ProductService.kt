/*
 * Declares product lookups as Observables, a paged list and a single item, plus a suspending
 * update that returns categories.
 */
package app.subscription

import app.model.Category
import io.reactivex.Observable

interface ProductService {

    fun fetchProducts(page: Int, ids: List<String>): Observable<List<Category>>

    fun fetchProduct(handle: String?): Observable<Category>

    suspend fun updateSubscriptions(ids: List<String>, page: Int): List<Category>

}
