/*
 * Lays out the ready state of the products-from-orders screen as one vertically scrolling column
 * holding a past-purchases section, a recommended-products section and a no-results text. Each
 * part is shown only when its condition holds, so an empty list removes its section instead of
 * drawing an empty one. Colors and text styles come from the "hypatia" entry of the theme's
 * products-from-orders map. Each section gets its own listener from the interactions object, so
 * purchase cards and recommended cards reach different view-model handlers.
 */
package ui.productsfromorders

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.tapcart.app.client.R
import app.dropdown.LocalThemeConfig
import app.dropdown.ThemedText as VennText
import app.dropdown.withBackground
import app.orders.products.ProductsFromOrdersState
import app.cards.ui.ProductCardFactory

@Composable
fun ProductsFromOrdersContent(
    modifier: Modifier = Modifier,
    state: ProductsFromOrdersState.Ready,
    cardProvider: ProductCardFactory,
    interactionListener: ProductsFromOrdersInteractions,
) {
    val themeConfig = LocalThemeConfig.current
    // This lookup can return null, and every later theme access uses safe calls, so a missing
    // group passes null colors and styles on instead of failing.
    val ordersGroup = themeConfig.productsFromOrdersTheme["hypatia"]
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .withBackground(color = ordersGroup?.purchases?.backgroundColor),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement =
            if (
                state.productsFromOrders.isEmpty() &&
                state.recommendedProducts.isEmpty()
            ) {
                // Centering applies only when both lists are empty, which is exactly when the
                // no-results text is the only visible child; otherwise sections stack from the
                // top.
                Arrangement.Center
            } else {
                Arrangement.Top
            },
    ) {
        // AnimatedVisibility animates the section in or out when the list turns empty or
        // non-empty, rather than just adding or removing it.
        AnimatedVisibility(
            visible = state.productsFromOrders.isNotEmpty(),
        ) {
            ProductsFromOrdersSection(
                modifier =
                    Modifier.fillMaxWidth()
                        .withBackground(
                            color = ordersGroup?.purchases?.backgroundColor,
                        ).padding(
                            bottom = 24.dp,
                        ),
                title = stringResource(R.string.products_from_orders_products_from_orders_title),
                theme = ordersGroup?.purchases,
                products =
                    state.productsFromOrders.map {
                        // Purchases are order entries, but the section only receives their
                        // products; PurchasesListener later finds the entry again by comparing
                        // products for equality.
                        it.product
                    },
                cardProvider = cardProvider,
                listener = interactionListener.purchasesListener,
            )
        }
        AnimatedVisibility(
            visible = state.recommendedProducts.isNotEmpty(),
        ) {
            // Recommended products are already plain products, so they pass through unmapped, with
            // the recommended theme in place of the purchases one.
            ProductsFromOrdersSection(
                modifier =
                    Modifier.fillMaxWidth()
                        .withBackground(
                            color = ordersGroup?.recommended?.backgroundColor,
                        ).padding(
                            bottom = 24.dp,
                        ),
                title = stringResource(R.string.products_from_orders_recommended_products_title),
                theme = ordersGroup?.recommended,
                products = state.recommendedProducts,
                cardProvider = cardProvider,
                listener = interactionListener.recommendedListener,
            )
        }

        // This condition is the same one that selects the centered arrangement above.
        AnimatedVisibility(
            visible =
                state.productsFromOrders.isEmpty() &&
                    state.recommendedProducts.isEmpty(),
        ) {
            // The text uses the purchases title style, so it follows the purchases theme even
            // though no purchases section is shown.
            VennText(
                text = stringResource(R.string.no_results),
                style = ordersGroup?.purchases?.title,
            )
        }
    }
}
