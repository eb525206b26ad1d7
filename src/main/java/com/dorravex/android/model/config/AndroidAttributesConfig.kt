/*
 * Holds three variation-selection settings, each with a default value.
 */
package com.dorravex.android.model.config

data class AndroidAttributesConfig(
    val hideSingleVariationOption: Boolean = true,
    val allowSelectingOutOfStock: Boolean = false,
    val preselectedVariationValue: String = "",
)
