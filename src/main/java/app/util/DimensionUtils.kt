package app.util

import android.content.res.Resources
import android.util.TypedValue
import app.rx.applySchedulers
import app.venn.core.VennConfig
import io.reactivex.Observable
import io.reactivex.Single
import theme.navbar.NavigationBarTheme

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
    fun <T> applySchedulers(single: Single<T>): Single<T> = single.applySchedulers()

    @JvmStatic
    fun <T> applyIoSchedulers(observable: Observable<T>): Observable<T> = observable.applySchedulers()

    @JvmStatic
    fun <T> withSchedulers(observable: Observable<T>): Observable<T> = observable.applySchedulers()

    @JvmStatic
    fun <T> scheduleOn(single: Single<T>): Single<T> = single.applySchedulers()

    /**
     * The navigation bar of a tab of the basket-and-wishlist overlay: the basket's (tab 0) or the
     * wishlist's (any other tab), from their "hypatia" themes; null when that theme sets none.
     */
    @JvmStatic
    fun navigationBarForTab(vennConfig: VennConfig, position: Int): NavigationBarTheme? =
        if (position == 0) {
            vennConfig.theme2.basketTheme["hypatia"]?.navigationBar
        } else {
            vennConfig.analytics.wishlist.themes["hypatia"]?.navigationBar
        }

    /** Whether either tab of the overlay has a configured navigation bar. */
    @JvmStatic
    fun hasNavigationBar(vennConfig: VennConfig): Boolean =
        navigationBarForTab(vennConfig, 0) != null || navigationBarForTab(vennConfig, 1) != null
}
