/*
 * Pairs two categories, either of which may be null, for one grid row.
 */
package app.discover

import app.common.DiscoverItem
import app.model.Category

data class CategoryGridAdapterModel(
        val categoryStart: Category?,
        val categoryEnd: Category?
) : DiscoverItem()
