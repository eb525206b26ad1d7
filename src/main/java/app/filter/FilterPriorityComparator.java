package app.filter;

import app.filters.FilterGroup;
import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sorts groups that have a group item ahead of groups that do not. Groups on the same side compare
 * equal, so a stable sort keeps their order.
 */
public final class FilterPriorityComparator implements Comparator {
    // Field
    public final FilterRepository owner;

    // Constructor
    public FilterPriorityComparator(FilterRepository owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object first, Object second) {
        FilterGroup firstGroup = (FilterGroup) first;
        FilterGroup secondGroup = (FilterGroup) second;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullExpressionValue(firstGroup, "first");

        // Check if firstGroup has a group item while secondGroup does not
        if (FilterRepository.hasGroupItem(firstGroup)) {
            Intrinsics.checkNotNullExpressionValue(secondGroup, "second");
            if (!FilterRepository.hasGroupItem(secondGroup)) {
                return -1;
            }
        }

        // Check if secondGroup has a group item while firstGroup does not
        Intrinsics.checkNotNullExpressionValue(secondGroup, "second");
        // Examples: (has, none) gives -1, (none, has) gives 1, and (has, has) or (none, none)
        // gives 0.
        return FilterRepository.hasGroupItem(secondGroup) && !FilterRepository.hasGroupItem(firstGroup)
                ? 1 : 0;
    }
}
