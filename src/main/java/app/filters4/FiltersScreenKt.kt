/*
 * Renders the filters sheet: a themed navigation bar with title and cancel, a scrollable list of
 * filter groups, a stack of chips for the selected values, and apply/clear buttons. All reads come
 * from the readyState passed in or from viewModel.state. Group focus is changed by writing a new
 * Ready state straight into viewModel.state, while value toggles go through
 * viewModel.toggleGroupValue. Apply turns the selected values into FilterGroup objects and
 * publishes them via viewModel.filterState for the current query. Apply, clear and cancel all end
 * by emitting FiltersScreenEffect.Dismissed.
 */
package app.filters4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chips.ActiveFilterChips
import app.dropdown.LocalThemeConfig
import app.dropdown.applyPadding
import app.dropdown.bottomBorder
import app.dropdown.toTextStyleOrNull
import app.dropdown.withBackground
import app.filters.FilterGroup
import app.filters.FilterInputType
import app.filters.FilterValue
import app.filters.ProductFilterOptions
import app.filters6.FilterGroupValueState
import app.filters6.FiltersScreenEffect
import app.filters6.FiltersScreenReadyState
import app.filters6.FiltersScreenState
import app.shared.util.AppEnumLabels
import app.shared.util.SortOrder
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.filtersV2.presentation.FiltersScreenViewModel
import theme.Padding

/**
 * Takes the Ready snapshot for drawing, but the click handlers read and write viewModel.state, so
 * each one acts on the latest state rather than on this snapshot.
 */
@Composable
internal fun filtersScreen(
    paddingValues: PaddingValues,
    viewModel: FiltersScreenViewModel,
    readyState: FiltersScreenReadyState,
) {
    // Any theme level may be null, so every themed value below is passed on as nullable to helpers
    // that accept null.
    val filtersTheme = LocalThemeConfig.current.filtersTheme
    val navBarTheme = filtersTheme?.navigationBar
    val activeFiltersTheme = filtersTheme?.activeFiltersStack

    // Outer padding from the scaffold is applied once here, so the children need no insets of
    // their own.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        // Custom Navigation Bar
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .withBackground(navBarTheme?.backgroundColor),
            contentAlignment = Alignment.CenterStart
        ) {
            // Centered title
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // The Box stacks both Rows over the same width; the title takes 80% of it,
                // centred, and the cancel text is drawn over the end of that same strip.
                Text(
                    text = stringResource(R.string.filters),
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .applyPadding(navBarTheme?.title?.padding),
                    style = navBarTheme?.title.toTextStyleOrNull()
                )
            }

            // Cancel button (positioned at end)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // The cancel label is uppercased at runtime, so the string resource can keep
                // normal casing.
                Text(
                    text = stringResource(R.string.cancel).uppercase(),
                    modifier = Modifier
                        .clickable {
                            // Cancel only emits Dismissed; unlike apply or clear, nothing is
                            // published, so the filter options last sent to filterState stay as
                            // they are.
                            viewModel.events.value = FiltersScreenEffect.Dismissed
                        }
                        .applyPadding(navBarTheme?.cancelButton?.padding),
                    style = navBarTheme?.cancelButton.toTextStyleOrNull()
                )
            }
        }
        // Filter groups and their values
        FilterGroupList(
            modifier = Modifier.weight(1f),
            groups = readyState.filterGroupState,
            onGroupClicked = { toToggle ->
                val oldState = viewModel.state.value
                if (oldState is FiltersScreenState.Ready) {
                    // Keeps exactly one group marked as selected: with groups A, B and C and B
                    // clicked, B becomes isSelected = true and A and C become false. All other
                    // group fields are kept through copy.
                    val newFilters = oldState.data.filterGroupState.map {
                        it.copy(isSelected = toToggle.id == it.id)
                    }
                    // A fresh Ready wrapper replaces the state, so any other data in the old
                    // FiltersScreenReadyState beyond the group list is not carried over.
                    viewModel.state.value =
                        FiltersScreenState.Ready(FiltersScreenReadyState(newFilters))
                }
            },
            onFilterValueClicked = { group, value ->
                viewModel.toggleGroupValue(group, value)
            },
        )

        // Because the group list above has weight(1f), it takes the leftover height and this
        // column stays pinned beneath it.
        Column(verticalArrangement = Arrangement.Bottom) {
            // Active filters stack
            var activeFiltersModifier =
                Modifier
                    .fillMaxWidth()
                    .withBackground(activeFiltersTheme?.backgroundColor)
                    .padding(12.dp)
            // A missing border style or width counts as 0, so the border is only added for a
            // positive width: width 2 adds it, while null or 0 leaves the stack without one.
            if ((activeFiltersTheme?.borderStyle?.width ?: 0) > 0) {
                // The border is applied after the background and the 12dp padding, so it wraps the
                // padded area.
                activeFiltersModifier = activeFiltersModifier.bottomBorder(activeFiltersTheme?.borderStyle)
            }

            // Chips show every selected value across all groups. On removal, the group holding
            // that exact value is toggled, so a key shared by two groups resolves to the group
            // the chip came from.
            ActiveFilterChips(
                modifier = activeFiltersModifier,
                values = readyState.filterGroupState.flatMap { it.valueStates }.filter { it.isSelected },
                onRemove = { selectedValue ->
                    val parentGroup = readyState.filterGroupState.first { group ->
                        group.valueStates.any { it === selectedValue }
                    }
                    viewModel.toggleGroupValue(parentGroup, selectedValue)
                }
            )

            // Bottom action buttons
            FilterActionButtons(
                onApplyClicked = {
                    val readyState = viewModel.state.value as FiltersScreenState.Ready
                    val selectedGroups = readyState.data.filterGroupState.filter { groupState ->
                        groupState.valueStates.any { it.isSelected }
                    }
                    val filterGroups = selectedGroups.map { selected ->
                        FilterGroup(
                            id = selected.id,
                            title = selected.label,
                            type = if (selected.supportsMultiSelection) {
                                // Groups that allow several selected values are MULTIPLE, and
                                // single-choice groups SINGLE. Only groups with at least one
                                // selected value are published.
                                FilterInputType.MULTIPLE
                            } else {
                                // Apply expects viewModel.state to be Ready at click time; the
                                // cast above has no fallback.
                                FilterInputType.SINGLE
                            },
                            values = selected.valueStates.filter { it.isSelected }.map { value ->
                                val sortName = when (value.label) {
                                    is FilterGroupValueState.SortOrder.KnownSortOrder -> AppEnumLabels.sortOptionName(value.label.knownSortOrderId)
                                    is FilterGroupValueState.SortOrder.OtherSortOrder -> value.label.value
                                }
                                // The label type decides both name and value: a KnownSortOrder
                                // with id 3 gives the name sortOptionName(3) and the value
                                // SortOrder.Id(3), while an OtherSortOrder takes its name from
                                // label.value and its value from the item's key.
                                val sortValue = when (value.label) {
                                    is FilterGroupValueState.SortOrder.KnownSortOrder -> SortOrder.Id(value.label.knownSortOrderId)
                                    is FilterGroupValueState.SortOrder.OtherSortOrder -> SortOrder.Other(value.key)
                                }
                                // Every value reaching here passed the isSelected filter, so
                                // isDefault is true for each published value.
                                FilterValue(
                                    name = sortName,
                                    value = sortValue,
                                    isDefault = value.isSelected
                                )
                            }
                        )
                    }
                    viewModel.filterState.publishOptions(
                        viewModel.currentQuery,
                        ProductFilterOptions(filterGroups = filterGroups)
                    )
                    viewModel.events.value = FiltersScreenEffect.Dismissed
                },
                onClearClicked = {
                    viewModel.filterState.publishOptions(
                        viewModel.currentQuery,
                        ProductFilterOptions.DEFAULT
                    )
                    viewModel.events.value = FiltersScreenEffect.Dismissed
                },
                modifier = Modifier.fillMaxWidth().applyPadding(
                    Padding(
                        right = 10,
                        bottom = 10,
                        left = 10,
                    )
                )
            )
        }
    }
}
