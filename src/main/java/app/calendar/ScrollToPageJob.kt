/*
 * Animates a pager to a page only when it is not already resting exactly on it.
 */
package app.calendar

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
suspend fun scrollToPage(pagerState: PagerState, page: Int): Unit {
    // A pager on the target page but dragged partway has a nonzero offset, so it still animates
    // back to settle.
    if (page != pagerState.currentPage || pagerState.currentPageOffset != 0.0f) {
        pagerState.animateScrollToPage(page)
    }
}
