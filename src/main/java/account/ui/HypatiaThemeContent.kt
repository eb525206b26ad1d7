/*
 * Lays out the account menu as a scaffold. Its top bar, list body and background colour all come
 * from the "hypatia" entry of the current theme config's profile themes.
 */
package account.ui

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import app.compose.toColor
import app.dropdown.LocalThemeConfig
import app.ui.util.parseColor

@Composable
internal fun HypatiaThemeContent(viewModel: AccountMenuFragment) {
    // The map lookup gives null when there is no "hypatia" entry, and that null is passed on to
    // every consumer unchanged.
    val theme = LocalThemeConfig.current.profileTheme["hypatia"]

    Scaffold(
        topBar = {
            NavigationBarContent(
                accountFragment = viewModel,
                theme = theme
            )()
        },
        backgroundColor = theme?.list?.backgroundColor.parseColor().toColor()
    ) { paddingValues ->
        ListContent(
            accountFragment = viewModel,
            theme = theme
        )(paddingValues)
    }
}
