package app.orders2

import androidx.compose.runtime.Composable
import components.VennTopBar
import screentheme.OrdersScreenTheme

/**
 * The navigation icon and the title both read from the same theme state.
 */
@Composable
internal fun ScaffoldContent(state: OrdersScreenTheme, screen: OrdersFragment) = VennTopBar(
    bar = state.navigationBar,
    buttonLinker = screen.buttonLinker,
    navigationIcon = { TopBarNavigation(state, screen) },
    title = { TopBarTitle(state) },
)
