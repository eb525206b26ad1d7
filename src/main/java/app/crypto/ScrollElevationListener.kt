package app.crypto

import android.view.View
import com.google.android.material.appbar.AppBarLayout

/** Lifts the app bar while its content is scrolled away from the top, and lays it flat at the top. */
class ScrollElevationListener(private val appBar: AppBarLayout) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        appBar.elevation = if (scrollY > 0) 4 * v.resources.displayMetrics.density else 0f
    }
}
