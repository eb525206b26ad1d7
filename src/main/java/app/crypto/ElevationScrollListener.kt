package app.crypto

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import app.util.DimensionUtils

/**
 * Raises the app bar while the list is scrolled away from its top.
 */
class ElevationScrollListener internal constructor(private val appBarLayout: AppBarLayout) :
    RecyclerView.OnScrollListener() {

    /**
     * Uses the absolute scroll offset, not dy, so elevation is correct after any scroll, including
     * back to the very top.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val isScrolledDown = recyclerView.computeVerticalScrollOffset() > 0
        appBarLayout.elevation = if (isScrolledDown) DimensionUtils.dpToPx(4f).toFloat() else 0f
    }
}
