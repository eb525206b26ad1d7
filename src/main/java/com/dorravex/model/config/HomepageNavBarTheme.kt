/*
 * Describes the navigation bar's background colour, logos and switcher entries; each field is
 * optional and decodes as null when absent.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class HomepageNavBarTheme(
    val backgroundColor: String? = null,
    val navLogos: List<HomepageThemeNavLogo>? = null,
    val homepageSwitcher: List<HomepageSwitcherTheme>? = null
)
