package app.discover;

import android.view.View;

import com.dorravex.android.ui.discover.FilterActivity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import app.model.Tag;
import products.FilterSettings;
import app.ui.widget.TagButtonView;

// Adds or removes a tag in its group's filter settings and restyles the tag button.
public final class FilterTagClickListener implements View.OnClickListener {

    /**
     * Its field a is read as the tag's current selected flag and is flipped after every click.
     */
    public final ru.z_2 selectedState;
    public final FilterActivity activity;
    public final String tagGroupName;
    public final Tag tag;
    public final TagButtonView tagButton;

    public FilterTagClickListener(
            ru.z_2 $isSelected,
            FilterActivity filterActivity,
            String name,
            Tag tag,
            TagButtonView tagButton) {
        this.selectedState = $isSelected;
        this.activity = filterActivity;
        this.tagGroupName = name;
        this.tag = tag;
        this.tagButton = tagButton;
    }

    /**
     * A selected tag is removed from its group and its button restyled; an unselected tag is added
     * and styled as selected.
     */
    @Override
    public final void onClick(View view) {
        ru.z_2 $isSelected = this.selectedState;
        FilterActivity this$0 = this.activity;
        String $name = this.tagGroupName;
        Tag $tag = this.tag;
        TagButtonView $tagButton = this.tagButton;
        int DEFAULT_INDEX = FilterActivity.DEFAULT_INDEX;
        ru.l_2.g($isSelected, "$isSelected");
        ru.l_2.g(this$0, "this$0");
        ru.l_2.g($name, "$tagGroupName");
        ru.l_2.g($tag, "$tag");
        ru.l_2.g($tagButton, "$tagButton");
        List<Tag> tagGroup;
        String id;
        FilterSettings filterSettings;

        if ($isSelected.a) {
            FilterSettings filterSettings2 = this$0.filterSettings;
            // Missing settings end the click with ru.l_2.n and a thrown null, which is a
            // NullPointerException, before any state changes.
            if (filterSettings2 == null) {
                ru.l_2.n("filterSettings");
                throw null;
            } else {
                LinkedHashMap<String, List<Tag>> tagFiltersMap = fu.j0_2.L0(
                        filterSettings2.tagFilters);
                List<Tag> tags = tagFiltersMap.get($name);
                if (tags != null) {
                    List<Tag> list = br.g_2.J0($tag);
                    Collection<Tag> tagsList = fu.x_2.E2(tags);
                    tagsList.removeAll(list);
                    tagGroup = fu.x_2.B2(tagsList);
                } else {
                    // A group with no list yet is stored as fu.z_2.a_5 rather than as a list
                    // without the tag.
                    List<Tag> anyList = fu.z_2.a_5;
                    tagGroup = anyList;
                }
                tagFiltersMap.put($name, tagGroup);
                id = this$0.getCategoryId();
                // Settings are read again after getCategoryId(), so they are null-checked again.
                // The new settings keep productSort and take the current category id.
                filterSettings = this$0.filterSettings;
                if (filterSettings != null) {
                    this$0.filterSettings = new FilterSettings(
                            id,
                            filterSettings.productSort,
                            tagFiltersMap);
                    $tagButton.applyStyle();
                } else {
                    ru.l_2.n("filterSettings");
                    throw null;
                }
            }
        } else {
            FilterSettings filterSettings2 = this$0.filterSettings;
            if (filterSettings2 == null) {
                ru.l_2.n("filterSettings");
                throw null;
            } else {
                LinkedHashMap<String, List<Tag>> tagFiltersMap = fu.j0_2.L0(
                        filterSettings2.tagFilters);
                List<Tag> tags = tagFiltersMap.get($name);
                // A group with no list yet starts as a list holding only this tag.
                tagFiltersMap.put($name, tags != null
                        ? fu.x_2.p2(tags, $tag)
                        : br.g_2.J0($tag));
                id = this$0.getCategoryId();
                filterSettings = this$0.filterSettings;
                if (filterSettings != null) {
                    this$0.filterSettings = new FilterSettings(
                            id,
                            filterSettings.productSort,
                            tagFiltersMap);
                    $tagButton.applySelectedStyle();
                } else {
                    ru.l_2.n("filterSettings");
                    throw null;
                }
            }
        }
        // Flipped only after the settings were replaced, so a thrown null leaves the flag
        // unchanged.
        $isSelected.a = !$isSelected.a;
    }
}
