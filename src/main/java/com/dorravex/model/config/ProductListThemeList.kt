/*
 * Holds the settings for a product list laid out as a list, decoded by kotlinx.serialization.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import plp.ProductCellTheme
import plp.ProductListThemeProductCell

/**
 * Unlike the grid's, columnCount here is non-nullable and defaults to 1 when the key is absent.
 */
@Serializable
data class ProductListThemeList(
    val cellSpacing: Int? = null,
    val cell: ProductCellTheme? = null,
    val productCell: ProductListThemeProductCell? = null,
    val cellOverride: String? = null,
    val columnCount: Int = 1
)
