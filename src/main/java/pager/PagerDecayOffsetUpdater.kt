/*
 * Decay-animation callback. It passes onDelta the animated value minus the pager position scaled
 * by the state's a() value, then records the latest velocity in the shared holder.
 */
package pager

import kotlin.jvm.internal.Ref

class PagerDecayOffsetUpdater(
    private val onDelta: (Float) -> Float,
    private val pagerState: PagerState,
    private val velocityHolder: Ref.FloatRef
) : (Float, Float) -> Unit {

    override fun invoke(value: Float, velocity: Float) {
        val page = pagerState.f[pagerState.g].b()!!.toFloat()
        val position = pagerState.g() + page
        onDelta(value - position * pagerState.f[pagerState.g].a())
        velocityHolder.element = velocity
    }
}
