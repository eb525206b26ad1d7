/*
 * Lays out the card inside the caller's ConstraintLayout. The image is on the start side, and the
 * details, options and price are to its right. The loyalty badges and an optional quantity picker
 * sit on the end side. Barriers taken from the image and badge row edges are the shared anchors.
 * Each constraint object is wrapped in remember keyed on its anchors, so the same instance is
 * reused across recompositions until an anchor changes.
 */
package app.productcard

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.product3.ProductState
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import details.ProductDetails
import app.cards.ui.CardInteractionListener
import productcell.ProductPrice
import productimage.ProductImage
import styling.ThemedText
import theme.Padding

@Composable
fun ConstraintLayoutScope.ProductLabelsContent(
    state: ProductState,
    interactionListener: CardInteractionListener,
    cellOptions: ProductCellOptions,
    theme: ProductCellTheme?,
) {
    // All six references are created even when the options text or picker is not emitted; such a
    // reference just has nothing attached.
    val (image, details, badgeRow, optionsText, price, quantityPicker) = createRefs()

    // Barriers around the image and the badge row that the other elements are aligned to
    val imageTop = createTopBarrier(image)
    val imageBottom = createBottomBarrier(image)
    val imageEnd = createEndBarrier(image)
    val badgeRowStart = createStartBarrier(badgeRow)

    // The image is centered vertically at the parent start and asks for 0.3 of the width it is
    // measured with.
    ProductImage(
        modifier = Modifier.constrainAs(image, BadgeRowConstraints).fillMaxWidth(0.3f),
        state = state,
        interactionListener = interactionListener,
        cellOptions = cellOptions,
        theme = theme,
    )

    // The details start at the image end and stop at the badge row start, so a wider badge row
    // narrows them.
    ProductDetails(
        modifier = Modifier.constrainAs(
            details,
            remember(imageTop, badgeRowStart, imageEnd) { ContentConstraints(imageTop, badgeRowStart, imageEnd) },
        ),
        state = state,
        interactionListener = interactionListener,
        cellOptions = cellOptions,
        theme = theme,
    )

    // Options
    val options = state.options
    // Nothing else is anchored to the options text, so leaving it out moves no other element.
    if (options != null) {
        val optionsStyle = theme?.optionsStyle
        ThemedText(
            modifier = Modifier.constrainAs(
                optionsText,
                remember(details, imageEnd) { IconConstraints(details, imageEnd) },
            ),
            maxLines = 2,
            overflow = TextOverflow.Clip,
            text = options,
            style = optionsStyle,
            singleLine = false,
        )
    }

    ProductPrice(
        modifier = Modifier.constrainAs(
            price,
            remember(imageBottom, imageEnd) { PriceConstraints(imageBottom, imageEnd) },
        ),
        theme = theme,
        state = state,
    )

    // When enabled, the picker is pinned to the parent end with its bottom on the image bottom,
    // level with the price.
    if (cellOptions.showQuantityPicker) {
        ProductQuantityControls(
            modifier = Modifier.constrainAs(
                quantityPicker,
                remember(imageBottom) { TitleConstraints(imageBottom) },
            ),
            state = state,
            interactionListener = interactionListener,
            theme = theme,
        )
    }

    // Loyalty badges
    Row(
        modifier = Modifier.constrainAs(
            badgeRow,
            remember(imageTop) { SubtitleConstraints(imageTop) },
        ),
    ) {
        // Badges appear in list order in the Row; an empty list leaves an empty Row at the top
        // end.
        for (badge in state.loyaltyBadges) {
            // A badge with null content still emits a text, with a null style, because both the
            // text and the copied style fall back on null.
            val text = badge.content?.text ?: ""
            // Badge labels are shown without the padding of their style
            val labelTheme = badge.content?.copy(padding = Padding.ZERO)
            ThemedText(
                text = text,
                style = labelTheme,
                singleLine = false,
            )
        }
    }
}
