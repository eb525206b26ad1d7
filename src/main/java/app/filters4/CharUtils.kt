package app.filters4

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.filters6.FilterGroupValueState
import co.tapcart.app.id_QaPyGxehK5.R

internal object CharUtils {
    /**
     * The text of a filter value: a known sort order by its string, any other value by its own name.
     */
    @Composable
    fun resolveString(label: FilterGroupValueState.SortOrder): String = when (label) {
        is FilterGroupValueState.SortOrder.KnownSortOrder -> stringResource(
            when (label.knownSortOrderId) {
                1 -> R.string.recommended
                2 -> R.string.sort_by_new
                3 -> R.string.most_popular
                4 -> R.string.price_low_high
                else -> R.string.price_high_low
            }
        )
        is FilterGroupValueState.SortOrder.OtherSortOrder -> label.value
    }
}
