/*
 * Renders a horizontal product card with Jetpack Compose. productCardLayout caps the card's height
 * and splits its width between the product image and productDetails. productDetails stacks
 * optional charity text, the name, the variation and note, and the bid time. Below them sits a row
 * holding startingBidRow, addToBagSection and an auction-state label. Every theme value is read
 * from a nullable ProductCellTheme, so each lookup tolerates a missing style. The
 * interactionListener is passed down unchanged to the image and to the add-to-bag controls.
 */
package app.product2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cards.ui.CardInteractionListener
import app.core.ValueHelpers
import app.dropdown.TextComposables
import app.product3.ProductState
import app.product3.VariationState
import app.storeinfo.ProductCellOptions
import co.tapcart.app.store.R
import plp.ProductCellTheme
import theme.BorderStyle
import theme.LabelAlignment
import theme.LabelTheme
import theme.Padding
import theme.TextStyle2

/**
 * Shows at most one control. With addToBasketEnabled it shows a themed add-to-bag label;
 * otherwise, with quantityPickerEnabled, a quantity picker; otherwise nothing. If both flags are
 * true, the add-to-bag label wins.
 */
@Composable
fun addToBagSection(
    modifier: Modifier = Modifier,
    options: ProductCellOptions,
    style: ProductCellTheme?,
    product: ProductState,
    interactionListener: CardInteractionListener,
)
{
    if( options.addToBasketEnabled ) {

        // The label comes from string resources, so it follows the device locale; the theme is
        // null whenever style or its actions are missing.
        val addToBagLabel = stringResource(R.string.add_to_bag)
        val addToBagTheme = style?.actions?.addToBasket

        TextComposables.labeledText(
            text = addToBagLabel,
            theme = addToBagTheme,
            modifier = modifier
        ) {
            // The trailing lambda given to labeledText forwards this product to onCardSwiped.
            interactionListener.onCardSwiped(product)
        }
    } else if ( options.quantityPickerEnabled ) {
        // The picker receives the same modifier, so the caller's alignment and padding apply to it
        // too.
        ProductQuantity(modifier, product, interactionListener, style)
    }
    else {
    }
}

@Composable
fun productCardLayout(
    modifier: Modifier = Modifier,
    options: ProductCellOptions,
    style: ProductCellTheme?,
    product: ProductState,
    interactionListener: CardInteractionListener,
    isHighlighted: Boolean
)
{
    // The Box limits the card to at most 150dp tall; the image and details below fill whatever
    // height that leaves them.
    Box(
        modifier = modifier
            .heightIn(max = 150.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // The image takes 30% of the row width, so a 360dp row gives it 108dp. The copy sets
            // both option flags true for ProductImage only; productDetails still receives the
            // caller's options. Crop scaling fills that area and trims the overflow.
            ProductImage(
                modifier = Modifier.fillMaxWidth(fraction = .3f).fillMaxHeight(),
                style = style,
                product = product,
                interactionListener = interactionListener,
                options = options.copy(addToBasketEnabled = true, quantityPickerEnabled = true),
                imageUrl = product.imageUrl,
                isHighlighted = isHighlighted,
                ContentScale.Crop,
                Alignment.BottomStart,
                Alignment.TopStart
            )

            // weight(1f, true) gives the details all width left after the image, 252dp in the
            // 360dp example, before the 4dp end padding. There is no start padding, so the text
            // sits directly against the image.
            productDetails(
                modifier = Modifier
                    .weight(1f, true)
                    .fillMaxHeight()
                    .padding(
                        start = 0.dp,
                        bottom = 4.dp,
                        end = 4.dp
                    ),
                options = options,
                style = style,
                product = product,
                interactionListener = interactionListener
            )
        }
    }
}

/**
 * Lays out product text top to bottom and ends with a row of price, add-to-bag controls and
 * auction status.
 */
@Composable
fun productDetails(
    modifier: Modifier = Modifier,
    options: ProductCellOptions,
    style: ProductCellTheme?,
    product: ProductState,
    interactionListener: CardInteractionListener
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A weighted child in a Column is measured after its unweighted siblings, so this top row
        // receives whatever height they leave over.
        Row(
            modifier = modifier.weight(1f, true).wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
                // Matches the metafield key exactly, and the first match wins on duplicates. A
                // missing entry or a null value shows no charity text.
                val charityTextEntry = product.metaFields.find { it.key == "product-charity-key-title" }
                val charityTextVisible  = charityTextEntry?.value
            if( charityTextVisible!=null ){
                val charityText =  charityTextEntry!!.value
                TextComposables.labeledText(
                    text = charityText,
                    theme = style?.attributeDescription
                )
                }
        }

            // The product name is limited to two lines and ends with an ellipsis when longer.
            TextComposables.labeledText(
                text = product.productName,
                theme = style?.subtitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // The variation name and note are shown only when basketQuantity is a KnownVariation;
            // any other state skips both lines.
            when( val basketQuantity = product.basketQuantity ) {
                is VariationState.KnownVariation -> {

                    TextComposables.labeledText(
                        text = basketQuantity.variationName,
                        theme = style?.attributeDescription,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // A null note adds no line, so the card does not reserve space for it.
                    if ( product.note != null )
                    {
                        TextComposables.labeledText(
                            text = product.note,
                            theme = style?.attributeDescription,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
                else ->
                {
                }
            }
            // bid time
                     val bidTimeTextEntry =
                         product.metaFields.find { it.key == "user-bid-time" }
                     // Follows the same rule as the charity text: the raw metafield value is shown
                     // only when the "user-bid-time" key exists with a non-null value.
                     val bidTime = bidTimeTextEntry?.value
                     if (bidTime != null) {
                         TextComposables.labeledText(
                             text = bidTime,
                             theme = style?.attributeDescription
                         )
                 }
        // The weighted Spacer pushes the starting bid to the left and the add-to-bag controls and
        // auction label to the right end.
        Row(
                modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {


            //  auction starting bid
            startingBidRow(
                style = style,
                product = product
            )

            // filler
            Spacer(
                modifier = Modifier.weight(1f, true)
            )

            // Aligned to the bottom of the row with 4dp padding on all sides.
            addToBagSection(
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .padding(4.dp),
                options = options,
                style = style,
                product = product,
                interactionListener = interactionListener
            )

            // auction status
            val stateLocal = product.auctionState
            // The auction label appears only when the product carries an auction state.
            if (stateLocal != null) {
            // Each of the five when blocks maps Open, Closed and Won to the matching theme entry,
            // and any other state reuses the Open entry. Each field falls back on its own, so a
            // missing text becomes an empty string even when other fields are themed.
            val text = when (stateLocal) {
                SizeModeMain.Open -> style?.auctionStateOpen?.text
                SizeModeMain.Closed -> style?.auctionStateClosed?.text
                SizeModeMain.Won -> style?.auctionStateWon?.text
                else -> style?.auctionStateOpen?.text

            } ?: ""
            // The default style is 14-size normal weight, with its color taken from
            // ValueHelpers.colorHexFor(stateLocal), so the color still varies by state without a
            // theme.
            val textStyle = when (stateLocal) {
                SizeModeMain.Open -> style?.auctionStateOpen?.textStyle
                SizeModeMain.Closed -> style?.auctionStateClosed?.textStyle
                SizeModeMain.Won -> style?.auctionStateWon?.textStyle
                else -> style?.auctionStateOpen?.textStyle

            } ?: TextStyle2(
                fontWeight = "normal",
                size = 14,
                color = ValueHelpers.colorHexFor(stateLocal),
                visible = true
            )
            // Falls back to a fixed hex color string when no background is themed.
            val backgroundColor = when (stateLocal) {
                SizeModeMain.Open -> style?.auctionStateOpen?.backgroundColor
                SizeModeMain.Closed -> style?.auctionStateClosed?.backgroundColor
                SizeModeMain.Won -> style?.auctionStateWon?.backgroundColor
                else -> style?.auctionStateOpen?.backgroundColor

            } ?: "#0000ffff"
            // The default padding is 4 on every side.
            val padding = when (stateLocal) {
                SizeModeMain.Open -> style?.auctionStateOpen?.padding
                SizeModeMain.Closed -> style?.auctionStateClosed?.padding
                SizeModeMain.Won -> style?.auctionStateWon?.padding
                else -> style?.auctionStateOpen?.padding

            } ?: Padding(4, 4, 4, 4)

            // Falls back to BorderStyle.DEFAULT when no border style is themed.
            val borderStyle = when (stateLocal) {
                SizeModeMain.Open -> style?.auctionStateOpen?.borderStyle
                SizeModeMain.Closed -> style?.auctionStateClosed?.borderStyle
                SizeModeMain.Won -> style?.auctionStateWon?.borderStyle
                else -> style?.auctionStateOpen?.borderStyle

            } ?: BorderStyle.DEFAULT

                // Builds the label theme from the resolved values, always with centered text.
                val auctionState = LabelTheme(
                    textAlignment = LabelAlignment.Center,
                    textStyle = textStyle,
                    padding = padding,
                    borderStyle = borderStyle,
                    backgroundColor = backgroundColor
                )
                // An empty text from the fallback is passed to labeledText as it is.
                TextComposables.labeledText(
                    text = text,
                    theme = auctionState
                )
            }
        }
    }
}

/**
 * Shows a "starting bid" caption only for auction products, while the current price line always
 * renders.
 */
@Composable
fun startingBidRow(
    modifier: Modifier = Modifier,
    product: ProductState,
    style: ProductCellTheme?
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if ( product.isAuction ) {
            val startingBidLabel = stringResource(R.string.product_card_starting_bid_label)

            TextComposables.labeledText(
                text = startingBidLabel,
                theme = style?.attributeDescription
            )
        }

        // toDisplayString formats the price, which is themed with the not-discounted style.
        val currentPrice = product.currentPrice.toDisplayString()
        TextComposables.labeledText(
            text = currentPrice,
            theme = style?.currentPrice?.notDiscounted
            )
    }
}
