/*
 * Toggles one tag inside a FilterActivity's tag filters on each click. The click reads the shared
 * selectedState flag and copies the current tag-filter map, with the tag removed from or appended
 * to its group. It then replaces activity.filterSettings with a new FilterSettings holding the
 * category id, the old product sort and that map, calls the matching style method, and only then
 * flips the flag.
 */
package app.discover;

import android.view.View;

import com.dorravex.android.ui.discover.FilterActivity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.model.Tag;
import products.FilterSettings;
import app.ui.widget.TagButtonView;

// Adds or removes a tag in its group's filter settings and restyles the tag button.
public final class FilterTagClickListener implements View.OnClickListener {

    /**
     * Its element is read as the tag's current selected flag and is flipped after every click.
     */
    public final Ref.BooleanRef selectedState;
    public final FilterActivity activity;
    /**
     * Key into the tag-filter map; a click changes only this group's list.
     */
    public final String tagGroupName;
    public final Tag tag;
    /**
     * Gets applyStyle after a removal and applySelectedStyle after an addition.
     */
    public final TagButtonView tagButton;

    public FilterTagClickListener(
            Ref.BooleanRef selectedState,
            FilterActivity activity,
            String tagGroupName,
            Tag tag,
            TagButtonView tagButton) {
        this.selectedState = selectedState;
        this.activity = activity;
        this.tagGroupName = tagGroupName;
        this.tag = tag;
        this.tagButton = tagButton;
    }

    @Override
    public final void onClick(View view) {
        // Each check throws if a captured field is null, before any filter state is read.
        Intrinsics.checkNotNullParameter(selectedState, "$isSelected");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(tagGroupName, "$tagGroupName");
        Intrinsics.checkNotNullParameter(tag, "$tag");
        Intrinsics.checkNotNullParameter(tagButton, "$tagButton");
        List<Tag> tagGroup;
        String id;
        FilterSettings filterSettings;

        // True means the tag is in its group now, so this branch removes it; false takes the
        // adding branch.
        if (selectedState.element) {
            FilterSettings filterSettings2 = activity.filterSettings;
            // Missing settings end the click with throwUninitializedPropertyAccessException, which is a
            // NullPointerException, before any state changes.
            if (filterSettings2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("filterSettings");
                throw null;
            } else {
                // Copying into a new LinkedHashMap leaves the previous FilterSettings' map as it
                // was and keeps its group order; only the copy is edited.
                LinkedHashMap<String, List<Tag>> tagFiltersMap = new LinkedHashMap<>(
                        filterSettings2.getTagFilters());
                List<Tag> tags = tagFiltersMap.get(tagGroupName);
                if (tags != null) {
                    // removeAll with a one-element list drops every entry equal to the tag, not
                    // just the first one; for example [red, blue, red] with tag red becomes
                    // [blue].
                    List<Tag> list = CollectionsKt.listOf(tag);
                    Collection<Tag> tagsList = CollectionsKt.toMutableList(tags);
                    tagsList.removeAll(list);
                    tagGroup = CollectionsKt.toList(tagsList);
                } else {
                    // A group with no list yet is stored as CollectionsKt.emptyList() rather than as a list
                    // without the tag.
                    List<Tag> anyList = CollectionsKt.emptyList();
                    tagGroup = anyList;
                }
                // Writing the group back, even as an empty list, keeps its key in the map after
                // its last tag is gone.
                tagFiltersMap.put(tagGroupName, tagGroup);
                // The settings are read a second time after getCategoryId, and that second read
                // supplies the product sort kept in the new object.
                id = activity.getCategoryId();
                filterSettings = activity.filterSettings;
                if (filterSettings != null) {
                    // Because the whole FilterSettings object is replaced rather than edited,
                    // holders of the previous instance still see the old filters.
                    activity.filterSettings = new FilterSettings(
                            id,
                            filterSettings.getProductSort(),
                            tagFiltersMap);
                    tagButton.applyStyle();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("filterSettings");
                    throw null;
                }
            }
        } else {
            FilterSettings filterSettings2 = activity.filterSettings;
            if (filterSettings2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("filterSettings");
                throw null;
            } else {
                LinkedHashMap<String, List<Tag>> tagFiltersMap = new LinkedHashMap<>(
                        filterSettings2.getTagFilters());
                List<Tag> tags = tagFiltersMap.get(tagGroupName);
                // plus returns a new list with the tag appended, so the old settings' list stays
                // untouched, and a tag already present gets a second copy. For example [red] plus
                // blue gives [red, blue], and a group with no list gets [blue].
                tagFiltersMap.put(tagGroupName, tags != null
                        ? CollectionsKt.plus(tags, tag)
                        : CollectionsKt.listOf(tag));
                id = activity.getCategoryId();
                filterSettings = activity.filterSettings;
                if (filterSettings != null) {
                    activity.filterSettings = new FilterSettings(
                            id,
                            filterSettings.getProductSort(),
                            tagFiltersMap);
                    tagButton.applySelectedStyle();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("filterSettings");
                    throw null;
                }
            }
        }
        // Reached only when neither branch threw, so a failed click leaves the flag, and with it
        // the next click's branch, unchanged.
        selectedState.element = !selectedState.element;
    }
}
