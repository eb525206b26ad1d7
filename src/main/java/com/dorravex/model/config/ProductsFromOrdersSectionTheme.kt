/*
 * Serializable styling for one section, where the product cell, background color string and title
 * each default to null.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import plp.ProductListThemeProductCell
import theme.LabelTheme

@Serializable
data class ProductsFromOrdersSectionTheme(
    val productCell: ProductListThemeProductCell? = null,
    val backgroundColor: String? = null,
    val title: LabelTheme? = null,
)
