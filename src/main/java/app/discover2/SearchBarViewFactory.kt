package app.discover2

import android.content.Context
import android.view.View
import com.dorravex.ui.views.searchbar.SearchBarView
import co.tapcart.app.shop.R

/**
 * Reused as the AndroidView factory; each call builds a fresh SearchBarView.
 */
public object SearchBarViewFactory : (Context) -> View {
    override fun invoke(context: Context): View {
        val view = SearchBarView(context)
        val viewById = view.findViewById<View>(R.id.view_search_bar_bottom_border)
        // 8 is View.GONE, so the bottom border takes no space.
        viewById.visibility = 8
        return view
    }
}
