/*
 * Renders one basket line: a product card followed by the themed spacing and separator. When
 * swipe-to-delete is enabled in the config, the card is draggable over a delete button, and
 * whether it is revealed depends on the revealedProduct state, which this composable both reads
 * and writes; otherwise a plain card is shown. Removal goes through the interaction listener.
 */
package app.basket.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.basket.theme.BasketTheme
import app.cards.ui.CardInteractionListener
import app.cards.ui.ProductCardFactory
import app.dropdown.VennSeparator
import app.product3.ProductSelection
import app.product3.ProductState
import app.venn.core.VennConfig
import theme.CardTheme

@Composable
internal fun ProductItemContent(
    product: ProductState,
    basketTheme: BasketTheme?,
    vennConfig: VennConfig,
    revealedProduct: MutableState<ProductState?>,
    cardTheme: CardTheme,
    cardElevation: Dp,
    interactionListener: CardInteractionListener,
    productCardProvider: ProductCardFactory,
    cardType: Int,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // The Box lets the delete row match the card's size via matchParentSize and sit beneath
        // it, since later Box children draw on top.
        if (vennConfig.basketConfig.swipeToDeleteEnabled) {
            // Delete action that sits behind the card and shows when it is swiped aside.
            Row(
                modifier = Modifier.fillMaxWidth().fillMaxHeight().matchParentSize(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val deleteTintColor = vennConfig.colorConfig.deleteTintColor
                // Rounded five units more than the card and filled with the configured delete
                // tint, with a fixed fallback passed alongside it.
                Card(
                    modifier = Modifier.clickable { interactionListener.onRemoveProduct(product) },
                    shape = RoundedCornerShape(cardTheme.cornerRadius + 5),
                    backgroundColor = Color(parseColorOrDefault(-65536, deleteTintColor?.color)),
                    elevation = 0.dp,
                ) {
                    DeleteProductContent(product, interactionListener)
                }
            }

            // The card stays revealed while the revealed product matches this product's selection.
            val revealedSelection = revealedProduct.value?.selection as? ProductSelection.Variant
            // Both selections must be variants with matching product id, variant id and
            // attributes; for example, if this product's selection is not a variant, the let
            // yields null and null == true is false, so the card stays closed.
            val isRevealed = if (revealedSelection != null) {
                val selection = product.selection as? ProductSelection.Variant
                (selection?.let {
                    revealedSelection.productId == product.id &&
                        revealedSelection.variantId == it.variantId &&
                        revealedSelection.attributes == it.attributes
                }) == true
            } else {
                false
            }

            // The first callback stores this product, replacing any other; the second clears the
            // state only while it still holds this product, so it never clears a different product
            // stored later.
            DraggableCard(
                isRevealed,
                300f,
                cardElevation,
                RoundedCornerShape(cardTheme.cornerRadius),
                { revealedProduct.value = product },
                { if (revealedProduct.value == product) revealedProduct.value = null },
            ) {
                BasketProductCard(productCardProvider, vennConfig, product, interactionListener)
            }
        } else {
            Card(
                shape = RoundedCornerShape(cardTheme.cornerRadius),
                elevation = cardElevation,
            ) {
                BasketProductCard(productCardProvider, vennConfig, product, interactionListener, cardType)
            }
        }
    }
    // Spacing and separator sit outside the Box and follow the item in either branch; missing
    // theme spacing gives zero height.
    Spacer(modifier = Modifier.height((basketTheme?.basketItems?.spacing ?: 0).dp))
    VennSeparator(theme = basketTheme?.basketItems?.separator)
}
