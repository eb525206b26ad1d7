package app.chips

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dropdown.LocalThemeConfig
import app.filters4.ActiveFiltersRow
import app.filters6.FilterGroupValueState

/**
 * The stack of selected filter values, one chip each in a row; a tap on a chip removes it.
 */
@Composable
internal fun ActiveFilterChips(
    modifier: Modifier,
    values: List<FilterGroupValueState>,
    onRemove: (FilterGroupValueState) -> Unit,
) {
    val theme = LocalThemeConfig.current.filtersTheme?.activeFiltersStack
    LazyRow(modifier, content = ActiveFiltersRow(values, theme, onRemove))
}
