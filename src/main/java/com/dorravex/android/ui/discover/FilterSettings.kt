/*
 * Sort choice and tag filters; defaults mean no filtering.
 */
package com.dorravex.android.ui.discover

import com.dorravex.android.model.Tag

data class FilterSettings(
    val productSort: SortBy? = null,
    val tagFilters: Map<String, List<Tag>> = mapOf(),
)
