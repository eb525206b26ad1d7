/*
 * Converts an untyped result into the shape chosen by an integer entity type.
 */
package app.login

import app.model.BasketItem
import app.model.Bookmark
import app.model.Category
import app.model.Customer
import app.model.ProductPage
import app.rx.function.FunctionWithException
import com.dorravex.model.config.CategoryMenuItem
import product.Product

class ResultMapper(val entityType: Int) : FunctionWithException<Any?, Any?> {
    override fun apply(result: Any?): Any? {
        // A result that is not the expected type fails the cast here and throws.
        when (entityType) {
            // Only the cast matters here; the caller receives Unit.
            0 -> {
                // The customer itself is not needed, only the completion
                result as Customer
                return Unit
            }

            1 -> {
                val products = result as List<Product>
                // The cursor of the last product is used for the next page
                val cursor = if (products.isNotEmpty()) products.lastOrNull()?.shopifyCursor else null
                return ProductPage(products, cursor)
            }

            2 -> {
                val categories = result as List<Category>
                // An empty list yields a default Category instead of null.
                return categories.firstOrNull() ?: Category()
            }

            3 -> {
                result as Bookmark
                return Unit
            }

            4 -> {
                // Each array element is cast to a list of menu items, producing a list of lists.
                return (result as Array<*>).map { it as List<CategoryMenuItem> }
            }

            5 -> {
                // Total quantity of all basket items
                val items = result as List<BasketItem>
                val quantities = items.map { obj: BasketItem -> obj.quantity }
                // Items with quantities 2 and 3 give 5; an empty list gives 0.
                return quantities.sum()
            }

            else -> {
                // Any other type sums quantities exactly as type 5 does.
                val items = result as List<BasketItem>
                val quantities = items.map { obj: BasketItem -> obj.quantity }
                return quantities.sum()
            }
        }
    }
}
