/*
 * Immutable UI state for one filter group and its selectable values.
 */
package app.filters6

internal data class FilterGroupState(
    val id: String,
    val label: String,
    val valueStates: List<FilterGroupValueState>,
    val supportsMultiSelection: Boolean,
    val isSelected: Boolean,
)
