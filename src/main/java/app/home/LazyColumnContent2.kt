/*
 * Holds modules, theme and logo from construction and forwards them by name to the package-level
 * LazyColumnContent2 call whenever invoke runs.
 */
package app.home

import androidx.compose.runtime.Composable
import com.dorravex.model.config.HomepageSwitcherTheme
import com.dorravex.model.config.HomepageThemeNavLogo
import com.dorravex.model.config.ModuleConfig

class LazyColumnContent2(
    private val fragment: HomeFragment,
    private val modules: List<ModuleConfig>,
    private val theme: HomepageSwitcherTheme,
    private val logo: HomepageThemeNavLogo
) {
    @Composable
    fun invoke() {
        app.home.LazyColumnContent2(
            modules = modules,
            theme = theme,
            logo = logo
        )
    }
}
