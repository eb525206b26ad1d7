/*
 * UI state of one filter value, labelled by a known sort order id or by free text.
 */
package app.filters6

import app.shared.util.AppEnumLabels

internal data class FilterGroupValueState(
    val label: SortOrder,
    val key: String,
    val isSelected: Boolean,
    val canBeRemoved: Boolean,
) {
    sealed class SortOrder {
        data class KnownSortOrder(val knownSortOrderId: Int) : SortOrder() {
            /**
             * Shows the option name from AppEnumLabels rather than the id, and an unknown id
             * prints as null.
             */
            override fun toString(): String =
                "SortOrder(knownSortOrderId=${AppEnumLabels.sortOptionNameOrNull(knownSortOrderId)})"
        }

        data class OtherSortOrder(val value: String) : SortOrder() {
            override fun toString(): String = "Other(value=$value)"
        }
    }
}
