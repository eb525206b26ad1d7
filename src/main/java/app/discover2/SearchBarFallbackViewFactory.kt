/*
 * Builds the classic SearchBarView for SearchClickBar's default-theme branch, hiding its bottom
 * border view before returning it.
 */
package app.discover2

import android.content.Context
import android.view.View
import com.dorravex.ui.views.searchbar.SearchBarView
import co.tapcart.app.shop.R

public object SearchBarFallbackViewFactory : (Context) -> View {
    override fun invoke(context: Context): View {
        val view = SearchBarView(context)
        view.findViewById<View>(R.id.view_search_bar_bottom_border).visibility = View.GONE
        return view
    }
}
