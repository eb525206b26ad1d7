/*
 * Wraps one category as a list item matched by the single-row delegate.
 */
package app.discover

import app.common.DiscoverItem
import app.model.Category

data class CategoryAdapterModel(val category: Category) : DiscoverItem()
