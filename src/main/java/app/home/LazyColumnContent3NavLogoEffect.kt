/*
 * Suspending effect that hands its stored nav logo to the fragment's loadToolbarLogo on every
 * invocation.
 */
package app.home

import com.dorravex.model.config.HomepageThemeNavLogo

class LazyColumnContent3NavLogoEffect(
    private val fragment: HomeFragment,
    private val logo: HomepageThemeNavLogo
) {
    suspend operator fun invoke() {
        fragment.loadToolbarLogo(logo)
    }
}
