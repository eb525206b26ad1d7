/*
 * Wraps a pager scroll as a no-argument callback. Each call launches scrollToPage for the stored
 * page in the given scope and returns at once.
 */
package app.calendar

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
class ScrollToPageAction(val scope: CoroutineScope, val pagerState: PagerState, val page: Int) :
    () -> Unit {
    override fun invoke() {
        scope.launch { scrollToPage(pagerState, page) }
    }
}
