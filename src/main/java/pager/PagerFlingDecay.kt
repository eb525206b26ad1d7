/*
 * Per-frame fling callback. It stores the frame's velocity in the shared holder and reports a
 * clamped delta through onDelta. It cancels the animation once the pager position reaches
 * maxOffset in the fling's direction.
 */
package pager

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Ref

class PagerFlingDecay(
    private val pagerState: PagerState,
    private val velocityHolder: Ref.FloatRef,
    private val onDelta: (Float) -> Float,
    private val velocity: Float,
    private val maxOffset: Int
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {

    override fun invoke(animationScope: AnimationScope<Float, AnimationVector1D>) {
        velocityHolder.element = animationScope.velocity
        val value = animationScope.value
        // The value is clamped between 0 and the state's a() value, so a frame that overshoots
        // reports at most that bound.
        val coerced = value.coerceIn(0.0f, pagerState.f[pagerState.g].a())
        onDelta(coerced - pagerState.g() * pagerState.f[pagerState.g].a())
        // Stop once the target page has been reached in the fling direction
        if (velocity < 0.0f) {
            val page = pagerState.f[pagerState.g].b()!!.toFloat()
            if (pagerState.g() + page <= maxOffset.toFloat()) {
                animationScope.cancelAnimation()
                return
            }
        }
        // For example, with positive velocity and maxOffset 3, the animation is cancelled as soon
        // as g() plus the page reaches 3 or more. A zero velocity never cancels.
        if (velocity > 0.0f) {
            val page = pagerState.f[pagerState.g].b()!!.toFloat()
            if (pagerState.g() + page >= maxOffset.toFloat()) {
                animationScope.cancelAnimation()
            }
        }
    }
}
