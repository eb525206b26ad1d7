/*
 * Serializable holder for a single URL string; when the field is missing, decoding uses the
 * default.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class HomepageThemeNavLogo(
    val url: String = "",
)
