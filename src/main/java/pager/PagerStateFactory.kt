/*
 * Zero-argument factory that builds a new PagerState from the stored count, initial page and
 * offset, spacing and looping flag on every call.
 */
package pager

class PagerStateFactory(
    private val pageCount: Int,
    private val initialPage: Int,
    private val initialOffset: Float,
    private val pageSpacing: Int,
    private val isLooping: Boolean
) : () -> PagerState {

    override fun invoke(): PagerState {
        return PagerState(pageCount, initialPage, initialOffset, pageSpacing, isLooping)
    }
}
