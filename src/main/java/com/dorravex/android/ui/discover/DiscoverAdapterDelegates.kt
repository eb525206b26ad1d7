/*
 * Builds the discover list's content and the adapter delegates that render it. createAdapterModels
 * reads the configured category style and returns either one row model per category or paired grid
 * row models. Each delegate inflates its layout, looks up its views once per view holder, and
 * binds the current item's data to them. The isSubChild flag given to a category delegate is
 * passed unchanged to every cell bind.
 */
package com.dorravex.android.ui.discover

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.Category
import com.dorravex.android.model.config.CategoryStyle
import com.dorravex.android.ui.common.widget.ColoredSquareGridView

fun categoryAdapterDelegate(isSubChild: Boolean) =
    adapterDelegate<CategoryAdapterModel, DiscoverAdapterModel>(R.layout.view_holder_category_row) {
        // The view lookup runs once when the holder is created, and each later bind reuses it.
        val categoryRowView = findViewById<CategoryRowView>(R.id.categoryRowView)
        bind {
            categoryRowView.bind(item.category, isSubChild)
        }
    }

fun categoryGridAdapterDelegate(isSubChild: Boolean) =
    adapterDelegate<CategoryGridAdapterModel, DiscoverAdapterModel>(R.layout.view_holder_category_grid_row) {
        val categoryGridRowViewStart = findViewById<CategoryGridCellView>(R.id.categoryGridRowViewStart)
        val categoryGridRowViewEnd = findViewById<CategoryGridCellView>(R.id.categoryGridRowViewEnd)
        bind {
            categoryGridRowViewStart.bind(item.categoryStart, isSubChild)
            // categoryEnd is null for the last row when the category count is odd, and it is
            // passed to bind as is.
            categoryGridRowViewEnd.bind(item.categoryEnd, isSubChild)
        }
    }

fun discoverMoreAdapterDelegate() =
    adapterDelegate<DiscoverMoreAdapterModel, DiscoverAdapterModel>(R.layout.view_holder_discover_more) {
        val coloredSquareGridView = findViewById<ColoredSquareGridView>(R.id.coloredSquareGridView)
        bind {
            coloredSquareGridView.setItems(item.gridItems)
        }
    }

fun createAdapterModels(vennConfig: VennConfig, categories: List<Category>): List<DiscoverAdapterModel> {
    // Only the squareImage style produces grid rows; every other style produces one row per
    // category.
    return if (vennConfig.infoConfig.categoryStyle == CategoryStyle.squareImage) {
        createGridAdapterModels(categories)
    } else {
        categories.map {
            CategoryAdapterModel(it)
        }
    }
}

// Pairs categories two per grid row; an odd last category gets an empty end cell.
fun createGridAdapterModels(categories: List<Category>): List<DiscoverAdapterModel> {
    // Working on a copy lets removeAt consume items without changing the caller's list.
    val list = categories.toMutableList()
    val adapterModels = mutableListOf<DiscoverAdapterModel>()
    while (list.isNotEmpty()) {
        // For example, five categories A to E give rows (A,B), (C,D), (E,null), and an empty input
        // gives an empty list.
        val start = list.removeAt(0)
        val end = if (list.isNotEmpty()) {
            list.removeAt(0)
        } else {
            null
        }
        adapterModels.add(CategoryGridAdapterModel(start, end))
    }
    return adapterModels
}
