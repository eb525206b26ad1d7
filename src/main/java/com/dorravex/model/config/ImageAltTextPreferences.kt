/*
 * Serializable group of five optional text strings; any field left out of the input decodes as
 * null.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class ImageAltTextPreferences(
    val pdp: String? = null,
    val plp: String? = null,
    val cart: String? = null,
    val orders: String? = null,
    val wishlist: String? = null
)
