/*
 * Gives a view pager one page per top-level category and picks each page's screen from how many
 * children the category has. A category with no children lists its own products, and one with
 * exactly one child lists that child's products. One with more children opens a nested categories
 * screen that is told its tab index. Product lists use the configurable grid when the theme
 * defines a product list theme, and otherwise a plain category products screen keyed by the id.
 */
package app.discover

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import app.model.Category
import app.productgrid.ProductListFragment2
import app.productgrid.ProductListFragmentOptions
import app.productgrid.ProductListOrientation
import app.plp.tasks.ProductsListRequest
import app.crypto.ToolbarStyle
import app.venn.core.VennConfig
import category.CategoryProductsFragment

internal class CategoriesPagerAdapter(
    fragmentManager: FragmentManager,
    private val vennConfig: VennConfig,
    private val categories: List<Category>
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        val category = categories[position]
        val subCategories = categories[position].children
        return when {
            subCategories.isEmpty() -> createFragment(category.id)
            subCategories.count() == 1 -> createFragment(subCategories.first().id)
            else -> CategoriesFragment().apply { arguments = bundleOf("BUNDLE_TAB_INDEX" to position) }
        }
    }

    /**
     * The grid shows 2 columns when the grid theme gives no column count.
     */
    private fun createFragment(categoryId: String): Fragment {
        return vennConfig.theme2.productListTheme?.let {
            ProductListFragment2.Factory.newInstance(
                ProductListFragmentOptions(
                    purpose = ProductsListRequest.CategoryRequest(categoryId),
                allowSwitchingLayout = false,
                allowFiltering = false,
                useExpandedTitleView = false,
                ProductListOrientation.GRID,
                columnCount = it.gridTheme?.columnCount ?: 2,
                fragmentStyle = ToolbarStyle.NoActionBar,
                null
            )
        )
        } ?: CategoryProductsFragment().apply { arguments = bundleOf("BUNDLE_CATEGORY_ID" to categoryId) }
    }

    override fun getCount(): Int {
        return categories.size
    }

    /**
     * Names are upper-cased only when the flag is exactly true, so false or null leaves them as
     * given.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return when(vennConfig.theme2.shopNavTabBarTitlesCapitalised) {
            true -> categories[position].name.uppercase()
            else -> categories[position].name
        }
    }
}
