package pager

import kotlin.math.floor

class PagerPageOffsetUpdater(
    private val pagerState: PagerState,
    private val pageOffsets: IntArray,
    private val pageSize: Int
) : (Float, Float) -> Unit {

    override fun invoke(value: Float, velocity: Float) {
        // A value of 2.75 gives page 2 and a remainder of 0.75. Indexes outside pageOffsets yield
        // null rather than throwing.
        val page = floor(value).toInt()
        // Each laid out page takes the entry relative to the current layout page
        var index = 0
        for (pageInfo in pagerState.f) {
            pageInfo.a_5.value = pageOffsets.getOrNull(index - pagerState.g + page * pageSize)
            index++
        }
        pagerState.m(value - page)
    }
}
