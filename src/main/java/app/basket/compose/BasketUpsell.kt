/*
 * Shows a horizontally scrolling strip of upsell product cards under a title. Padding, title text
 * and title style come from the basket theme chosen by the current default-modifier key, falling
 * back to zero padding or the bundled string when the theme lacks them. Each card is an Android
 * view built by the card factory and rebound to its product on every update.
 */
package app.basket.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cards.ui.CardInteractionListener
import app.cards.ui.ProductCardFactory
import app.dropdown.LocalVennConfig
import app.dropdown.LocalDefaultModifier
import androidx.compose.ui.viewinterop.AndroidView
import app.dropdown.LocalThemeConfig as LocalThemes
import app.dropdown.ThemedText as VennText
import app.storeinfo.ProductCellOptions
import app.product3.ProductState
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R

@Composable
fun BasketUpsell(
    modifier: Modifier = Modifier,
    products: List<ProductState>,
    productCardProvider: ProductCardFactory,
    interactionListener: CardInteractionListener,
) {
    // Read here during composition because the AndroidView factory below is not composable and
    // cannot read composition locals itself.
    val vennConfig: VennConfig = LocalVennConfig.current
    // Null when no theme is stored under this key, so every use below is null-safe.
    val theme = LocalThemes.current.basketTheme[LocalDefaultModifier.current.key]
    // Upsell cards can be added to the basket straight from the list.
    val productCellOptions = ProductCellOptions(isAddToBasketEnabled = true)

    // An empty list emits nothing, title included.
    if (products.isNotEmpty()) {
        // The title's top padding is applied both above and below the section.
        val mod = modifier.padding(
            top = (theme?.basketUpsell?.title?.padding?.top ?: 0).dp,
            bottom = (theme?.basketUpsell?.title?.padding?.top ?: 0).dp,
        )
        Column(modifier = mod) {
            VennText(
                text = theme?.basketUpsell?.title?.text ?: stringResource(R.string.basket_upsell_title),
                style = theme?.basketUpsell?.title?.let {
                    // Top padding is cleared here because the Column above already applies it.
                    it.copy(padding = it.padding.copy(top = 0))
                },
            )

            LazyRow(modifier = Modifier.fillMaxWidth()) {
                // Side insets are leading and trailing spacer items, so they scroll with the
                // cards; a null inset adds no item.
                theme?.basketUpsell?.title?.padding?.left?.let {
                    item { Spacer(modifier = Modifier.width(it.dp)) }
                }

                // Product ids serve as item keys and must be unique, since LazyRow rejects
                // duplicate keys. The factory runs once per created view and reads the cell style
                // from the "basketUpsellCell" setting, so "3" gives 3 while a missing or
                // non-numeric value gives 1; update rebinds the view to the current product.
                items(
                    products,
                    key = { it.id },
                ) { product ->
                    AndroidView(
                        factory = { context ->
                            val style = vennConfig.info.screenConfigurations["basketUpsellCell"]?.toIntOrNull() ?: 1
                            productCardProvider.createCardView(context, 1, style, productCellOptions).view
                        },
                        update = { view -> BindProductView(product, interactionListener, view) },
                    )
                }

                theme?.basketUpsell?.title?.padding?.right?.let {
                    item { Spacer(modifier = Modifier.width(it.dp)) }
                }
            }
        }
    }
}
