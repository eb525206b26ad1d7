/*
 * Builds the orders list top bar from the navigation-bar theme, with the back control as leading
 * content and the title as main content.
 */
package app.orders2

import androidx.compose.runtime.Composable
import app.dropdown.TopBar
import screentheme.OrdersScreenTheme

@Composable
internal fun ScaffoldContent(state: OrdersScreenTheme, screen: OrdersFragment) = TopBar(
    theme = state.navigationBar,
    buttonLinker = screen.buttonLinker,
    leadingContent = { TopBarNavigation(state, screen) },
    mainContent = { TopBarTitle(state) },
)
