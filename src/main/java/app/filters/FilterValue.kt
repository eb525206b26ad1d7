/*
 * Pairs a shown name with its SortOrder and a default flag.
 */
package app.filters

import app.shared.util.SortOrder

data class FilterValue(
    val name: String,
    val value: SortOrder,
    val isDefault: Boolean
)
