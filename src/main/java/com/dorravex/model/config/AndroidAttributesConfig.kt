/*
 * Serializable options; when omitted, single-variation options are hidden and out-of-stock
 * selection is disallowed.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class AndroidAttributesConfig(
    val hideSingleVariationOption: Boolean = true,
    val allowSelectingOutOfStock: Boolean = false,
)
