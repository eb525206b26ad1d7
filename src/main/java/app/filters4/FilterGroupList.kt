/*
 * Lays out two equal-width, full-height lazy columns side by side. The left column lists every
 * group, styling each cell from the master list's selected or unselected theme. The right column
 * lists the values of the first selected group as checkbox rows. Taps are only reported through
 * the two callbacks; what appears selected comes from the groups passed in, so the caller must
 * supply updated groups for the view to change.
 */
package app.filters4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dropdown.LocalThemeConfig
import app.dropdown.TextComposables.labeledText
import app.dropdown.withBackground
import app.filters6.FilterGroupState
import app.filters6.FilterGroupValueState

/**
 * The filter groups (the master list) beside the values of the selected group (the detail list):
 * a tap on a group shows its values, a tap on a value toggles it.
 */
@Composable
internal fun FilterGroupList(
    modifier: Modifier,
    groups: List<FilterGroupState>,
    onGroupClicked: (FilterGroupState) -> Unit,
    onFilterValueClicked: (FilterGroupState, FilterGroupValueState) -> Unit,
) {
    val theme = LocalThemeConfig.current.filtersTheme
    Row(modifier) {
        LazyColumn(Modifier.weight(1f).fillMaxHeight().withBackground(theme?.masterList?.backgroundColor)) {
            items(groups.size) { index ->
                val group = groups[index]
                // With no master-list cell theme, the cell is null and the label is drawn with a
                // null theme.
                val cell = theme?.masterList?.cell?.let { if (group.isSelected) it.selected else it.unselected }
                labeledText(text = group.label, labelTheme = cell?.label, onClick = { onGroupClicked(group) })
            }
        }
        // With no selected group, the detail list is empty; when several groups are selected, only
        // the first one is shown.
        val selected = groups.firstOrNull { it.isSelected }
        LazyColumn(Modifier.weight(1f).fillMaxHeight().withBackground(theme?.detailList?.backgroundColor)) {
            // The count is 0 when nothing is selected, so the !! below only runs when there is a
            // selected group.
            items(selected?.valueStates?.size ?: 0) { index ->
                val value = selected!!.valueStates[index]
                CheckboxRow(
                    modifier = Modifier.clickable { onFilterValueClicked(selected, value) },
                    theme = theme?.detailList?.cell?.label,
                    checked = value.isSelected,
                    label = CharUtils.resolveString(value.label),
                )
            }
        }
    }
}
