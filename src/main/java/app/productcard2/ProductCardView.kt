/*
 * Builds a product card in Compose: a white column with the product image on top, optional basket
 * and wishlist controls laid over the image, and a header below with brand, product name, price
 * and tags. renderCard is the entry point and passes the same ProductState and nullable
 * ProductCellTheme down to the image, controls and header. When there is no theme, each lookup
 * falls back to a default or passes null. Only the ProductCellOptions flags decide which controls
 * appear.
 */
package app.productcard2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.cards.ui.CardInteractionListener
import app.dropdown.applyBorder
import app.dropdown.ShopifyImages
import app.dropdown.TextComposables
import app.checkout.ui.renderActionButtonRow
import app.checkout.ui.renderToggleSwitchRow
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import app.product3.ProductState
import theme.ListCellThemeImage

@Composable
fun renderItems(state: ProductState) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Each tag gets its own inner row, in list order. An empty list would give an empty outer
        // row, which renderHeader avoids by checking before calling.
        state.additionalTags.forEach {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon shows only when both the icon theme and its URL are non-null; otherwise
                // the tag is label-only. Crossfade is off, and the width comes from the same icon
                // theme.
                it.iconTheme?.url?.let { url ->
                    ShopifyImages.ImageWithPlaceholder(
                        imageUrl = url,
                        crossfade = false,
                        theme = ListCellThemeImage(width = it.iconTheme?.width)
                    )
                }

                // softWrap = false keeps each tag label on a single line.
                TextComposables.labeledText(it.label, it.theme, softWrap = false)
            }
        }
    }
}

@Composable
fun renderHeader(modifier: Modifier, cellTheme: ProductCellTheme?, state: ProductState) {
    // The height is the theme's detailsViewHeight, or 81 dp without a theme. Because the caller's
    // modifier comes first, its constraints bound this height: renderCard passes a 50 dp maximum,
    // so 81 lays out at 50 dp. SpaceEvenly spreads the rows within that height.
    Column(
        modifier.height((cellTheme?.detailsViewHeight ?: 81f).dp).fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TextComposables.labeledText(state.brandName, cellTheme?.title, maxLines = 2)
        TextComposables.labeledText(state.productName, cellTheme?.subtitle, maxLines = 2)
        PriceSection(state, cellTheme)
        // When there are no tags, the tag row is skipped, so it takes no share of the evenly
        // spaced column.
        if (state.additionalTags.isNotEmpty()) {
            renderItems(state)
        }
    }
}

@Composable
fun renderCard(
    modifier: Modifier = Modifier,
    options: ProductCellOptions,
    cellTheme: ProductCellTheme?,
    state: ProductState,
    interactionListener: CardInteractionListener,
    enabled: Boolean
) {

    // The card height stays between 180 and 240 dp. The border is applied after the white
    // background, and applyBorder receives null when there is no theme.
    val outerModifier: Modifier = modifier.heightIn(180.dp, 240.dp).background(Color.White).let {
        it.applyBorder(cellTheme?.borderStyle)
    }
    Column(
        modifier = outerModifier
    ) {
        // The image spans the card's width, and the controls row is aligned to its bottom center.
        PythagorasProductImage(Modifier.fillMaxWidth(1f), state, cellTheme, Alignment.BottomCenter) {
            Row(Modifier.padding(bottom = 2.dp), verticalAlignment = Alignment.Bottom) {
                // The passed options decide, as for the wishlist toggle below.
                if (options.isAddToBasketEnabled) {
                    renderActionButtonRow(
                        Modifier,
                        state,
                        interactionListener,
                        42,
                        cellTheme
                    )
                }
                // The weighted spacer takes the leftover width, which pushes the wishlist toggle
                // to the right end even when the basket row is absent.
                Spacer(Modifier.weight(1f))
                if (options.isAddToWishlistEnabled) {
                    // Only this row receives the enabled flag; the basket row is not given it.
                    renderToggleSwitchRow(
                        Modifier,
                        state,
                        interactionListener,
                        enabled,
                        42,
                        cellTheme
                    )
                }
            }
        }

        // The header sits below the image at full width, with its height capped at 50 dp.
        renderHeader(Modifier.fillMaxWidth(1f).heightIn(max = 50.dp), cellTheme, state)
    }
}

/**
 * The card's product image, the cell theme's image style, with [content] laid over it at
 * [alignment].
 */
@Composable
fun PythagorasProductImage(
    modifier: Modifier,
    state: ProductState,
    cellTheme: ProductCellTheme?,
    alignment: Alignment,
    content: @Composable () -> Unit
) {
    Box(modifier) {
        ShopifyImages.ConstrainedImage(imageUrl = state.imageUrl, theme = cellTheme?.image)
        // matchParentSize gives the overlay the image's size without changing it. Because the
        // overlay is declared second, it draws above the image.
        Box(Modifier.matchParentSize(), contentAlignment = alignment) { content() }
    }
}
