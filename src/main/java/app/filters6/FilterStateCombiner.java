/*
 * Builds the filter screen's Ready state by walking every available filter group and value and
 * marking which values are selected. Selection comes from the second argument: a value counts as
 * selected when the group with the same id there holds a value with the same key. When no such
 * group exists, the value's own default flag decides. The first group is flagged on both its
 * values and its group state. It runs as an RxJava BiFunction, once per pair of emitted options,
 * and keeps no state besides the view model reference.
 */
package app.filters6;

import com.dorravex.android.ui.filtersV2.presentation.FiltersScreenViewModel;

import app.filters.FilterGroup;
import app.filters.FilterValue;
import app.filters.ProductFilterOptions;

import java.util.ArrayList;
import java.util.Iterator;

import app.filters.FilterInputType;
import app.shared.util.SortOrder;
import io.reactivex.functions.BiFunction;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

// Combines the available filter groups with the current selection into the ready screen state.
public final class FilterStateCombiner implements BiFunction<ProductFilterOptions, ProductFilterOptions, FiltersScreenState> {

    public final FiltersScreenViewModel viewModel;

    public FilterStateCombiner(FiltersScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public final FiltersScreenState apply(ProductFilterOptions filterOptionsResult, ProductFilterOptions selectedFilters) {

        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Each check throws, naming the quoted parameter, when its argument is null, before any
        // group is read.
        Intrinsics.checkNotNullParameter(filterOptionsResult, "filters");
        Intrinsics.checkNotNullParameter(selectedFilters, "selectedFilters");

        Iterable filterGroups = filterOptionsResult.getFilterGroups();

        int index = 0;
        int id;
        boolean isSelected;
        String key;
        // Capacity is the group count when filterGroups is a Collection, otherwise 10; it only
        // presizes the list, and output order follows input order.
        ArrayList<FilterGroupState> groupStates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filterGroups, 10));

        for (Object groupItem : filterGroups) {
            int nextIndex = index + 1;
            // index turns negative only after counting past Integer.MAX_VALUE groups;
            // throwIndexOverflow throws, and the throw after it just ends the branch.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            FilterGroup group = (FilterGroup) groupItem;
            boolean isFirstGroup = index == 0;
            Iterable values = group.getValues();

            // Linear search for the first selected group with an equal id; later groups with the
            // same id are ignored, and match stays null when none is found.
            Iterator<FilterGroup> it = selectedFilters.getFilterGroups().iterator();
            Object match;
            while (true) {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                match = it.next();
                FilterGroup selected = (FilterGroup) match;

                if (Intrinsics.areEqual(selected.getId(), group.getId())) {
                    break;
                }
            }
            FilterGroup selectedGroup = (FilterGroup) match;

            ArrayList<FilterGroupValueState> valueStates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
            for (Object valueItem : values) {

                FilterValue filterValue = (FilterValue) valueItem;

                FilterGroupValueState.SortOrder sortOrder;
                SortOrder value = filterValue.getValue();
                String title = filterValue.getName();
                // Id values keep their numeric id, while Other values are identified by the
                // value's display name instead; any other SortOrder subtype aborts the whole
                // mapping with NoWhenBranchMatchedException.
                if (value instanceof SortOrder.Id) {
                    id = ((SortOrder.Id) value).getId();
                    sortOrder = new FilterGroupValueState.SortOrder.KnownSortOrder(id);
                } else {
                    if (!(value instanceof SortOrder.Other)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sortOrder = new FilterGroupValueState.SortOrder.OtherSortOrder(title);
                }
                key = filterValue.getValue().getKey();

                // Example: available Size has S, M and L, and the selection holds Size with only
                // M, giving S false, M true, L false; with no Size group in the selection, each
                // value shows its isDefault flag; a selected group with no values leaves every
                // value unselected.
                if (selectedGroup != null) {

                    Iterator<FilterValue> selectedValues = selectedGroup.getValues().iterator();
                    Object o;

                    while (true) {
                        if (!selectedValues.hasNext()) {
                            o = null;
                            break;
                        }
                        o = selectedValues.next();
                        FilterValue selectedValue = (FilterValue) o;
                        // if filtervalue key = FV key
                        if (Intrinsics.areEqual(selectedValue.getValue().getKey(), filterValue.getValue().getKey())) {
                            break;
                        }
                    }

                    isSelected = o != null;

                } else {
                    isSelected = filterValue.isDefault();
                }


                // isFirstGroup is the same for every value of a group, so all values of group 0
                // carry true and all others false.
                valueStates.add(new FilterGroupValueState(sortOrder, key, isSelected, isFirstGroup));
            }

            boolean supportsMultiSelection;

            // Only MULTIPLE groups allow multi-selection, and every other type is single-select.
            if (!(group.getType() == FilterInputType.MULTIPLE)) {
                supportsMultiSelection = false;
            } else {
                supportsMultiSelection = true;
            }
            groupStates.add(
                    new FilterGroupState(
                            group.getId(), group.getTitle(), valueStates, supportsMultiSelection,
                            index == 0
                    )
            );
            index = nextIndex;
        }

        // The result is always Ready; this function never produces a loading or error state.
        return new FiltersScreenState.Ready(
                        new FiltersScreenReadyState(groupStates));
    }
}
