/*
 * Renders one page of a horizontal pager as a vertical pager driven by the PagerState stored at
 * that page index. Each vertical page is drawn by PagerPageContent with the same recommendation
 * state and selection flag.
 */
package app.calendar

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Inside HorizontalPager: render one page for `page` */
@OptIn(ExperimentalFoundationApi::class)
class HorizontalPagerContent(
    private val items: List<PagerState>,
    private val state: RecommendationState.Ready,
    private val selectedState: MutableState<Boolean>,
) {
    /**
     * items needs a PagerState for every horizontal page index, or items[page] throws.
     */
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // Each horizontal page holds its own vertical pager
        VerticalPager(state = items[page]) { verticalPage ->
            PagerPageContent(
                state = state,
                pageIndex = page,
                selectedState = selectedState
            ).invoke(this, verticalPage)
        }
    }
}
