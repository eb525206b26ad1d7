/*
 * Drawable for a selection indicator. It draws a stroked line along its bottom edge and, when a
 * fill color is given, a filled rectangle above that line. Alpha and color filter changes affect
 * only the stroke paint, not the fill.
 */
package app.productgrid

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.util.DimensionUtils

class SelectionIndicatorDrawable(color: Int, fillColor: Int?, strokeWidth: Float) : Drawable() {

    private val strokePaint: Paint
    private val fillPaint: Paint
    private val fillColor: Int?
    private val strokeWidth: Float

    companion object {
        var DEFAULT_RADIUS: Int = DimensionUtils.dp(2)
    }

    init {
        this.strokeWidth = strokeWidth
        this.fillColor = fillColor

        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        strokePaint.setStrokeWidth(this.strokeWidth)
        strokePaint.setColor(color)
        strokePaint.style = Paint.Style.STROKE

        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // With no fill color the fill paint gets 0, and draw skips the fill in that case.
        fillPaint.setColor(fillColor ?: 0)
        fillPaint.style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas) {
        // A new Path and RectF are allocated on every draw.
        val path = Path()
        val bounds: RectF = RectF(getBounds())

        // With a STROKE paint, this open path renders as a horizontal line centred on the bottom
        // edge, so half the stroke width falls outside the bounds.
        path.moveTo(bounds.left, bounds.bottom)
        path.lineTo(bounds.right, bounds.bottom)
        canvas.drawPath(path, strokePaint)

        if (fillColor != null) {
            path.reset()
            path.moveTo(bounds.left, bounds.top)
            path.lineTo(bounds.right, bounds.top)
            // The fill stops half a stroke width above the bottom, where the line's top edge is.
            // For example, with strokeWidth 4 and bottom 40, the fill ends at 38.
            path.lineTo(bounds.right, bounds.bottom - strokeWidth / 2)
            path.lineTo(bounds.left, bounds.bottom - strokeWidth / 2)
            path.lineTo(bounds.left, bounds.top)
            path.close()
            canvas.drawPath(path, fillPaint)
        }
    }

    override fun getOpacity(): Int {
        // Reported as translucent regardless of the colors or alpha in use.
        return PixelFormat.TRANSLUCENT
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
    }

    override fun setAlpha(alpha: Int) {
        strokePaint.setAlpha(alpha)
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        strokePaint.setColorFilter(colorFilter)
    }
}
