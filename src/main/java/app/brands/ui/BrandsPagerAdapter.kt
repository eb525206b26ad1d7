/*
 * Creates one BrandsFragment page per brand parent, using the page position as its tab index. Page
 * n therefore lists the children of parent n and is titled with that parent's title.
 */
package app.brands.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.crypto.ToolbarStyle
import com.dorravex.model.config.CategoryMenuItem

class BrandsPagerAdapter(manager: FragmentManager, private val brandParents: List<CategoryMenuItem>) : FragmentPagerAdapter(manager, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    override fun getCount(): Int = brandParents.size

    override fun getItem(position: Int): Fragment =
        BrandsFragment.newInstance(position, ToolbarStyle.UppercaseTitle)

    override fun getPageTitle(position: Int): CharSequence {
        val brandParent = brandParents[position]
        return brandParent.title
    }
}
