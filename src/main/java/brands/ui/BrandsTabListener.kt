/*
 * On each tab selection, restyles the tab's TabLayout when a tab theme is set, then rebinds the
 * fast scroller for the selected tab's position. brandsState must be assigned before a selection
 * for any letters to appear; while it is null, the scroller gets a null theme and an empty list.
 */
package brands.ui

import app.crypto.TypefaceProvider
import app.crypto.applyTabStyle
import brands.BrandsScreenState
import com.google.android.material.tabs.TabLayout
import theme.TabBarTheme

class BrandsTabListener(
    @JvmField val fastScroller: BrandsFastScroller,
    @JvmField val typefaces: TypefaceProvider,
    private val tabStyle: TabBarTheme?,
) : TabLayout.OnTabSelectedListener {

    @JvmField internal var brandsState: BrandsScreenState.Ready? = null

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val tabLayout = tab?.parent
        if (tabLayout != null && tabStyle != null) {
            applyTabStyle(tabStyle, typefaces, tabLayout)
        }

        tab?.position?.let { tabPosition ->

            val fastScrollerState = brandsState?.fastScrollerState
            // getOrNull keeps an out-of-range position from throwing: for example, position 3 with
            // two entries yields an empty letter list.
            val selectedFastScrollerState = fastScrollerState?.getOrNull(tabPosition)

            fastScroller.bindTheme(
                brandsState?.vennConfig?.theme2
                    ?.brandsTheme
                    ?.scroller,
                typefaces,
                selectedFastScrollerState?.letters ?: emptyList()
            )
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // do nothing
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // do nothing
    }

}
