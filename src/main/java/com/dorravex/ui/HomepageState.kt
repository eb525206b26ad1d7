/*
 * The homepage's possible states. None holds nothing, and the other three states each carry the
 * modules to show, an optional tab switcher theme and an optional logo override.
 */
package com.dorravex.ui

import com.dorravex.model.config.HomepageSwitcherTheme
import com.dorravex.model.config.HomepageThemeNavLogo
import com.dorravex.model.config.ModuleConfig

sealed class HomepageState {

    object None : HomepageState()

    data class Primary(
        val modules: List<ModuleConfig>,
        val tabsTheme: HomepageSwitcherTheme?,
        val logoOverrideTheme: HomepageThemeNavLogo?
    ) : HomepageState()

    data class Secondary(
        val modules: List<ModuleConfig>,
        val tabsTheme: HomepageSwitcherTheme?,
        val logoOverrideTheme: HomepageThemeNavLogo?
    ) : HomepageState()

    /**
     * homepageIndex is the only field that sets Multi apart from Primary and Secondary.
     */
    data class Multi(
        val homepageIndex: Int,
        val modules: List<ModuleConfig>,
        val tabsTheme: HomepageSwitcherTheme?,
        val logoOverrideTheme: HomepageThemeNavLogo?
    ) : HomepageState()
}
