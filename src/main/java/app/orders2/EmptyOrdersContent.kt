/*
 * Renders the orders screen's empty state over the whole area inside the scaffold padding, with
 * the header from the screen theme and the button linker from the fragment.
 */
package app.orders2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import co.tapcart.app.shop.R
import components.EmptyState
import screentheme.OrdersScreenTheme

@Composable
internal fun EmptyOrdersContent(
    screen: OrdersFragment,
    state: OrdersScreenTheme,
    paddingValues: PaddingValues,
) {
    val modifier = Modifier.fillMaxSize().padding(paddingValues)
    val buttonLinker = screen.buttonLinker
    val emptyState = state.emptyState
    // The themed message text is used when present; if the message or its text is null, the
    // bundled no-orders string is shown.
    EmptyState(
        modifier = modifier,
        header = emptyState,
        description = emptyState.message?.text ?: stringResource(id = R.string.no_orders),
        buttonLinker = buttonLinker
    )
}
