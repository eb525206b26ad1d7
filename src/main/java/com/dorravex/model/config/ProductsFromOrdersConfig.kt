/*
 * Serializable settings whose two optional strings default to null when missing from decoded
 * input.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class ProductsFromOrdersConfig(
    val purchasesTag: String? = null,
    val recommendedCategoryId: String? = null,
)
