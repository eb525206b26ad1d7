/*
 * Serializable wrapper for a nullable navigation bar theme, which has no default value.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.navbar.NavigationBarTheme

@Serializable
data class AddressesBookNavigationBarTheme(
    val navigationBar: NavigationBarTheme?
)
