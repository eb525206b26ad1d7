/*
 * Serializable filters theme with five sections, each defaulting to null so the input may omit it.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable
import theme.ListTheme

@Serializable
data class FiltersTheme(
    val activeFiltersStack: ActiveFiltersStackTheme? = null,
    val buttons: FiltersButtonsTheme? = null,
    val detailList: ListTheme? = null,
    val masterList: ListTheme? = null,
    val navigationBar: FiltersNavigationBarTheme? = null
)
