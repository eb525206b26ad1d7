/*
 * Bridges a drawable's callback requests to its owning painter and to the main-thread handler.
 */
package drawablepainter

import android.graphics.drawable.Drawable
import k1.f_2

internal class DrawableCallbackAdapter(private val owner: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        // Incrementing the counter, which the painter reads while drawing, asks for a redraw; the
        // intrinsic size is re-read on every invalidation.
        owner.invalidateCount.value++
        owner.intrinsicSize.value = f_2(owner.drawable.intrinsicSizeOf())
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        mainHandler.postAtTime(what, time)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        mainHandler.removeCallbacks(what)
    }
}
