/*
 * Composables for the buy-again screen: a titled horizontal row of product cards, the bar's title
 * and the bar's back button. Each card is a classic Android view from the card factory, hosted in
 * AndroidView. The factory block builds that view once from the section's cell theme, and the
 * update block binds the current product and listener to it. A later theme change therefore does
 * not rebuild cards that already exist. Both bar composables read the navigation bar theme.
 */
package ui.productsfromorders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.cards.ui.CardInteractionListener
import app.cards.ui.CardRenderer
import app.cards.ui.ProductCardFactory
import app.dropdown.TextComposables
import app.dropdown.ThemedText
import app.product3.ProductState
import app.storeinfo.ProductCellOptions
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.ProductsFromOrdersSectionTheme
import theme.navbar.NavigationBarTheme

/**
 * One section of the buy-again screen: its title, then its products as a row of cards in the
 * section's cell theme. A card reports its taps to [listener].
 */
@Composable
fun ProductsFromOrdersSection(
    modifier: Modifier = Modifier,
    title: String,
    theme: ProductsFromOrdersSectionTheme?,
    products: List<ProductState>,
    cardProvider: ProductCardFactory,
    listener: CardInteractionListener,
) {
    Column(modifier = modifier) {
        // The theme's own title text wins over the title argument. With no theme, or a theme title
        // without text, the argument is shown.
        ThemedText(text = theme?.title?.text ?: title, style = theme?.title)
        LazyRow(modifier = Modifier.fillMaxWidth()) {
            // Keying by product id keeps each card's view tied to its product when the list
            // reorders; LazyRow needs unique keys, so two products sharing an id would throw. The
            // update block also runs on recomposition and re-binds the card, and a view that is
            // not a CardRenderer stays unbound.
            items(products, key = { it.id }) { product ->
                AndroidView(
                    factory = { context ->
                        // The section's cell gives the card's style (1 when it names none), its buttons and its overrides.
                        val cell = theme?.productCell
                        val options = cell?.options?.let {
                            // Each flag the cell leaves null counts as off, and a cell with no
                            // options at all takes ProductCellOptions' defaults. For the style,
                            // "3" gives 3, while a non-numeric string such as "grid" also falls
                            // back to 1.
                            ProductCellOptions(
                                isAddToBasketEnabled = it.isAddToBasketEnabled ?: false,
                                isQuantityPickerEnabled = it.isQuantityPickerEnabled ?: false,
                                isAddToWishlistEnabled = it.isAddToWishlistEnabled ?: false,
                                isTagsEnabled = it.isTagsEnabled ?: false,
                            )
                        } ?: ProductCellOptions()
                        cardProvider.createCardView(context, 1, cell?.style?.toIntOrNull() ?: 1, options, cell?.overrides).view
                    },
                    update = { view -> (view as? CardRenderer)?.bindCard(product, listener) },
                )
            }
        }
    }
}

/** The title of the buy-again screen's bar. */
@Composable
fun ProductsHeader(navigationBar: NavigationBarTheme) {
    // A bar without title text shows an empty label.
    TextComposables.labeledText(text = navigationBar.title?.text ?: "", style = navigationBar.title)
}

/** The back button of the buy-again screen's bar. */
@Composable
fun ProductsTopBar(onBackPressed: () -> Unit, theme: NavigationBarTheme) {
    // The chevron is tinted black whatever the theme. The back button's text serves only as the
    // content description, and the 24 dp box is the whole tap target.
    Icon(
        painterResource(R.drawable.ic_chevron_left),
        theme.backButton?.text,
        Modifier.size(24.dp).clickable(onClick = onBackPressed),
        Color.Black,
    )
}
