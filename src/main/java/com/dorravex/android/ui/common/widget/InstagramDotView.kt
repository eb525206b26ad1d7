/*
 * Pulses an inner dot by scaling it on both axes with two endlessly repeating animators, which are
 * created and started during construction. The list keeps both animators, so detaching cancels
 * them and reattaching starts any that are not running.
 */
package com.dorravex.android.ui.common.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Property
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.dorravex.android.R
import kotlinx.android.synthetic.main.view_instagram_dot.view.*

class InstagramDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val dotPulserAnimators = mutableListOf<ObjectAnimator>()

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_instagram_dot, this)
        val dotPulserAnimationX = createAnimator(View.SCALE_X)
        val dotPulserAnimationY = createAnimator(View.SCALE_Y)
        dotPulserAnimationX.start()
        dotPulserAnimationY.start()
        dotPulserAnimators.addAll(listOf(dotPulserAnimationX, dotPulserAnimationY))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On the first attach both animators are already running from init, so only animators
        // cancelled by an earlier detach are restarted.
        dotPulserAnimators.forEach { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        dotPulserAnimators.forEach { it.cancel() }
        super.onDetachedFromWindow()
    }

    private fun createAnimator(property: Property<View, Float>): ObjectAnimator {
        // Scale goes from 0.4 to 1 and back to 0.4 in each 2000 ms cycle, peaking at 1000 ms with
        // the linear interpolator, so each repeat joins the last without a jump.
        return ObjectAnimator.ofFloat(dotPulser, property, 0.4f, 1f, 0.4f).apply {
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 2000
        }
    }
}
