/*
 * Renders a themed title above a horizontally scrolling row with one product card per product,
 * plus optional leading and trailing spacers. Theme values come from composition locals and fall
 * back to zero padding and a string resource when absent. The title's top and bottom padding are
 * applied to the whole column, and each row card is built by UpsellItemsContent.
 */
package app.wishlist.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cards.ui.CardInteractionListener
import app.cards.ui.ProductCardFactory
import app.product3.ProductState
import app.storeinfo.productCellOptions
import theme.Padding
import app.dropdown.LocalVennConfig
import app.dropdown.ThemedText
import app.callbacks2.LocalWishlistTheme
import co.tapcart.app.storefront.R

@Composable
fun BasketUpsell(
    modifier: Modifier = Modifier,
    products: List<ProductState>,
    productCardProvider: ProductCardFactory,
    interactionListener: CardInteractionListener,
) {
    val config = LocalVennConfig.current
    val wishlistTheme = LocalWishlistTheme.current

    // Computed once per composition and shared by every card in the row.
    val cardStyle = productCellOptions(config, 1)

    val upsellTheme = wishlistTheme.wishlistUpsell

    // A missing theme, title or padding value gives 0 dp on that side.
    Column(
        modifier.padding(
            top = (upsellTheme?.title?.padding?.top ?: 0).dp,
            bottom = (upsellTheme?.title?.padding?.bottom ?: 0).dp,
        ),
    ) {
        ThemedText(
            text = upsellTheme?.title?.text ?: stringResource(R.string.basket_upsell_title),
            style = upsellTheme?.title?.let {
                // Top padding is zeroed because the column already applies it; a title with no
                // padding gets a default Padding().
                it.copy(padding = it.padding?.copy(top = 0) ?: Padding())
            },
        )
        // The contentType mapper returns null for every product, so all cards share one content
        // type.
        LazyRow(Modifier.fillMaxWidth(1.0f)) {
            // Leading and trailing spacing of the row come from the title's horizontal padding.
            wishlistTheme.wishlistUpsell?.title?.padding?.left
                ?.let { padding ->
                    item {
                        SpacerItemContent(padding)
                    }
                }

            // Keys come from ProductKeyLambda, and LazyRow throws when two products share a key.
            items(
                products.size,
                key = KeyedItemMapper({ ProductKeyLambda(it as ProductState) }, products),
                contentType = ItemMapper(NullResultFunction, products),
            ) { index ->
                UpsellItemsContent(
                    products,
                    config,
                    productCardProvider,
                    cardStyle,
                    interactionListener,
                    index,
                )
            }

            // The trailing spacer appears only when a right padding is set; otherwise the row ends
            // with the last card's own 4 dp gap.
            wishlistTheme.wishlistUpsell?.title?.padding?.right?.let { padding ->
                item {
                    SpacerItemContent(padding)
                }
            }
        }
    }
}
