/*
 * Builds one brand tab per parent menu item, with titles taken from that list.
 */
package com.dorravex.android.ui.brands

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.dorravex.android.model.config.CategoryMenuItem
import com.dorravex.android.ui.account.FragmentStyle

class BrandsTabAdapter(fm: FragmentManager, private val brandParents: List<CategoryMenuItem>
) : FragmentStatePagerAdapter(fm) {

    /**
     * The page position doubles as the tab index, so brandParents must be in the same order as the
     * service's parents.
     */
    override fun getItem(position: Int): Fragment = BrandsFragment.newInstance(position, FragmentStyle.UppercaseTitle)

    override fun getCount() = brandParents.size

    override fun getPageTitle(position: Int) = brandParents[position].title
}
