package app.ui.home

import android.animation.ObjectAnimator
import android.content.Context
import android.util.Property
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import co.tapcart.app.id_QaPyGxehK5.R
import app.signup.ImageFrameBinding

/**
 * A view showing a dot with an overlay that keeps pulsing in size.
 */
class InstagramDotView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context, null, 0, 0) {

    lateinit var binding: ImageFrameBinding

    private val pulseAnimators = mutableListOf<ObjectAnimator>()

    init {
        // Inflate the dot layout. Its root is a FrameLayout with two
        // ImageView children: dotCenter (the static dot) and
        // dotPulser (the overlay that will be animated).
        val inflatedView = LayoutInflater
            .from(getContext())
            .inflate(R.layout.view_instagram_dot, this, false)
        // The layout is inflated with attachToRoot false and then added by hand, so its root is
        // this frame's only child.
        addView(inflatedView)

        // missingId tracks which lookup failed so the exception names that view. It moves to
        // dotPulser only after dotCenter is found.
        var missingId = R.id.dotCenter
        val imageView = ViewBindings.findChildViewById<ImageView>(inflatedView, R.id.dotCenter)
        val dotPlayer = if (imageView != null) {
            missingId = R.id.dotPulser
            ViewBindings.findChildViewById<ImageView>(inflatedView, R.id.dotPulser)
        } else {
            null
        }
        if (imageView == null || dotPlayer == null) {
            val resourceName = inflatedView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = ImageFrameBinding(
            inflatedView as FrameLayout,
            imageView,
            dotPlayer,
            0
        )

        val animatorX = createPulseAnimator(View.SCALE_X)
        val animatorY = createPulseAnimator(View.SCALE_Y)

        // Both axes start together with identical timing, so the overlay scales uniformly.
        animatorX.start()
        animatorY.start()
        pulseAnimators.addAll(listOf(animatorX, animatorY))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pulseAnimators.forEach { if (!it.isStarted) it.start() }
    }

    // The animators repeat forever, so they are cancelled once the view leaves the window.
    override fun onDetachedFromWindow() {
        pulseAnimators.forEach { it.cancel() }
        super.onDetachedFromWindow()
    }

    /**
     * One cycle runs 0.4 to 1.0 to 0.4 over 2000 ms linearly and repeats forever. binding must
     * already be set.
     */
    fun createPulseAnimator(property: Property<View, Float>): ObjectAnimator {
        val pulseAnim = ObjectAnimator.ofFloat(
            binding.overlay,
            property,
            0.4f,
            1.0f,
            0.4f
        )
        pulseAnim.repeatCount = ObjectAnimator.INFINITE
        pulseAnim.interpolator = LinearInterpolator()
        pulseAnim.duration = 2000L

        return pulseAnim
    }
}
