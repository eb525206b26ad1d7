/*
 * Loaded content of the filters screen, a list of filter groups.
 */
package app.filters6

internal data class FiltersScreenReadyState(
    val filterGroupState: List<FilterGroupState>,
)
