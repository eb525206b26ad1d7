/*
 * Draws an order's top-bar title from a string resource formatted with the order's id, styled by
 * the navigation bar title theme.
 */
package app.orders2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dropdown.TextComposables
import app.orders.OrderState
import co.tapcart.app.id_QaPyGxehK5.R
import library.theme.orders.OrderTheme

class OrderTopBarContent(
    val order: OrderState,
    val theme: OrderTheme
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        TextComposables.labeledText(
            modifier = scope.run {
                Modifier.weight(1f)
            },
            text = stringResource(R.string.order_screen_top_bar_tile, order.orderId),
            labelTheme = theme.navigationBar.title
        )
    }
}
