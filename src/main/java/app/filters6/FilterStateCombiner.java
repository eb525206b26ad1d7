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

    public FilterStateCombiner(FiltersScreenViewModel fiscViewModel) {
        this.viewModel = fiscViewModel;
    }


    /**
     * Both arguments are cast without checks, so a source that emits anything other than
     * ProductFilterOptions fails here with ClassCastException. Output groups keep the order of
     * filterOptionsResult.filterGroups. An empty list still yields a Ready state with no groups.
     */
    @Override
    public final FiltersScreenState apply(ProductFilterOptions filterOptionsResultObject, ProductFilterOptions selectedFiltersObject) {

        FiltersScreenViewModel viewModel = this.viewModel;

        ProductFilterOptions filterOptionsResult = (ProductFilterOptions) filterOptionsResultObject;
        ProductFilterOptions selectedFilters = (ProductFilterOptions) selectedFiltersObject;

        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(filterOptionsResult, "filters");
        Intrinsics.checkNotNullParameter(selectedFilters, "selectedFilters");

        Iterable $this$mapIndexed$iv = filterOptionsResult.getFilterGroups();

        int index$iv$iv = 0;
        int id;
        boolean isSelected;
        String key;
        ArrayList<FilterGroupState> destination$iv$iv = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$mapIndexed$iv, 10));

        for (Object item$iv$iv : $this$mapIndexed$iv) {
            int index$iv$iv1 = index$iv$iv + 1;
            if (index$iv$iv < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            FilterGroup set1 = (FilterGroup) item$iv$iv;
            boolean isFirstGroup = index$iv$iv == 0;
            Iterable $this$mapTo$iv$iv = set1.getValues();

            // The matching selection is the first selected group with an equal id. Selected groups
            // whose id matches no available group are ignored.
            Iterator<FilterGroup> it = selectedFilters.getFilterGroups().iterator();
            Object element$iv$iv;
            while (true) {
                if (!it.hasNext()) {
                    element$iv$iv = null;
                    break;
                }
                element$iv$iv = it.next();
                FilterGroup it1 = (FilterGroup) element$iv$iv;

                if (Intrinsics.areEqual(it1.getId(), set1.getId())) {
                    break;
                }
            }
            FilterGroup selectedGroup = (FilterGroup) element$iv$iv;

            ArrayList<FilterGroupValueState> destination$iv$iv1 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$mapTo$iv$iv, 10));
            for (Object item$iv$iv$iv : $this$mapTo$iv$iv) {

                FilterValue filterValue = (FilterValue) item$iv$iv$iv;

                FilterGroupValueState.SortOrder sortOrder;
                SortOrder value = filterValue.getValue();
                String titlev = filterValue.getName();
                // A known id keeps its numeric id, while Other falls back to the value's display
                // name.
                if (value instanceof SortOrder.Id) {
                    id = ((SortOrder.Id) value).getId();
                    sortOrder = new FilterGroupValueState.SortOrder.KnownSortOrder(id);
                } else {
                    // Only the two SortOrder subtypes are handled, and any other subtype throws
                    // here.
                    if (!(value instanceof SortOrder.Other)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sortOrder = new FilterGroupValueState.SortOrder.OtherSortOrder(titlev);
                }
                key = filterValue.getValue().getKey();

                // Once a group has a selection entry, isDefault is ignored and a value counts as
                // selected only if its key appears there. A selected group with no values
                // therefore clears every value. Without an entry, the defaults decide.
                if (selectedGroup != null) {

                    Iterator<FilterValue> it1v = selectedGroup.getValues().iterator();
                    Object o;

                    while (true) {
                        if (!it1v.hasNext()) {
                            o = null;
                            break;
                        }
                        o = it1v.next();
                        FilterValue it1v2 = (FilterValue) o;
                        // if filtervalue key = FV key
                        if (Intrinsics.areEqual(it1v2.getValue().getKey(), filterValue.getValue().getKey())) {
                            break;
                        }
                    }

                    isSelected = o != null;

                } else {
                    isSelected = filterValue.isDefault();
                }


                destination$iv$iv1.add(new FilterGroupValueState(sortOrder, key, isSelected, isFirstGroup));
            }

            boolean supportsMultiSelection;

            // Only MULTIPLE groups allow multi-selection, and every other type is single-select.
            if (!(set1.getType() == FilterInputType.MULTIPLE)) {
                supportsMultiSelection = false;
            } else {
                supportsMultiSelection = true;
            }
            // The first group, at index 0, is flagged both on the group and on each of its values.
            destination$iv$iv.add(
                    new FilterGroupState(
                            set1.getId(), set1.getTitle(), destination$iv$iv1, supportsMultiSelection,
                            index$iv$iv == 0
                    )
            );
            index$iv$iv = index$iv$iv1;
        }

        FiltersScreenState.Ready ready =
                new FiltersScreenState.Ready(
                        new FiltersScreenReadyState(destination$iv$iv));

        FiltersScreenState.Ready result = ready;
        return result;
    }
}
