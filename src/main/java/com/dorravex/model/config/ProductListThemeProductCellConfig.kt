/*
 * Serializable flags for a product list cell; each is nullable with a null default, so an omitted
 * key stays distinct from false.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class ProductListThemeProductCellConfig(
    val isAddToBasketEnabled: Boolean? = null,
    val isQuantityPickerEnabled: Boolean? = null,
    val isTagsEnabled: Boolean? = null,
    val isAddToWishlistEnabled: Boolean? = null,
    val isPriceDisplayed: Boolean? = null,
)
