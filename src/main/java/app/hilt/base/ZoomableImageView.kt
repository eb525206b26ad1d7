package app.hilt.base

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ScaleGestureDetector

import androidx.appcompat.widget.AppCompatImageView

/**
 * Pinch-zoom image view; saveScale is relative to the fitted size and stays within
 * minScale..maxScale, 1x to 4x.
 */
class ZoomableImageView(context: Context, attr: AttributeSet?) : AppCompatImageView(context, attr) {
    @JvmField var mode = NONE

    // variables to store the x-offset and y-offset respectively
    var redundantXSpace = 0f
    var redundantYSpace = 0f

    // these variables save width and height respectively
    @JvmField var width = 0f
    @JvmField var height = 0f

    // these values save the scale factor of the image
    @JvmField var saveScale = 1f
    @JvmField var minScale = 1f
    var maxScale = 4f

    // fitted width and height of the image, and the bitmap's width and height
    @JvmField var origWidth = 0f
    @JvmField var origHeight = 0f
    var bmWidth = 0f
    var bmHeight = 0f

    // the right and bottom values set the image translation boundaries
    @JvmField var right = 0f
    @JvmField var bottom = 0f

    // these PointF objects are used to record the point(s) the user is touching
    @JvmField var last = PointF()
    @JvmField var start = PointF()

    // scale detection
    @JvmField var mScaleDetector: ScaleGestureDetector

    // values read from the image matrix
    @JvmField var m: FloatArray

    // the image's own matrix (View's getMatrix is the view's transform, read afresh on each call)
    @JvmField val matrix = Matrix()

    init {
        isClickable = true
        mScaleDetector = ScaleGestureDetector(context, ZoomScaleListener())

        // set the initial matrix for matrix operations to be translation over (1x1)
        // basically not scale the image
        matrix.setTranslate(FIT_100, FIT_100)
        m = FloatArray(9)
        imageMatrix = matrix

        // set the image scale type to matrix
        scaleType = ScaleType.MATRIX

        // touch event listener
        setOnTouchListener(ZoomTouchListener(this))
    }

    // The image's own size, which the fit below divides by, comes with each image set.
    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        bmWidth = drawable?.intrinsicWidth?.toFloat() ?: 0f
        bmHeight = drawable?.intrinsicHeight?.toFloat() ?: 0f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        width = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        height = MeasureSpec.getSize(heightMeasureSpec).toFloat()

        // Fit to screen.
        val scaleX = width / bmWidth
        val scaleY = height / bmHeight
        // The smaller ratio fits the whole bitmap, e.g. view 1080x1920 with bitmap 540x540: scaleX
        // 2, scaleY about 3.56, scale 2, image 1080x1080.
        val scale = Math.min(scaleX, scaleY)
        matrix.setScale(scale, scale)
        imageMatrix = matrix
        saveScale = FIT_100

        // Center the image
        redundantYSpace = height - scale * bmHeight
        redundantXSpace = width - scale * bmWidth

        // Halving the leftover space centres the image, e.g. (1920 - 1080) / 2 = 420 above and
        // below.
        redundantYSpace /= FIT_50
        redundantXSpace /= FIT_50

        matrix.postTranslate(redundantXSpace, redundantYSpace)
        // Size of the fitted image, e.g. 1920 - 2 * 420 = 1080.
        origWidth = width - 2 * redundantXSpace
        origHeight = height - 2 * redundantYSpace

        // Translation bounds; onScale recomputes them each time saveScale changes.
        right = width * saveScale - width - 2 * redundantXSpace * saveScale
        bottom = height * saveScale - height - 2 * redundantYSpace * saveScale
        imageMatrix = matrix
    }

    internal inner class ZoomScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            mode = ZOOM
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            var scaleFactor = detector.scaleFactor
            val prevScale = saveScale
            // On clamping, scaleFactor is recomputed so the matrix lands exactly on the bound,
            // e.g. 3.5 * 1.5 = 5.25 is capped at 4, giving scaleFactor 4 / 3.5 ≈ 1.14.
            saveScale *= scaleFactor
            if (saveScale > maxScale) {
                saveScale = maxScale
                scaleFactor = maxScale / prevScale
            } else if (saveScale < minScale) {
                saveScale = minScale
                scaleFactor = minScale / prevScale
            }

            right = width * saveScale - width - 2 * redundantXSpace * saveScale
            bottom = height * saveScale - height - 2 * redundantYSpace * saveScale
            // scale image matrix according to scale factor
            if (origWidth * saveScale <= width || origHeight * saveScale <= height) {
                matrix.postScale(scaleFactor, scaleFactor, width / FIT_50, height / FIT_50)
                // Only shrinking can pull an edge inside the view, so translation is corrected
                // only then.
                if (scaleFactor < FIT_100) {
                    matrix.getValues(m)
                    val x = m[Matrix.MTRANS_X]
                    val y = m[Matrix.MTRANS_Y]
                    if (scaleFactor < FIT_100) {
                        // When the image is narrower than the view, only the vertical offset is
                        // clamped.
                        if (Math.round(origWidth * saveScale) < width) {
                            if (y < -bottom) {
                                matrix.postTranslate(0f, -(y + bottom))
                            } else if (y > 0) matrix.postTranslate(0f, -y)
                        } else {
                            if (x < -right) {
                                matrix.postTranslate(-(x + right), 0f)
                            } else if (x > 0) matrix.postTranslate(-x, 0f)
                        }
                    }
                }
            } else {
                matrix.postScale(scaleFactor, scaleFactor, detector.focusX, detector.focusY)
                matrix.getValues(m)
                val x = m[Matrix.MTRANS_X]
                val y = m[Matrix.MTRANS_Y]

                if (scaleFactor < FIT_100) {
                    // Keeps the translation between -right and 0 on x and between -bottom and 0 on
                    // y.
                    if (x < -right) matrix.postTranslate(-(x + right), 0f)
                    else if (x > 0) matrix.postTranslate(-x, 0f)
                    if (y < -bottom) matrix.postTranslate(0f, -(y + bottom))
                    else if (y > 0) matrix.postTranslate(0f, -y)
                }
            }
            // Returning true makes the detector take this event as the new baseline, so the next
            // scaleFactor is a per-event delta.
            return true
        }
    }

    companion object {
        // States of the user's interaction with the screen
        private const val NONE = 0
        private const val ZOOM = 2

        // Divisor used for centering, and the identity scale
        private const val FIT_50 = 2f
        private const val FIT_100 = 1f
    }
}
