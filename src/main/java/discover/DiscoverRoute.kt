/*
 * Navigation events for category clicks: product list, subcategory or brands page.
 */
package discover

import app.model.Category

sealed class DiscoverRoute {
    data class ToPLP(val categoryId: String) : DiscoverRoute()
    data class ToSubCategory(val category: Category) : DiscoverRoute()
    object BrandsPage : DiscoverRoute()
}
