/*
 * Applies optional theme colours to a TabLayout, and a null setting leaves that colour unchanged.
 */
package com.dorravex.android.ui.common.util

import com.google.android.material.tabs.TabLayout
import com.dorravex.android.model.config.ThemeConfig
import com.dorravex.android.model.config.color

fun applyThemeToTabLayout(theme: ThemeConfig, tabLayout: TabLayout) {
    theme.shopNavTabBarSelectedBarColor?.run {
        tabLayout.setSelectedTabIndicatorColor(color.color())
    }

    theme.shopNavTabBarFontColour?.run {
        // Normal and selected text get the same colour, so only the indicator marks the selected
        // tab.
        tabLayout.setTabTextColors(color.color(), color.color())
    }
}
