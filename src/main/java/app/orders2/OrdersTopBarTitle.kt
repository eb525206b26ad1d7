/*
 * Draws the orders top-bar title as weighted text inside the bar's row. Dirty flags record whether
 * the row scope changed, and the composer skips when nothing changed. The text comes from the
 * theme's navigation bar, with a string resource used when that is missing.
 */
package app.orders2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import co.tapcart.app.id_QaPyGxehK5.R
import components.VennTexts
import library.theme.orders.OrdersTheme

class OrdersTopBarTitle(
    private val theme: OrdersTheme,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // When the low flag bits are unset, the composer decides: a changed row scope adds 4, an
        // unchanged one adds 2.
        val dirty =
            if ((changed and 0xe) == 0) {
                changed or (if (composer.changed(rowScope)) 4 else 2)
            } else {
                changed
            }
        // For example, changed = 16 with an unchanged scope gives dirty = 18, and 18 and 0x5b =
        // 18, so it skips.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A weight of 1 with fill set lets the title take the row's leftover width.
            val modifier = with(rowScope) { Modifier.weight(1.0f, true) }
            val title = theme.navigationBar.textAlignment
            val titleText = title?.text
            VennTexts.VennText(
                modifier,
                null,
                0,
                0,
                titleText ?: we.z_2.W(R.string.orders_screen_top_bar_tile, composer),
                theme.navigationBar.textAlignment,
                null,
                null,
                null,
                null,
                false,
                0,
                null,
                composer,
                262144,
                6,
                7118,
            )
        }
    }
}
