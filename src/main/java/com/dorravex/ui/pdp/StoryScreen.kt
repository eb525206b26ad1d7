/*
 * Renders the story page from a PageState: a centered loading indicator while loading, and, once
 * loaded, a story view fed by a flow that merges paged products for the story's collection tags
 * with live bookmark updates. StoryScreen supplies the activity's resource provider and story mode
 * through composition locals, and StoryContent then picks what to show. Products are collected on
 * the IO dispatcher, and bookmarks are subscribed on the io scheduler and observed on the main
 * thread. ProductStateCombiner merges the two into the list that the chosen render call receives
 * as State.
 */
package com.dorravex.ui.pdp

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import card.LocalStoryMode
import product.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx2.asFlow
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.dropdown.LoadingIndicatorHolder.LoadingIndicator
import app.dropdown.LocalWishlistIcons as LocalResourceProvider
import presentation.pdp.PageState
import app.pdp.ui.CollectionIndexComparator as CollectionTagComparator
import story.ProductStateCombiner
import story.StoryProductsCollector
import androidx.lifecycle.findViewTreeLifecycleOwner as viewLifecycleOwner

@Composable
fun StoryScreen(
    activity: StoryActivity,
    state: State<PageState>,
    visible: MutableState<Boolean>,
    composeView: ComposeView
) {
    // Everything composed inside reads these values, so StoryContent and the activity's render
    // calls see story mode set to true.
    CompositionLocalProvider(
        LocalResourceProvider provides activity.resourceProvider,
        LocalStoryMode provides true
    ) {
        StoryContent(activity, state, visible, composeView)
    }
}

@Composable
private fun StoryContent(
    activity: StoryActivity,
    state: State<PageState>,
    visible: MutableState<Boolean>,
    composeView: ComposeView
) {
    // Any state other than Loading or Loaded composes nothing.
    when (val s = state.value) {
        is PageState.Loading -> {
            Box(contentAlignment = Alignment.Center) {
                LoadingIndicator()
            }
        }
        is PageState.Loaded -> {
            val product = s.story.product
            // Handles come from tags that start with "collection", ordered by
            // CollectionTagComparator, keeping the segment after the first underscore:
            // "collection_summer" yields "summer", while a bare "collection" tag has no second
            // segment and is dropped.
            val collectionHandles = if (product != null) {
                product.splitTags()
                    .filter { it.startsWith("collection") }
                    .sortedWith(CollectionTagComparator())
                    .map { it.split("_").getOrNull(1) }
                    .filterNotNull()
            } else {
                emptyList()
            }
            // remember has no keys, so the flow is built once while this branch stays in
            // composition; later changes to the story or its handles do not rebuild it.
            val storyFlow = remember {
                composeView.viewLifecycleOwner()
                val bookmarksRepository = activity.bookmarksRepository
                // only read to make sure it has been injected
                activity.categoriesService
                val productsEndpoint = activity.productsEndpoint
                val productStateMapper = activity.productStateMapper
                // The page size equals the product's variation count, or 0 when there is no
                // product or no variations; loadedPages starts empty and is passed to the
                // collector.
                val pageSize = s.story.product?.variations?.size ?: 0
                val loadedPages = ArrayList<List<Product>>()
                val bookmarksFlow = bookmarksRepository.observeBookmarks()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .asFlow()
                val productsFlow = flow(
                    StoryProductsCollector(collectionHandles, productsEndpoint, pageSize, loadedPages)
                ).flowOn(Dispatchers.IO)
                // combine emits only after both flows have emitted once, then again on each new
                // product or bookmark value.
                combine(productsFlow, bookmarksFlow, ProductStateCombiner(productStateMapper))
            }
            // Until the first combined value arrives, the render calls see an empty list.
            val pageState = storyFlow.collectAsState(initial = emptyList())

            val storyProduct = s.story.product
            // The product-story tag is checked first, so a product carrying both tags gets the
            // overlay; in either branch nothing renders when the theme map lacks the entry.
            if (storyProduct != null && storyProduct.tags.contains("venn-product-story")) {
                val storyTheme = activity.vennConfig.info.theme.storyTheme["hypatia"]
                if (storyTheme != null) {
                    activity.renderStoryOverlay(s.story, storyTheme, pageState, visible)
                }
            } else if (storyProduct != null && storyProduct.tags.contains("venn-story")) {
                val storyTheme = activity.vennConfig.info.theme.storyTheme["hypatia"]
                if (storyTheme != null) {
                    activity.renderStoryWithMedia(s.story, storyTheme, pageState, visible)
                }
            }
        }
        else -> {}
    }
}
