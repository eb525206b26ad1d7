/*
 * Top-bar action row: the group is skipped when the masked flags equal 16 and the composer is
 * skipping, and otherwise only the navigation bar style is read.
 */
package app.orders2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import library.theme.orders.OrdersTheme

class OrdersTopBarActions(
    private val theme: OrdersTheme,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // For example, changed = 16 gives 16 and 0x51 = 16, so it skips.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Style is read but no actions are shown
            val hyperlinkStyle = theme.navigationBar.hyperlinkStyle
        }
    }
}
