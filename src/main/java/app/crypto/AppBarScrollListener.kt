package app.crypto

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import app.util.DimensionUtils.dpToPx

/**
 * Raises the app bar while a scrolling view (a scroll view or a web view) is away from its top.
 */
class AppBarScrollListener(private val appBarLayout: AppBarLayout) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        appBarLayout.elevation = if (scrollY > 0) dpToPx(4f).toFloat() else 0f
    }
}
