/*
 * Groups a tab's optional product cell and empty state themes; absent keys decode to null.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import plp.ProductListThemeProductCell
import theme.EmptyStateTheme

@Serializable
data class TabConfig(
    val productCell: ProductListThemeProductCell? = null,
    val emptyState: EmptyStateTheme? = null,
)
