/*
 * Supplies the two pages behind the bag and wishlist tabs: position 0 is the bag and every other
 * position the wishlist. It also keeps their titles, which can be replaced later. Each setter
 * stores the new title and calls notifyDataSetChanged, so a TabLayout tied to this adapter reads
 * getPageTitle again.
 */
package com.dorravex.android.ui.dorsator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dorravex.android.ui.account.FragmentStyle
import com.dorravex.android.ui.basket.BasketFragment
import com.dorravex.android.ui.bookmarks.BookmarksFragment

/**
 * Page adapter to display shopping bag and wishlist in scrollable pages.
 */
class DorsaTorTabAdapter(fm: FragmentManager, initialBasketTitle: String, initialWishlistTitle: String) : FragmentStatePagerAdapter(fm) {

    private var basketTitle: String = initialBasketTitle

    private var wishlistTitle: String = initialWishlistTitle

    /**
     * The pager calls this only when it needs a new page. Both pages use the NoActionBar style.
     */
    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            BasketFragment.newInstance(FragmentStyle.NoActionBar)
        } else {
            BookmarksFragment.newInstance(FragmentStyle.NoActionBar)
        }
    }

    override fun getCount(): Int {
        // The count of two matches the branches above, so position 1 is the only non-zero index
        // requested.
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (position == 0) {
            basketTitle
        } else {
            wishlistTitle
        }
    }

    fun setBasketTitle(basketTitle: String) {
        this.basketTitle = basketTitle
        // The default getItemPosition keeps the existing pages, so this refresh only re-reads the
        // titles.
        notifyDataSetChanged()
    }

    fun setWishlistTitle(wishlistTitle: String) {
        this.wishlistTitle = wishlistTitle
        notifyDataSetChanged()
    }
}
