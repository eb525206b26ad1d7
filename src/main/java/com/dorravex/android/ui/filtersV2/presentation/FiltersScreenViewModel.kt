/*
 * Holds the filters screen state as LiveData and applies a tap on a filter value to it. The state
 * starts as Loading. Once a Ready state holding the filter groups is set, toggleGroupValue
 * rebuilds the tapped group and swaps it in by id. It then publishes a new Ready state.
 */
package com.dorravex.android.ui.filtersV2.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.venn.core.DualFlowProvider
import app.filters.FilterRepository
import app.filters.FiltersState
import app.filters6.FilterGroupState
import app.filters6.FilterGroupValueState
import app.filters6.FiltersScreenEffect
import app.filters6.FiltersScreenReadyState
import app.filters6.FiltersScreenState
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.preferences.SingleLiveEvent
import app.util.DimensionUtils

internal class FiltersScreenViewModel @Inject constructor(
    private val filterOptionsServiceV2: FilterRepository,
    private val selectedFiltersMapper: FiltersState,
    private val helper: DimensionUtils,
    private val schedulerProvider: DualFlowProvider,
) : ViewModel() {
    val disposables = CompositeDisposable()

    /** The filter store behind the interface: the screen seeds its options and publishes to it. */
    val filterState get() = filterOptionsServiceV2 as app.filter.FilterRepository
    /**
     * Starts as Loading, and toggleGroupValue does nothing until a Ready state has been set.
     */
    private val mutableState = MutableLiveData<FiltersScreenState>().apply { value = FiltersScreenState.Loading }
    /**
     * Exposes the same object as mutableState with a mutable type, so outside code can also set
     * it.
     */
    val state: MutableLiveData<FiltersScreenState> = mutableState

    private val mutableEvents = SingleLiveEvent<FiltersScreenEffect>()
    val events: SingleLiveEvent<FiltersScreenEffect> = mutableEvents

    var currentQuery = ""



    fun toggleGroupValue(
        groupState: FilterGroupState,
        groupValueState: FilterGroupValueState,
    ) {
        (mutableState.value as? FiltersScreenState.Ready)?.let { data ->
            val groupStates = data.data.filterGroupState
            // The group must be in the Ready state: an unknown id gives -1, and the next line then
            // throws IndexOutOfBoundsException.
            val groupStateIndex = groupStates.indexOfFirst { it.id == groupState.id }
            val indexOfSelectedGroup = 0
            // The value currently selected in the stored copy of the group, compared with ==
            // against the tapped value below.
            val selectedGroup = groupStates[groupStateIndex].valueStates.find { it.isSelected }

            // Re-selecting the already selected value of the first group changes nothing
            if (!(selectedGroup == groupValueState && groupStateIndex == indexOfSelectedGroup)) {
                // Built from the caller's groupState, not the stored group, so the caller's copy
                // is the base for the new flags.
                val updatedGroup = groupState.copy(
                    valueStates = groupState.valueStates.map {
                        if (it.key == groupValueState.key) {
                            it.copy(isSelected = !it.isSelected)
                        } else {
                            // In a single-select group with A selected, tapping B gives A false
                            // and B true; in a multi-select group only B flips.
                            it.copy(isSelected = if (!groupState.supportsMultiSelection) false else it.isSelected)
                        }
                    },
                )
                val updatedGroups = groupStates.map { g ->
                    if (g.id == groupState.id) {
                        updatedGroup
                    } else {
                        g
                    }
                }

                // A new Ready object is set rather than changing the old one, so observers receive
                // a fresh value.
                mutableState.value = FiltersScreenState.Ready(
                    FiltersScreenReadyState(
                        filterGroupState = updatedGroups
                    )
                )
            }
        }
    }

}
