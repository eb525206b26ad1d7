/*
 * Serializable theme for a product list, covering cell tags, navigation bar, grid and list styles,
 * and background color.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import plp.ProductCellTagConfigV2

/**
 * Every field is nullable and defaults to null, and the grid and list themes are read from the
 * keys "grid" and "list".
 */
@Serializable
data class ProductListTheme(
    val cellTags: List<ProductCellTagConfigV2>? = null,
    val navigationBar: ProductListThemeNavigationBar? = null,
    @SerialName("grid")
    val gridTheme: ProductListThemeGrid? = null,
    @SerialName("list")
    val listTheme: ProductListThemeList? = null,
    val backgroundColor: String? = null
)
