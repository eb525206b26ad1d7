/*
 * Refills the fast scroller whenever a tab is selected. It uses the section letters of the brand
 * map entries whose key matches the tab text. Unselect and reselect do nothing.
 */
package com.dorravex.android.ui.brandsV2.ui

import com.google.android.material.tabs.TabLayout
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.ui.brandsV2.presentation.BrandsState

internal class BrandsTabListener(
    private val fastScroller: FastScrollerView,
    private val typefaces: Typefaces,
    private val readyState: BrandsState.Ready,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Tab names are displayed in uppercase, so normalise the tab name before
        // matching it against the brand keys
        val tabKey = tab?.text?.toString()?.uppercase(java.util.Locale.getDefault()).orEmpty()
        fastScroller.setup(
            style = readyState.vennConfig.themeConfig.brandsTheme?.scroller,
            typefaces = typefaces,
            letters = readyState.brands.entries
                .mapNotNull { (key, value) ->
                    if (key.equals(tabKey, ignoreCase = true)) {
                        value.map { it.letter }
                    } else {
                        null
                    }
                }
                .flatten()
        )
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
}
