package app.crypto

import com.dorravex.model.config.HomepageSwitcherTheme
import com.dorravex.model.config.HomepageThemeNavLogo
import com.dorravex.model.config.ModuleConfig

/**
 * Each non-empty variant carries its own module list, optional switcher theme and optional logo;
 * Multi also carries an index.
 */
sealed class HomepageLayout {

    object Empty : HomepageLayout()

    data class Primary(
        val items: List<ModuleConfig>,
        val switcher: HomepageSwitcherTheme?,
        val logo: HomepageThemeNavLogo?
    ) : HomepageLayout()

    data class Secondary(
        val items: List<ModuleConfig>,
        val switcher: HomepageSwitcherTheme?,
        val logo: HomepageThemeNavLogo?
    ) : HomepageLayout()

    data class Multi(
        val index: Int,
        val items: List<ModuleConfig>,
        val switcher: HomepageSwitcherTheme?,
        val logo: HomepageThemeNavLogo?
    ) : HomepageLayout()
}
