/*
 * Composes a product cell from a ProductState and an optional ProductCellTheme. OrderSheet stacks
 * an image area, built by drawResponsiveLayout around GradientBitmapUtils.drawContent, above a
 * fixed-height details column. That column holds the brand, the title, a PriceRow and, when tags
 * exist, an OrderItemList. Every theme lookup is null-safe, so a null theme gives default sizing
 * and null text themes. The listener and showProductLabel flag pass unchanged to the image
 * content.
 */
package app.cart.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.dropdown.ShopifyImages
import app.dropdown.TextComposables
import app.product3.DiscountState
import app.product3.PriceState
import app.product3.ProductState
import app.storeinfo.ProductCellOptions
import app.cards.ui.CardInteractionListener
import app.ui.GradientBitmapUtils
import plp.ProductCellTheme
import theme.ListCellThemeImage

@Composable
fun OrderSheet(
    modifier: Modifier = Modifier,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    state: ProductState,
    interactionListener: CardInteractionListener,
    showProductLabel: Boolean,
) {
    Column(modifier = modifier) {
        // An image scale of 2 selects ContentScale.FillWidth, while any other value or a null
        // theme gives Fit, and content is anchored top-start.
        drawResponsiveLayout(
            // Width fill and, when the theme sets one, its aspect ratio are passed on.
            modifier = Modifier.fillMaxWidth().let { m ->
                theme?.imageAspectRatio?.let { m.aspectRatio(it.toFloat()) } ?: m
            },
            imageModifier = Modifier.fillMaxWidth(),
            contentScale = if (theme?.image?.scale == 2) ContentScale.FillWidth else ContentScale.Fit,
            contentAlignment = Alignment.TopStart,
            style = theme,
            state = state
        ) {
            GradientBitmapUtils.drawContent(
                modifier = Modifier.fillMaxWidth(),
                options = options,
                theme = theme,
                state = state,
                listener = interactionListener,
                showProductLabel = showProductLabel
            )
        }

        // Details height is theme.detailsViewHeight in dp, or 80 dp when that is null, and brand
        // and title are each held to a single line inside it.
        Column(modifier = Modifier.height((theme?.detailsViewHeight ?: 80f).dp)) {
            TextComposables.labeledText(
                text = state.brandName,
                theme = theme?.brand,
                singleLine = true,
            )

            TextComposables.labeledText(
                text = state.productName,
                theme = theme?.title,
                singleLine = true,
            )

            PriceRow(state, theme)

            // The tag row is composed only when at least one tag exists.
            if (state.additionalTags.isNotEmpty()) {
                OrderItemList(state, theme)
            }
        }
    }
}

@Composable
fun OrderItemList(
    state: ProductState,
    theme: ProductCellTheme?,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        state.additionalTags.forEach {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A tag's icon is drawn only when its icon theme has a URL, sized by that theme's
                // width; the label always follows and may wrap.
                it.iconTheme?.url?.let { url ->
                    ShopifyImages.ImageWithPlaceholder(
                        imageUrl = url,
                        imageModifier = ListCellThemeImage(
                            width = it.iconTheme?.width,
                        ),
                    )
                }

                TextComposables.labeledText(
                    text = it.label,
                    theme = it.theme,
                    singleLine = false,
                )
            }
        }
    }
}

@Composable
fun PriceRow(
    state: ProductState,
    theme: ProductCellTheme?,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        val product = state
        val currentPriceTheme = theme?.currentPrice
        val currentPrice = product.currentPrice
        // Only a PriceOriginal whose discount state is Discounted counts as discounted; any other
        // price variant or discount state yields null, so the notDiscounted theme is used.
        val discountState = (currentPrice as? PriceState.PriceOriginal)?.discountState
        val isDiscounted = discountState as? DiscountState.Discounted
        TextComposables.labeledText(
            text = currentPrice.getPrice(),
            theme = if (isDiscounted != null) {
                currentPriceTheme?.discounted
            } else {
                currentPriceTheme?.notDiscounted
            },
            singleLine = false,
        )
        // For example, a Discounted PriceOriginal shows the current price in the discounted theme,
        // then the original price with the originalPrice theme copied to a strikethrough
        // decoration; with no originalPrice theme, null is passed.
        if (isDiscounted != null) {
            TextComposables.labeledText(
                text = isDiscounted.originalPrice,
                theme = theme?.originalPrice?.let { originalPrice ->
                    originalPrice.copy(
                        textStyle = originalPrice.textStyle.copy(
                            textDecoration = "strikethrough",
                        ),
                    )
                },
                singleLine = false,
            )
        }
    }
}
