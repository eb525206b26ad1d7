/*
 * Holds the settings for a product list laid out as a grid; every field is optional and is decoded
 * by kotlinx.serialization.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import plp.ProductCellTheme
import plp.ProductListThemeProductCell

/**
 * Keys missing from the input take the defaults here, giving 2 columns and elevation 0.
 */
@Serializable
data class ProductListThemeGrid(
    val cellSpacing: Int? = null,
    val columnCount: Int? = 2,
    val cell: ProductCellTheme? = null,
    val productCell: ProductListThemeProductCell? = null,
    val cellOverride: String? = null,
    val elevation: Int? = 0
)
