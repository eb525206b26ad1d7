/*
 * Wraps an Android drawable as a painter that keeps two value holders: a redraw counter and the
 * drawable's intrinsic size, which the callback adapter updates on each invalidation. Override a
 * attaches the callback, makes the drawable visible and starts it if it is animatable. Overrides c
 * and d undo this in reverse order. Drawing resizes the bounds to the scope and paints onto the
 * underlying Android canvas.
 */
package drawablepainter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import k1.f_2
import l1.u_2
import o1.c_2
import u0.o2_2
import v2.j_2
import v6.t_2
import kotlin.math.roundToInt

internal class DrawablePainter(val drawable: Drawable) : c_2(), o2_2 {
    val invalidateCount = t_2.C(0)

    @JvmField
    val intrinsicSize = t_2.C(f_2(drawable.intrinsicSizeOf()))
    /**
     * Created lazily and reused, so attaching and detaching always deal with the same callback
     * instance.
     */
    private val callback by lazy { DrawableCallbackAdapter(this) }

    init {
        // Use the intrinsic size as bounds when the drawable has one
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(
                /* left = */ 0,
                /* top = */ 0,
                /* right = */ drawable.intrinsicWidth,
                /* bottom = */ drawable.intrinsicHeight
            )
        }
    }

    override fun a() {
        drawable.callback = callback
        drawable.setVisible(/* visible = */ true, /* restart = */ true)
        (drawable as? Animatable)?.start()
    }

    override fun b(alpha: Float): Boolean {
        // Maps a 0..1 alpha onto 0..255, so 0.5 gives 127.5, which rounds to 128; input outside
        // the range is clamped to the nearest end.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun c() {
        d()
    }

    override fun d() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(/* visible = */ false, /* restart = */ false)
        // Clearing the callback last stops the drawable from posting invalidations or scheduled
        // frames to this painter once it is detached.
        drawable.callback = null
    }

    override fun e(colorFilter: u_2?): Boolean {
        drawable.colorFilter = colorFilter?.a
        return true
    }

    override fun f(layoutDirection: j_2) {
        // Only the first two ordinals are mapped; any other value throws.
        drawable.layoutDirection = when (layoutDirection.ordinal) {
            0 -> android.util.LayoutDirection.LTR
            1 -> android.util.LayoutDirection.RTL
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun h(): Long = intrinsicSize.value.a_5

    override fun i(drawScope: n1.f_2) {
        val canvas = drawScope.k0().a()
        // Reading the counter makes invalidateDrawable() trigger a redraw.
        invalidateCount.value
        // Bounds are recomputed from the scope on every draw, rounded to whole pixels, and replace
        // the intrinsic bounds set in init.
        drawable.setBounds(
            /* left = */ 0,
            /* top = */ 0,
            /* right = */ f_2.d(drawScope.b()).roundToInt(),
            /* bottom = */ f_2.b(drawScope.b()).roundToInt()
        )

        // canvas.j() sits in finally so that it pairs with save() even when drawing throws.
        try {
            canvas.save()
            drawable.draw((canvas as l1.b).a)
        } finally {
            canvas.j()
        }
    }
}
