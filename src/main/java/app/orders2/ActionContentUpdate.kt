/*
 * Recomposes one order action: each call passes the stored action, theme and flags to
 * OrderScreens.OrderAction, ignoring the incoming Int.
 */
package app.orders2

import androidx.compose.runtime.Composer
import app.orders.OrderState
import library.theme.orders.OrderTheme

class ActionContentUpdate(
    private val action: OrderState,
    private val theme: OrderTheme,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, int: Int) {
        // The stored flags get their lowest bit set: 0 becomes 1, and 6 becomes 7.
        OrderScreens.OrderAction(action, theme, composer, changed or 1)
    }
}
