/*
 * Shows a product recommendation story screen. While the view model's state is not Ready, it shows
 * a centred loading indicator. Otherwise, a horizontal pager moves through the products, and each
 * product has its own pager state that tracks its current look (image). The outer pager's current
 * page picks the look state that drives the vertical progress bar, the look label, the alt text
 * and the recommended items list, and the tab row scrolls that same outer pager. The alwaysShow
 * flag is passed to the page content and the products section, and a change to it is reset to
 * false after four seconds.
 */
package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import com.dorravex.model.config.StoryTheme
import app.dropdown.LoadingIndicatorHolder.LoadingIndicator
import app.dropdown.ThemedText
import kotlinx.coroutines.delay

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OccasionsScreenContent(
    viewState: OccasionsFragment,
) {
    with(viewState) {
        // Looked up by a fixed key. When it is absent, the text styles get null and the products
        // section is skipped entirely.
        val storyRingTheme: StoryTheme? = vennConfig.info.theme.storyTheme["hypatia"]
        val alwaysShow = remember { mutableStateOf(false) }
        // The effect is keyed on the flag's value, so each change restarts it. Whenever the flag
        // becomes true, it returns to false 4000 ms later.
        LaunchedEffect(alwaysShow.value) {
            delay(4000L)
            alwaysShow.value = false
        }
        if (viewModel.uiState.value is RecommendationState.Ready) {
            (viewModel.uiState.value as? RecommendationState.Ready)?.let { ready ->
                val sorted = ready.products
                // An empty product list draws nothing at all, not even the loading indicator,
                // because the let block exits before any layout.
                if (sorted.isEmpty()) return@let
                // The page count is read through a lambda, so it follows sorted.size each time it
                // is read.
                val pagerState = rememberPagerState(pageCount = { sorted.size })
                // One pager state per product, paging through that product's looks
                val segments = remember { ArrayList<PagerState>() }
                // Filled only while the remembered list is empty, so the entries are created once
                // and line up by index with the products. Every later
                // segments[pagerState.currentPage] lookup relies on that match.
                if (segments.isEmpty()) {
                    for (product in sorted) {
                        // A product with no images gets zero pages: no progress segments are drawn
                        // and its look title is blank.
                        segments.add(PagerState(pageCount = { product.product?.images?.size ?: 0 }))
                    }
                }
                val item = sorted[pagerState.currentPage]
                // Passes the current product to the view model on every recomposition of this
                // block, not only when the page changes.
                viewModel.setRecommendations(item)
                val currentProduct = sorted[pagerState.currentPage]
                Box(modifier = Modifier.fillMaxSize()) {
                    // HorizontalPagerContent returns a function, which is invoked here with this
                    // pager's scope and the page index.
                    HorizontalPager(state = pagerState) { page ->
                        HorizontalPagerContent(segments, ready, alwaysShow)(this, page)
                    }
                    val scope = rememberCoroutineScope()
                    ThemeTabRow(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = 16.dp),
                        loaded = ready,
                        selection = pagerState,
                        theme = storyRingTheme,
                        scope = scope
                    )
                    // Vertical progress bar, one segment per look
                    Column(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(16.dp)
                            .height(200.dp)
                    ) {
                        // Each segment has weight 1f, so the 200dp column is split evenly. For
                        // example, a product with 4 looks gets four 50dp segments, and the current
                        // one is dark grey.
                        for (index in 0 until segments[pagerState.currentPage].pageCount) {
                            if (index == segments[pagerState.currentPage].currentPage) {
                                Box(
                                    modifier = Modifier
                                        .weight(1f)
                                        .width(2.dp)
                                        .background(Color.DarkGray)
                                )
                                // Skips the light grey segment for the look already drawn as
                                // current.
                                continue
                            }
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .width(2.dp)
                                    .background(Color.LightGray)
                            )
                        }
                    }
                    Column(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(16.dp)
                    ) {
                        // padStart(2) pads the one-based number to two characters with a leading
                        // space, so look index 0 shows as "LOOK  1" and index 9 as "LOOK 10".
                        ThemedText(
                            text = "LOOK " + (segments[pagerState.currentPage].currentPage + 1).toString().padStart(2),
                            style = storyRingTheme?.title
                        )
                        // getOrNull stops an out-of-range look index from throwing. A missing
                        // image list, image or alt text shows an empty string.
                        ThemedText(
                            text = currentProduct.product?.images
                                ?.getOrNull(segments[pagerState.currentPage].currentPage)
                                ?.altText ?: "",
                            style = storyRingTheme?.title
                        )
                    }
                    if (storyRingTheme != null) {
                        // Recommendations are keyed by product id and then indexed by look, so the
                        // list changes when either pager moves. A missing product entry or look
                        // yields an empty list.
                        val listItems =
                            ready.recommendationsMap[sorted[pagerState.currentPage].id]
                                ?.getOrNull(segments[pagerState.currentPage].currentPage)
                                ?: emptyList()
                        productsSection(
                            Modifier
                                .align(Alignment.BottomEnd)
                                .heightIn(max = 300.dp),
                            listItems,
                            vennConfig,
                            productCardProvider,
                            productActionHandler,
                            storyRingTheme,
                            alwaysShow
                        )
                    }
                }
            }
        } else {
            // Any state other than Ready shows only the centred spinner.
            Box(modifier = Modifier.fillMaxSize()) {
                LoadingIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
