/*
 * Chooses the orders top bar's leading control. When the theme defines a back button, it shows
 * that themed label; otherwise it shows a 32 dp icon button that sends a back press through the
 * activity's dispatcher.
 */
package app.orders2

import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dropdown.TextComposables
import screentheme.OrdersScreenTheme

@Composable
internal fun TopBarNavigation(state: OrdersScreenTheme, screen: OrdersFragment) {
    // A defined back-button style with null text shows an empty label, and this branch attaches no
    // click handler.
    if (state.navigationBar.backButton != null) {
        state.navigationBar.backButton?.let { backButton ->
            TextComposables(
                text = backButton.text ?: "",
                style = backButton,
                softWrap = false,
            )
        }
    } else {
        IconButton(
            onClick = { screen.requireActivity().onBackPressedDispatcher.onBackPressed() },
            modifier = Modifier.size(32.dp)
        ) {
            OrderBackIcon(state)
        }
    }
}
