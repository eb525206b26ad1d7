/*
 * Serializable section-title font styling; every field is nullable and defaults to null.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class AddressesTheme(
    val sectionTitleFontColor: ColorConfig? = null,
    val sectionTitleFontSize: Float? = null,
    val sectionTitleFontType: String? = null,
)
