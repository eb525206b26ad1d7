/*
 * Renders the orders screen: a themed top bar above either a list of order cards or a centered "no
 * orders" text. OrderScreen reads the orders theme from the composition local. When the state is
 * Ready, it groups the orders by status and hands them to VennLazyColumn, which draws each order
 * through OrderCard with a ListCellTheme. OrderCard picks the selected or unselected cell style by
 * whether the order is completed. It lays out status, number, a horizontal strip of product
 * images, the total and the action texts, and every clickable text calls the same
 * onViewOrderClicked callback.
 */
package app.orders2

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import app.dropdown.ShopifyImages
import app.dropdown.VennLazyColumn
import app.dropdown.TextComposables
import app.dropdown.TopBar
import app.dropdown.withBackground
import app.dropdown.applyBorder
import app.dropdown.applyPadding
import app.orders2.OrdersThemeHolder.LocalOrdersTheme
import app.orders.OrderState
import app.orders.OrdersState
import app.venn.core.BasketStore
import co.tapcart.app.id_QaPyGxehK5.R
import library.theme.orders.OrdersTheme
import theme.ListCellTheme
import theme.Padding

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun OrderScreen(
    state: OrdersState,
    buttonLinker: BasketStore,
    onViewOrderClicked: (OrderState) -> Unit,
) {

    // Reads the nearest provided orders theme; its navigationBar styles the top bar and its list
    // styles the order list.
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
            is OrdersState.Ready -> {
                // groupBy keeps statuses in the order they first appear and keeps each group's
                // orders in list order, so orders A Pending, B Completed, C Pending become Pending
                // to A and C, then Completed to B.
                val groupedOrders = state.orders.groupBy { it.status }
                // Only this branch applies the Scaffold's innerPadding, so the list is laid out
                // clear of the top bar; group headers are drawn as nothing.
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
                // Every state other than Ready lands here and shows the same text centered over
                // the whole screen.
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
        // Every status other than Completed takes the unselected style; when details is null both
        // branches give null, so background and padding receive null.
        details?.selected
    } else {
        details?.unselected
    }

    // Background and padding follow the status-chosen cellTheme, but elevation and border come
    // straight from details, so they do not change with status; a missing elevation gives a 0 dp
    // shadow.
    Column(
        modifier = Modifier
            .withBackground(cellTheme?.backgroundColor)
            .applyPadding(cellTheme?.padding)
            .shadow((details?.elevation?.value ?: 0).dp)
            .applyBorder(details?.borderStyle)
    ) {
        // Status and order number are formatted into string resources and styled by the label and
        // subLabel styles.
        TextComposables(
            text = stringResource(R.string.order_card_order_status, order.status),
            style = details?.label
        )
        TextComposables(
            text = stringResource(R.string.order_card_order_number, order.orderId),
            style = details?.subLabel
        )

        LazyRow {
            // One 150 dp wide column per product, indexed into order.products; a heightMultiplier
            // of 2 gives aspectRatio(1 / 2 = 0.5), so the image is twice as tall as it is wide,
            // and no multiplier adds no ratio constraint.
            items(order.products.size) { index ->
                Column(
                    modifier = Modifier
                        .width(150.dp)
                        .applyPadding(Padding(top = 8))
                ) {
                    // The theme's image multiplier gives the image its height from the column's width.
                    ShopifyImages.ImageWithPlaceholder(
                        modifier = details?.image?.heightMultiplier?.let { Modifier.aspectRatio(1 / it) } ?: Modifier,
                        imageUrl = order.products[index].imageUrl,
                        theme = details?.image
                    )
                }
            }
        }

        Row {
            Column {
                TextComposables(
                    text = stringResource(R.string.order_card_order_total, order.totalAmount),
                    style = details?.caption,
                    softWrap = false
                )
            }
            // The view-order text calls onClick with this card's order.
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.End
            ) {
                // The first action's style, if the theme has one.
                TextComposables(
                    text = stringResource(R.string.order_card_view_order),
                    style = details?.actions?.firstOrNull(),
                    modifier = Modifier.clickable { onClick(order) },
                    softWrap = false
                )
            }
            // The weighted spacer takes the leftover width, pushing the extra action texts to the
            // row's end.
            Spacer(modifier = Modifier.weight(1f, fill = true))

            // Extra buttons from the theme; ones without text are skipped
            details?.actions?.forEach { button ->
                if (!button.text.isNullOrBlank()) {
                    // This is the same actions list whose first element styles the view-order
                    // text, so that first action, if it has text, is drawn again here, and each of
                    // these texts also calls onClick(order).
                    TextComposables(
                        text = button.text ?: "",
                        style = button,
                        modifier = Modifier.clickable { onClick(order) },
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

/** What every state but Ready shows: the "no orders" text. */
@Composable
private fun EmptyOrderState() = Text(stringResource(R.string.no_orders))
