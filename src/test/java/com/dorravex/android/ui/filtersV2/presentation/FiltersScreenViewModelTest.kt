/*
 * Checks how FiltersScreenViewModel toggles values in filter groups. Two groups are put straight
 * into the view model's state as Ready. Each tap then finds its group and value again from the
 * latest state, because a toggle replaces that state. selected() turns the result into a map from
 * group id to the keys selected.
 */
package com.dorravex.android.ui.filtersV2.presentation

import app.filters.FilterRepository
import app.filters.FiltersState
import app.filters6.FilterGroupState
import app.filters6.FilterGroupValueState
import app.filters6.FiltersScreenReadyState
import app.filters6.FiltersScreenState
import app.util.DimensionUtils
import app.venn.core.DualFlowProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Choosing filter values on the filter screen (job 9): one value in a single-choice group, any number in a multiple-choice one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FiltersScreenViewModelTest {
    /**
     * Each value below has its own key within its group; tap and selected() find and report values
     * by that key.
     */
    private fun value(key: String, selected: Boolean) =
        FilterGroupValueState(FilterGroupValueState.SortOrder.OtherSortOrder(key), key, selected, true)

    private val sort = FilterGroupState("sort", "Sort", listOf(value("NEW", true), value("PRICE", false)), false, true)
    /**
     * This group differs from sort only in its fourth argument, and the test shows it keeping
     * several selected values where sort keeps one.
     */
    private val size = FilterGroupState("size", "Size", listOf(value("S", true), value("M", false)), true, true)
    private val viewModel = FiltersScreenViewModel(mock(FilterRepository::class.java), FiltersState(), DimensionUtils,
        mock(DualFlowProvider::class.java))

    /**
     * Casts the state to Ready, so it throws while the state is still Loading; call it only after
     * the state has been set.
     */
    private fun group(id: String) = (viewModel.state.value as FiltersScreenState.Ready).data.filterGroupState.first { it.id == id }

    private fun tap(id: String, key: String) = group(id).let { g -> viewModel.toggleGroupValue(g, g.valueStates.first { it.key == key }) }

    private fun selected() = (viewModel.state.value as FiltersScreenState.Ready).data.filterGroupState
        .associate { group -> group.id to group.valueStates.filter { it.isSelected }.map { it.key } }

    @Test
    fun aSingleChoiceGroupKeepsOneValueAndAMultipleChoiceGroupKeepsAll() {
        // Before any Ready state exists, a toggle leaves the state Loading.
        viewModel.toggleGroupValue(sort, sort.valueStates[1])
        assertEquals(FiltersScreenState.Loading, viewModel.state.value)

        viewModel.state.value = FiltersScreenState.Ready(FiltersScreenReadyState(listOf(sort, size)))
        // Tapping the value that is already selected in a single-choice group keeps it selected
        // rather than clearing the group.
        tap("sort", "NEW")
        assertEquals(mapOf("sort" to listOf("NEW"), "size" to listOf("S")), selected())

        tap("sort", "PRICE")
        assertEquals(mapOf("sort" to listOf("PRICE"), "size" to listOf("S")), selected())
        tap("size", "M")
        assertEquals(mapOf("sort" to listOf("PRICE"), "size" to listOf("S", "M")), selected())
        // In a multiple-choice group, tapping a selected value clears only that value: [S, M]
        // becomes [M].
        tap("size", "S")
        assertEquals(listOf("M"), selected()["size"])
    }
}
