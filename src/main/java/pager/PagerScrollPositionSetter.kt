/*
 * Animation callback that hands every value to the pager state's p, ignoring velocity.
 */
package pager

class PagerScrollPositionSetter(
    private val pagerState: PagerState
) : (Float, Float) -> Unit {

    override fun invoke(value: Float, velocity: Float) {
        pagerState.p(value)
    }
}
