/*
 * Scrolls the pager to a target page inside a ScrollScope, picking between a skipping and a linear
 * animation by distance from the current page.
 */
package pager

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs

class PagerAnimateScrollToPage(
    private val pagerState: PagerState,
    private val targetPage: Int,
    private val smoothScroll: Boolean,
    private val scrollOffset: Float,
    private val animationSpec: AnimationSpec<Float>,
    private val initialOffset: Float
) {

    suspend operator fun ScrollScope.invoke() {
        // The current page read from the pager state must be non-null, or !! throws.
        val currentPage = pagerState.f[pagerState.g].b()!!
        // Without looping the requested page is mapped through the companion helper first
        val page = if (pagerState.b_3) {
            targetPage
        } else {
            PagerState.c_2.a(targetPage, pagerState.i())
        }
        val distance = abs(page - currentPage)
        // For example, going from page 2 to page 8 is a distance of 6, so a smooth request skips.
        // A distance of 4 or less, or smoothScroll false, always animates linearly.
        if (smoothScroll && distance > 4) {
            pagerState.animateToPageSkip(page, scrollOffset, animationSpec, initialOffset)
        } else {
            pagerState.animateToPageLinear(page, scrollOffset, animationSpec, initialOffset)
        }
    }
}
