package app.orders2

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dropdown.VennImage
import app.dropdown.VennLazyColumn
import app.dropdown.VennText
import app.dropdown.TopBar
import app.dropdown.themedBackground
import app.dropdown.themedBorder
import app.dropdown.themedPadding
import app.orders.OrderState
import app.orders.OrdersState
import app.venn.core.BasketStore
import co.tapcart.app.id_QaPyGxehK5.R
import library.theme.orders.OrdersTheme
import theme.ListCellTheme
import theme.Spacing

/**
 * The non-ready branch ignores innerPadding, so the unused-padding lint check is silenced for the
 * whole screen.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun OrderScreen(
    state: OrdersState,
    buttonLinker: BasketStore,
    onViewOrderClicked: (OrderState) -> Unit,
) {

    val theme = LocalOrdersTheme.current

    Scaffold(
        topBar = {
            TopBar(
                theme = theme.navigationBar,
                buttonLinker = buttonLinker,
                trailingContent = {
                    TopBarActions(theme = theme)
                },
                mainContent = {
                    OrdersTopBarTitle(theme)
                }
            )
        }
    ) { innerPadding ->
        when (state) {
            is OrdersState.ReadyState -> {
                // groupBy keeps statuses in first-seen order and orders in list order, e.g. [A
                // pending, B completed, C pending] gives pending [A, C], then completed [B].
                val groupedOrders = state.orders.groupBy { it.status }
                VennLazyColumn(
                    modifier = Modifier.padding(innerPadding),
                    theme = theme.list,
                    groups = groupedOrders,
                    itemContent = { order, details ->
                        OrderCard(
                            order = order,
                            details = details,
                            onClick = onViewOrderClicked
                        )
                    },
                    groupHeader = { _, _ -> }
                )
            }
            else -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Every state other than ReadyState shows the empty placeholder.
                EmptyOrderState()
            }
        }
    }

}

@Composable
fun OrderCard(
    order: OrderState,
    details: ListCellTheme?,
    onClick: (OrderState) -> Unit
) {
    // Completed orders are drawn with their own cell style
    val cellTheme = if (order.status == OrderState.Status2.Completed) {
        // With no details theme both branches yield null, so the themed modifiers receive null
        // styling.
        details?.completed
    } else {
        details?.pending
    }

    // Without a shadow theme the elevation falls back to 0.dp, so no shadow is drawn.
    Column(
        modifier = Modifier
            .themedBackground(cellTheme?.background)
            .themedPadding(cellTheme?.padding)
            .shadow(details?.shadow?.elevation ?: 0.dp)
            .themedBorder(details?.border)
    ) {
        VennText(
            text = stringResource(R.string.order_card_order_status, order.status),
            theme = details?.statusText
        )
        VennText(
            text = stringResource(R.string.order_card_order_number, order.number),
            theme = details?.numberText
        )

        LazyRow {
            // Products are read by index; an order with no products leaves the row empty.
            items(order.products.size) { index ->
                Column(
                    modifier = Modifier
                        .width(150.dp)
                        .themedPadding(Spacing(top = 8))
                ) {
                    VennImage(
                        url = order.products[index].image,
                        theme = details?.image
                    )
                }
            }
        }

        Row {
            Column {
                // softWrap is off so the total stays on one line beside the view-order button.
                VennText(
                    text = stringResource(R.string.order_card_order_total, order.total, order.currency),
                    theme = details?.totalText,
                    softWrap = false
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalAlignment = Alignment.End
            ) {
                // When buttons is non-null it must hold at least one entry, since get(0) on an
                // empty list throws.
                VennText(
                    text = stringResource(R.string.order_card_view_order),
                    theme = details?.buttons?.get(0),
                    onClick = { onClick(order) },
                    softWrap = false
                )
            }
            Spacer(modifier = Modifier.weight(1f, fill = true))

            // Extra buttons from the theme; ones without text are skipped
            details?.buttons?.forEach { button ->
                if (!button.text.isNullOrBlank()) {
                    // The blank check above guarantees text is set, so the empty fallback is never
                    // used.
                    VennText(
                        text = button.text ?: "",
                        theme = button,
                        onClick = { onClick(order) },
                        softWrap = false
                    )
                }
            }
        }
    }
}

@Composable
private fun TopBarActions(theme: OrdersTheme) {

}

@Composable
private fun OrdersTopBarTitle(theme: OrdersTheme) {

}
