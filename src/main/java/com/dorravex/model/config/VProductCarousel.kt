/*
 * Serializable carousel config that pairs a title label with a list of products.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import product.Product
import theme.LabelTheme

/**
 * Missing products decode as an empty list.
 */
@Serializable
data class VProductCarousel(
    val titleLabel: LabelTheme,
    val backgroundColor: String? = null,
    val products: List<Product> = emptyList()
)
