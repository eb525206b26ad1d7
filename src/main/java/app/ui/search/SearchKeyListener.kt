package app.ui.search

import android.view.KeyEvent
import android.view.View
import com.dorravex.ui.views.searchbar.SearchBarView

/**
 * Submits the search bar's query through its router when Enter is pressed, then clears the field.
 */
class SearchKeyListener(private val searchBar: SearchBarView) : View.OnKeyListener {

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-down is handled, so one Enter press submits once. An absent binding submits
        // an empty string.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            searchBar.router.showSearch(searchBar.binding?.searchQueryEditText?.text?.toString() ?: "")
            searchBar.binding?.searchQueryEditText?.text?.clear()
            return true
        }
        return false
    }

}
