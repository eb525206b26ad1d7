package app.util

import android.content.res.Resources
import android.util.TypedValue
import app.rx.applySchedulers
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Density conversions and the schedulers that views subscribe with.
 */
object DimensionUtils {
    /**
     * Converts dp to whole pixels with the system display metrics; the fraction is cut off, so
     * 10 dp at density 2.625 gives 26.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics).toInt()

    @JvmStatic
    fun toPx(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun toPx(dp: Float): Int = dpToPx(dp)

    /** A size in dp as pixels, for float sizes such as corner radii. */
    @JvmStatic
    fun toPixels(dp: Float): Float = dpToPx(dp).toFloat()

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun <T> applySchedulers(observable: Observable<T>): Observable<T> = observable.applySchedulers()

    @JvmStatic
    fun <T> applyIoSchedulers(observable: Observable<T>): Observable<T> = observable.applySchedulers()

    @JvmStatic
    fun <T> withSchedulers(observable: Observable<T>): Observable<T> = observable.applySchedulers()

    @JvmStatic
    fun <T> scheduleOn(single: Single<T>): Single<T> = single.applySchedulers()
}
