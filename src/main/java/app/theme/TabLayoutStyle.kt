package app.theme

import app.product.card.ViewUtils
import com.dorravex.model.config.ThemeConfig
import com.google.android.material.tabs.TabLayout

/**
 * Colours the tab indicator and the tab titles from the theme's shop navigation tab bar; an unset
 * colour leaves the layout's own.
 */
fun styleTabLayout(theme: ThemeConfig, tabLayout: TabLayout) {
    theme.shopNavTabBarSelectedBarColor?.let {
        tabLayout.setSelectedTabIndicatorColor(ViewUtils.parseColor(it.color))
    }
    theme.shopNavTabBarFontColour?.let {
        tabLayout.setTabTextColors(ViewUtils.parseColor(it.color), ViewUtils.parseColor(it.color))
    }
}
