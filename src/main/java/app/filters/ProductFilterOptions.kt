/*
 * Wraps a list of filter groups; DEFAULT holds a single sort group whose only value is flagged as
 * the default.
 */
package app.filters

import app.shared.util.SortOrder

data class ProductFilterOptions(val filterGroups: List<FilterGroup>) {
    companion object {
        /**
         * The input type is picked by its position in FilterInputType.values(), so reordering that
         * enum's constants changes this type.
         */
        val DEFAULT = ProductFilterOptions(
            listOf(
                FilterGroup(
                    id = "SortBy",
                    title = "Sort By",
                    type = FilterInputType.values()[1],
                    values = listOf(
                        FilterValue("Recommended", SortOrder.Id(1), true)
                    )
                )
            )
        )

    }
}
