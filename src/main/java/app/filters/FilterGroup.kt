/*
 * Holds one titled group of filter values with its input type.
 */
package app.filters

data class FilterGroup(
    val id: String,
    val title: String,
    val type: FilterInputType,
    val values: List<FilterValue>
)
