package app.dorsator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.basket.ui.BasketFragment
import app.bookmarks2.BookmarksFragment
import app.crypto.ToolbarStyle
import app.venn.core.VennConfig
import app.wishlist2.WishlistFragment
import config.usesTabbedBottomNav

/**
 * The pages of the basket-and-wishlist overlay: the basket at 0, the wishlist at 1, each the
 * screen the app shows for it elsewhere (the basket tab's, and the wishlist AppNavigator opens).
 * DorsaTorFragment puts the tab titles in the tabs' own views.
 */
class ApiClient(fm: FragmentManager, private val vennConfig: VennConfig) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment = when {
        position == 0 -> BasketFragment()
        vennConfig.usesTabbedBottomNav() -> BookmarksFragment.create(ToolbarStyle.NoActionBar, null)
        else -> WishlistFragment.newInstance(ToolbarStyle.NoActionBar, null)
    }
}
