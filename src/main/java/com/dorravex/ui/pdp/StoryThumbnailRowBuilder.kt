/*
 * Fills a lazy list with one StoryItem per media entry, giving each its index together with the
 * shared selection and duration states.
 */
package com.dorravex.ui.pdp

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import product.ShopifyMedia
import app.pdp.ui.StoryItemsContent

class StoryThumbnailRowBuilder(
    private val items: List<ShopifyMedia>,
    private val selectedIndex: MutableState<Int>,
    private val activity: StoryActivity,
    private val durationState: MutableState<Long>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // The media element is ignored, and a new StoryItemsContent is built for each item from
        // the whole list, so StoryItem looks up its entry by index.
        lazyListScope.itemsIndexed(items) { index, _ ->
            with(StoryItemsContent(items, selectedIndex, activity, durationState)) { StoryItem(index) }
        }
    }
}
