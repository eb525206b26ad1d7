/*
 * Shows the orders screen title in the top bar row, weighted with fill to take the free width and
 * kept to one line. It falls back to the bundled title string when the theme title or its text is
 * null.
 */
package app.orders2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import co.tapcart.app.shop.R
import app.dropdown.TextComposables
import screentheme.OrdersScreenTheme

@Composable
internal fun RowScope.TopBarTitle(state: OrdersScreenTheme) =
    TextComposables(
        modifier = Modifier.weight(1.0f, fill = true),
        text = state.navigationBar.title?.text ?: stringResource(id = R.string.orders_screen_top_bar_tile),
        style = state.navigationBar.title,
        softWrap = false,
    )
