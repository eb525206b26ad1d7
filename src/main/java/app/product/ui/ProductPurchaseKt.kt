/*
 * Builds a themed product card in Compose: an image section stacked above a details section that
 * holds the title, the subtitle, an optional variation name, the price row and the add-to-bag row.
 * Every section reads the same ProductState and an optional ProductCellTheme. A null theme falls
 * back to zero shadow, square corners, no minimum height and null label styles. Taps go to the
 * CardInteractionListener: notify-me calls onCardTapped and add-to-bag calls onCardSwiped.
 */
package app.product.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cards.ui.CardInteractionListener
import app.checkout.ui.ToggleSwitchRow
import app.corners.cornerTagModifier
import app.dimens.elevationDp
import app.dropdown.AppLocals
import app.dropdown.ShopifyImages
import app.dropdown.TextComposables
import app.dropdown.themedBackground
import app.dropdown.themedBorder
import app.dropdown.themedPadding
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import app.product3.PriceState
import app.product3.ProductState
import app.product3.VariationState
import app.shared.util.ActivityScopeModule
import app.theme.TextStyles
import co.tapcart.app.id_QaPyGxehK5.R
import theme.LabelTheme
import theme.Padding

@Composable
fun ProductCardContent(
    modifier: Modifier = Modifier,
    state: ProductState,
    interactionListener: CardInteractionListener,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
) {
    // Modifier order matters here: padding comes first, so border, shadow and background all sit
    // inside it. Elevation is 0.dp when the theme has no shadow.
    val mod = modifier
        .themedPadding(Padding(0, 4, 8, 4))
        .themedBorder(theme?.border)
        .shadow(
            theme?.shadow?.let { elevationDp(it.elevation) } ?: 0.dp,
            RoundedCornerShape((theme?.border?.cornerRadius ?: 0f).dp)
        )
        .themedBackground(theme?.background)

    Column(
        modifier = mod,
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The image section is placed first, so it appears above the details in the column.
        VariantSelectorSection(Modifier.fillMaxWidth(), state, theme, interactionListener)

        // With no theme or no minHeight, Dp.Unspecified sets no minimum height.
        ProductDetailsSection(
            Modifier.fillMaxWidth().heightIn(min = theme?.minHeight?.dp ?: Dp.Unspecified),
            state,
            theme,
            options,
            interactionListener
        )

    }

}

/**
 * Draws the image, corner tags, option labels and an optional notify-me label in one box anchored
 * at top start, so each later child draws over the earlier ones.
 */
@Composable
fun VariantSelectorSection(
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    listener: CardInteractionListener,
) {
    // maxWidth sizes the image height from the available width, e.g. 300.dp with a ratio of 1.5
    // gives 450.dp; with no theme ratio the image is square.
    BoxWithConstraints(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Product image
        ShopifyImages.CachedImage(
            modifier = Modifier.fillMaxWidth().height(maxWidth * (theme?.imageHeightRatio ?: 1f)),
            url = state.imageUrl,
            style = theme?.imageStyle
        )

        // Image overlay tags
        for (cornerTag in fu.x_2.q2(AppLocals.LocalAppConfig.current.productListConfig().cornerTags)) {
            // Each corner tag gets its own box, positioned by cornerTagModifier from the tag's
            // position.
            BoxWithConstraints(modifier = cornerTagModifier(cornerTag.position)) {
                TextComposables.labeledText(text = cornerTag.label, style = cornerTag.imageConfig)
            }
        }

        Row(modifier = Modifier.fillMaxWidth()) {
            // Adds one label per entry in state.options, side by side in list order.
            for (option in state.options) {
                TextComposables.labeledText(text = option.label, style = option.theme)
            }
        }

        // Shown only when the state flags notify-me; the text comes from a string resource, not
        // from the theme.
        if (state.notifyMeVisible) {
            // A tap passes the whole state to onCardTapped.
            TextComposables.labeledText(
                text = stringResource(R.string.notify_me),
                style = theme?.actions?.notifyMe,
                onClick = { listener.onCardTapped(state) },
                isLoading = false
            )
        }
    }
}

/**
 * Lays out the current price label and, when an original price exists, a struck-through original
 * price after it, in one vertically centred row.
 */
@Composable
fun PriceSection(
    state: ProductState,
    theme: ProductCellTheme?,
) {
    // Pricing / promo labels
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {

        // str is declared as var because it is reused below for the original price text.
        var str: String? = ActivityScopeModule.priceText(state.currentPrice)

        // Keeps the label theme's top and bottom padding and sets the second and fourth values to
        // 8; missing top or bottom padding becomes 0.
        val l: LabelTheme? = theme?.let { t ->
            ActivityScopeModule.priceLabelTheme(t, state.currentPrice)?.let {
                // copy keeps every field of the label theme except the padding.
                it.copy(
                    padding = Padding(
                        it.padding?.top ?: 0,
                        8,
                        it.padding?.bottom ?: 0,
                        8
                    )
                )
            }
        }

        // The style is null when there is no theme or when priceLabelTheme returns null.
        TextComposables.labeledText(text = str, style = l, isLoading = false)
        // The cast below requires hasOriginalPrice to be true only for a PriceState.OriginalPrice.
        if (ActivityScopeModule.hasOriginalPrice(state.currentPrice)) {
            // displaying original price, if exists

            str = ActivityScopeModule.formatPrice(
                (state.currentPrice as PriceState.OriginalPrice).discountState
            )
            // Copies originalPriceStyle, sets its decoration to "strikethrough" and applies the
            // same padding rule, e.g. top 4 and bottom 2 become Padding(4, 8, 2, 8).
            val l_ = theme?.originalPriceStyle?.let {
                it.copy(
                    textStyle = it.textStyle.copy(textDecoration = "strikethrough"),
                    padding = Padding(
                        theme.originalPriceStyle?.padding?.top ?: 0,
                        8,
                        theme.originalPriceStyle?.padding?.bottom ?: 0,
                        8
                    )
                )
            }


            // Drawn after the current price, so it sits to its right in the row.
            TextComposables.labeledText(text = str, style = l_, isLoading = false)

        }
    }
}

@Composable
fun ProductDetailsSection(
    modifier: Modifier = Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    listener: CardInteractionListener,
) {
    // SpaceBetween spreads any extra height from the minimum-height constraint into the gaps
    // between rows.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // Title
        TextComposables.labeledText(text = state.productName, style = theme?.titleStyle, isLoading = false)

        // Applies the same padding rule as the price labels: the subtitle's top and bottom are
        // kept, the other two values become 8, and missing ones become 0.
        val subtitleStyle = theme?.subtitleStyle?.copy(
            padding = Padding(
                theme.subtitleStyle?.padding?.top ?: 0,
                8,
                theme.subtitleStyle?.padding?.bottom ?: 0,
                8
            )
        )
        // The subtitle is limited to two lines.
        TextComposables.labeledText(text = state.subtitle, style = subtitleStyle, maxLines = 2, isLoading = false)

        // Variation name (optional)
        val variationName: String? = (state.variation as? VariationState.KnownVariation)?.variationName
        // Only a KnownVariation supplies a name; any other variation state skips this label.
        if (variationName != null) {
            // Uses a fresh copy of the subtitle style, with the same padding as the subtitle
            // above.
            TextComposables.labeledText(
                text = variationName,
                style = theme?.subtitleStyle?.copy(
                    padding = Padding(
                        theme.subtitleStyle?.padding?.top ?: 0,
                        8,
                        theme.subtitleStyle?.padding?.bottom ?: 0,
                        8
                    )
                ),
                isLoading = false
            )
        }

        PriceSection(state, theme)

        // The add-to-bag row is always last, below the price row.
        AddToBagSection(state, theme, listener, options)
    }
}


/**
 * Each control appears only when its option flag is set; with both flags off the row stays empty
 * but keeps its padding.
 */
@Composable
fun AddToBagSection(
    state: ProductState,
    theme: ProductCellTheme?,
    listener: CardInteractionListener,
    options: ProductCellOptions,
) {
    // Uses the subtitle padding with bottom forced to 8; without a subtitle padding the argument
    // is null.
    Row(
        modifier = Modifier.fillMaxWidth().themedPadding(theme?.subtitleStyle?.padding?.copy(bottom = 8)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (options.addToBasketEnabled) {
            // Theme text takes priority; the string resource is read only when the theme text is
            // missing.
            var str: String? = theme?.actions?.addToBasket?.text
            if (str == null) {
                val s1 = stringResource(R.string.add_to_bag)
                // With no configured basket title, "cart" is passed as its own replacement.
                val basketTitle = AppLocals.LocalAppConfig.current.cartConfig().basketTitle
                // Puts the configured basket title in place of "cart"
                str = hx.n_2.U1(s1, "cart", basketTitle ?: "cart")
            }

            // Falls back to the app's default add-to-bag style when the theme has none.
            val lt: LabelTheme? = theme?.actions?.addToBasket ?: TextStyles.defaultAddToBag
            // weight(1f, true) gives this label the width the toggle leaves over; a tap passes the
            // state to onCardSwiped.
            TextComposables.labeledText(
                modifier = Modifier.weight(1f, true),
                text = str,
                style = lt,
                onClick = { listener.onCardSwiped(state) },
                isLoading = false
            )
        }

        if (options.quantityPickerEnabled) {
            // The toggle has a fixed size of 40 and shares the card's state, listener and theme.
            ToggleSwitchRow(Modifier, state, listener, size = 40, theme = theme)
        }
    }
}
