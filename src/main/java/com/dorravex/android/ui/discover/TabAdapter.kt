/*
 * A pager adapter with one tab per parent in the category menu. Each page's fragment type depends
 * on how many menu children belong to that parent.
 */
package com.dorravex.android.ui.discover

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.dorravex.android.application.VennConfig
import com.dorravex.android.ui.category.CategoryFragment

class TabAdapter(
    fm: FragmentManager,
    private val vennConfig: VennConfig
) : FragmentStatePagerAdapter(
    fm
) {
    override fun getItem(position: Int): Fragment {
        // ViewPager asks only for positions below getCount, so this index stays within parents.
        val parentId = vennConfig.infoConfig.categoryMenu.parents[position].id
        val categories = vennConfig.infoConfig.categoryMenu.children.filter { it.parentId == parentId }
        val fragment =
            when {
                // With no children, the parent itself is shown. With one child, that child is
                // shown directly. With more, CategoriesFragment receives the tab position rather
                // than an id.
                categories.isEmpty() -> {
                    CategoryFragment.newInstance(parentId)
                }
                categories.size == 1 -> {
                    CategoryFragment.newInstance(categories.first().id)
                }
                else -> {
                    CategoriesFragment.newInstance(position)
                }
            }
        return fragment
    }

    override fun getCount(): Int {
        return vennConfig.infoConfig.categoryMenu.parents.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A missing setting counts as not capitalised. Otherwise the title is uppercased in the
        // default locale.
        val shopNavTabBarTitlesCapitalised = vennConfig.themeConfig.shopNavTabBarTitlesCapitalised ?: false
        val titleText = vennConfig.infoConfig.categoryMenu.parents[position].title
        return when(shopNavTabBarTitlesCapitalised) {
            true -> {
                titleText.toUpperCase()
            }
            false -> {
                titleText
            }
        }
    }
}
