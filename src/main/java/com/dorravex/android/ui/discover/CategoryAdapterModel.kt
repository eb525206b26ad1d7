/*
 * Discover list item that holds a single Category.
 */
package com.dorravex.android.ui.discover

import com.dorravex.android.model.Category

data class CategoryAdapterModel(val category: Category) : DiscoverAdapterModel()
