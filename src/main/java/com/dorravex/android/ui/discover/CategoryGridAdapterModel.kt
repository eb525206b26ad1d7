package com.dorravex.android.ui.discover

import com.dorravex.android.model.Category

/**
 * Discover list item holding two categories, start and end, either of which may be null.
 */
data class CategoryGridAdapterModel(
    val categoryStart: Category?,
    val categoryEnd: Category?
) : DiscoverAdapterModel()
