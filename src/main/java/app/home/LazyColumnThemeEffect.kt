/*
 * Suspending effect that passes its stored switcher theme to the fragment's bindSwitcherIcon on
 * every invocation.
 */
package app.home

import com.dorravex.model.config.HomepageSwitcherTheme

class LazyColumnThemeEffect(
    private val fragment: HomeFragment,
    private val theme: HomepageSwitcherTheme
) {
    suspend operator fun invoke() {
        fragment.bindSwitcherIcon(theme)
    }
}
