/*
 * Holds a category, an optional sort and tag filters, all empty by default.
 */
package products

import app.model.Tag
import app.shared.util.ProductSort

data class FilterSettings(
    val categoryId: String = "",
    val productSort: ProductSort? = null,
    val tagFilters: Map<String, List<Tag>> = emptyMap(),
)
