/*
 * Builds the order detail screen as a scaffold whose top bar shows the order id, above a lazy
 * list. The list holds a status-and-address header, then a products-and-total row, then one card
 * per product. Theme values come from a composition local. Product cards are classic Android views
 * made by the card factory and bound per product through OrdersViewBinder. The date and address
 * helpers turn raw order fields into display strings through string resources.
 */
package app.orders2

import android.annotation.SuppressLint
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.cards.ui.ProductCardFactory
import app.product3.ProductState
import app.storeinfo.ProductCellOptions
import co.tapcart.app.shop.R
import config.ScreenConfigKey
import app.dropdown.LocalVennConfig
import app.dropdown.TextComposables
import app.dropdown.TopBar
import app.dropdown.withBackground
import app.dropdown.applyPadding
import app.orders.OrderState
import app.venn.core.BasketStore
import library.theme.orders.OrderTheme
import theme.Padding
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun OrderDetails(
    order: OrderState,
    buttonLinker: BasketStore,
    productCardProvider: ProductCardFactory,
    interactionListener: ProductEventHandler,
) {
    // Reads the order theme provided higher in the composition; the helpers below receive it as an
    // argument instead of reading it again.
    val theme = OrderThemeHolder.orderTheme.current

    // The order id is the bar's main content, weighted with fill so it stretches across the free
    // width of the bar's row.
    Scaffold(
        topBar = {
            TopBar(
                theme = theme.navigationBar,
                buttonLinker = buttonLinker,
                mainContent = {
                    TextComposables(
                        modifier = Modifier.weight(1.0f, true),
                        text = order.orderId,
                        style = theme.navigationBar.title,
                    )
                }
            )
        }
    ) {
        // The two fixed items come first, so product rows start at list position two while their
        // keys stay their own product index.
        LazyColumn {
            item { showOrderDetails(order, theme) }
            item { showOrderSummary(order, theme) }
            // Keys must be unique within the list. Keying by position keeps them unique even when
            // two products are equal.
            items(order.products.size, key = { it }) { index ->
                showProductList(order.products[index], productCardProvider, interactionListener)
            }
        }
    }
}

@Composable
fun showOrderDetails(order: OrderState, theme: OrderTheme) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        val statusText = order.status.name

        // The input pattern expects an ISO 8601 timestamp with a zone suffix. The output is day,
        // full month name and year in the default locale.
        val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX")
        val outputFormat: DateFormat = SimpleDateFormat("dd MMMM yyyy")
        val date = order.createAt
        var dateText = date

        // When parsing fails, the stack trace is printed and dateText keeps the raw createAt
        // string, so the header still shows a value.
        try {
            val parsed: Date = inputFormat.parse(date)
            dateText = outputFormat.format(parsed)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        TextComposables(
            text = stringResource(id = R.string.order_status_and_date, statusText, dateText),
            style = theme.header.orderStatus,
        )

        // The name check picks the format. A non-blank customer name gets the full format with
        // name, both lines, city, province, postcode and country. A blank or whitespace-only name
        // selects the nameless format, which also leaves out the country.
        val formattedAddress: String
        if (!order.address.customerName.isBlank()) {
            val addressParams = order.address
            formattedAddress = stringResource(
                id = R.string.order_details_address_format,
                addressParams.customerName,
                addressParams.line1,
                addressParams.line2,
                addressParams.city,
                addressParams.province,
                addressParams.postcode,
                addressParams.country
            )
        } else {
            val addressParams = order.address
            formattedAddress = stringResource(
                id = R.string.order_details_address_format_without_name,
                addressParams.line1,
                addressParams.line2,
                addressParams.city,
                addressParams.province,
                addressParams.postcode
            )
        }

        // The delivery-address style is copied with a bottom padding of 32 to set the header apart
        // from the summary row; a null style stays null.
        TextComposables(
            text = formattedAddress,
            style = theme.header.deliveryAddress?.copy(padding = Padding(bottom = 32))
        )
    }
}

/**
 * Hosts one product card as an Android view inside the lazy list.
 */
@Composable
fun showProductList(
    product: ProductState,
    productCardProvider: ProductCardFactory,
    interactionListener: ProductEventHandler,
) {
    val config = LocalVennConfig.current

    // OrdersViewBinder, built from the product and listener, is the update callback that Compose
    // runs on the created view to bind it.
    AndroidView(
        factory = { context ->
            val cell = ScreenConfigKey.values().firstOrNull {
                it.key == config.info.screenConfigurations["productListCell"]
            }
            // An empty view stands in when no card layout matches or the card has no view
            cell?.let {
                productCardProvider.createCardView(
                    context,
                    2,
                    it.style,
                    ProductCellOptions(false, false, false, false, false)
                ).view
            } ?: View(context)
        },
        modifier = Modifier.applyPadding(Padding(4, 8, 4, 8)),
        update = OrdersViewBinder(product, interactionListener)
    )
}

/**
 * Lays out the products heading at the start and the formatted order total at the end, both on one
 * line, in a row padded and coloured by the product-list title style.
 */
@Composable
fun showOrderSummary(order: OrderState, theme: OrderTheme) {
    Row(
        modifier = Modifier
            .applyPadding(theme.productList.title?.padding)
            .withBackground(theme.productList.title?.backgroundColor),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The heading's own background is made fully transparent, so only the row's background
        // from the same title style is painted.
        TextComposables(
            text = stringResource(id = R.string.order_screen_products_label),
            style = theme.productList.title?.copy(backgroundColor = "#00FFFFFF"),
            softWrap = false,
        )

        // The weighted spacer takes up the free width and pushes the total to the row's end.
        Spacer(Modifier.weight(1.0f, true))

        TextComposables(
            text = stringResource(id = R.string.order_card_order_total, order.totalAmount),
            style = theme.productList.totalCost,
            softWrap = false,
        )
    }
}
