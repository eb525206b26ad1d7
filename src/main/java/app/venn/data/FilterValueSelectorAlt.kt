/*
 * Reduces a filter value to the key held inside its value.
 */
package app.venn.data

import app.filters.FilterValue

internal val FilterValueSelectorAlt = { it: FilterValue ->
    it.value.key
}
