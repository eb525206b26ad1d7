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
import cardoptions.ProductCardOptions
import cells.ProductListCell
import co.tapcart.app.shop.R
import components.LocalAppConfig
import app.dropdown.TextComposables
import app.dropdown.TopBar
import components.styleBackground
import components.stylePadding
import components.themePadding
import core.ButtonLinker
import ordermodel.Order
import product.Product
import productcards.ProductCardProvider
import screentheme.OrderScreenTheme
import status.orderStatusText
import styles.BackgroundConfig
import styles.PaddingConfig
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The content lambda below never applies the Scaffold's inner padding, so this lint check is
 * silenced rather than satisfied.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun showOrderScreen(
    order: Order,
    buttonLinker: ButtonLinker,
    productCardProvider: ProductCardProvider,
    interactionListener: ProductEventHandler,
) {
    val theme = LocalOrderScreenTheme.current

    Scaffold(
        topBar = {
            TopBar(
                theme = theme.navigationBar,
                buttonLinker = buttonLinker,
                mainContent = {
                    TextComposables(
                        modifier = Modifier.weight(1.0f, true),
                        text = order.id,
                        style = theme.navigationBar.title,
                    )
                }
            )
        }
    ) {
        // Details and summary are fixed rows that come before one row per product.
        LazyColumn {
            item { showOrderDetails(order, theme) }
            item { showOrderSummary(order, theme) }
            // Keys must be unique within the list. Two products with equal hashCode give duplicate
            // keys, which LazyColumn rejects at runtime.
            items(order.products.size, key = { order.products[it].hashCode() }) { index ->
                showProductList(order.products[index], productCardProvider, interactionListener)
            }
        }
    }
}

@Composable
fun showOrderDetails(order: Order, theme: OrderScreenTheme) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        val statusText = orderStatusText(order.status)

        // X accepts "Z" or numeric offsets such as +02, +0200 or +02:00. Both formats use the
        // device's default locale and time zone, so the shown day follows the device zone.
        val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX")
        val outputFormat: DateFormat = SimpleDateFormat("dd MMMM yyyy")
        val date = order.createdAt
        // If parsing fails, the raw createdAt string is shown unchanged.
        var dateText = date

        try {
            val parsed: Date = inputFormat.parse(date)
            dateText = outputFormat.format(parsed)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        TextComposables(
            text = stringResource(id = R.string.order_status_and_date, statusText, dateText),
            style = theme.header.date,
        )

        val formattedAddress: String
        // A blank name switches to the format without a name argument, which also leaves out the
        // country.
        if (!order.address.name.isBlank()) {
            val addressParams = order.address
            formattedAddress = stringResource(
                id = R.string.order_details_address_format,
                addressParams.name,
                addressParams.line1,
                addressParams.line2,
                addressParams.city,
                addressParams.province,
                addressParams.zip,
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
                addressParams.zip
            )
        }

        TextComposables(
            text = formattedAddress,
            style = theme.header.address?.copy(padding = PaddingConfig(bottom = 32))
        )
    }
}

@Composable
fun showProductList(
    product: Product,
    productCardProvider: ProductCardProvider,
    interactionListener: ProductEventHandler,
) {
    val config = LocalAppConfig.current

    // The factory builds the view once. The update lambda rebinds the product on each
    // recomposition.
    AndroidView(
        factory = { context ->
            val cell = ProductListCell.values().firstOrNull {
                // The first cell whose configValue equals the configured "productListCell" entry
                // is used.
                it.configValue == config.settings().screenConfigurations["productListCell"]
            }
            // An empty view stands in when no card layout matches or the card has no view
            cell?.let {
                productCardProvider.createCard(
                    context,
                    2,
                    it,
                    ProductCardOptions(false, false, false, false, false)
                ).view
            } ?: View(context)
        },
        modifier = Modifier.themePadding(PaddingConfig(4, 8, 4, 8)),
        update = { view -> interactionListener.onBindProductView(view, product) }
    )
}

@Composable
fun showOrderSummary(order: Order, theme: OrderScreenTheme) {
    Row(
        modifier = Modifier
            .stylePadding(theme.summary.label?.padding)
            .styleBackground(theme.summary.label?.background),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextComposables(
            text = stringResource(id = R.string.order_screen_products_label),
            style = theme.summary.label?.copy(background = BackgroundConfig()),
            softWrap = false,
        )

        // The weighted spacer takes the free width, pushing the total to the right edge.
        Spacer(Modifier.weight(1.0f, true))

        TextComposables(
            text = stringResource(id = R.string.order_card_order_total, order.total, order.currency),
            style = theme.summary.total,
            softWrap = false,
        )
    }
}
