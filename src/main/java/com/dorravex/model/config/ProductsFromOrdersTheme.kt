/*
 * Serializable theme joining a navigation bar with purchases and recommended section themes, each
 * null when absent.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.navbar.NavigationBarTheme

@Serializable
data class ProductsFromOrdersTheme(
    val navigationBar: NavigationBarTheme? = null,
    val purchases: ProductsFromOrdersSectionTheme? = null,
    val recommended: ProductsFromOrdersSectionTheme? = null,
)
