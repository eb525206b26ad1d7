/*
 * Holds a composable lambda, run with an f_2 receiver, that shows an order's status text as a
 * label.
 */
package app.orders2

import androidx.compose.runtime.Composable
import app.dropdown.TextComposables
import app.orders.OrderState
import app.text.HtmlUtils
import j0.f_2
import theme.ListSectionHeaderTheme
import theme.Padding

object OrderScreenComposables {
    /**
     * A null header theme passes a null labelTheme. Otherwise its label style is copied with
     * padding set to Padding.ZERO.
     */
    val orderScreenComposable: @Composable f_2.(
        OrderState.Status2,
        (ListSectionHeaderTheme?)
    ) -> Unit = { orderStatus, sectionHeaderTheme ->
        TextComposables.labeledText(
            text = HtmlUtils.statusText(orderStatus),
            labelTheme = sectionHeaderTheme?.label?.copy(padding = Padding.ZERO)
        )
    }
}
