/*
 * Draws a horizontal product card. A fixed-height clickable row holds the responsive image, a
 * weighted text column and the interaction badge. A tap anywhere on the row sends the state to
 * onCardSettled through RefreshAction. The badge gets the same listener and the enabled flag. The
 * theme's image size sets both the row height and the image width, so the image slot is square.
 */
package app.cart.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cards.badge.CardInteractionBadge
import app.cards.ui.CardInteractionListener
import app.dropdown.ThemedText
import app.dropdown.applyContainerStyle
import app.dropdown.applyFrameStyle
import app.product3.PriceInfo
import app.product3.ProductState
import plp.ProductCellTheme
import app.storeinfo.ProductCellOptions

/**
 * Fallback used for both the row height and the image width when the theme gives no image size.
 */
val defaultSize: Dp = 147.dp

@Composable
public fun drawScreen(
    modifier: Modifier = Modifier,
    state: ProductState,
    interactionListener: CardInteractionListener,
    options: ProductCellOptions,
    style: ProductCellTheme?,
    enabled: Boolean
) {
    // A null theme, image or size all fall back to 147 dp. An image size of 120 gives a 120 dp
    // row.
    val rowHeight: Dp = style?.image?.size?.dp ?: defaultSize
    // clickable takes a RefreshAction directly because that class implements () -> Unit.
    Row(
        modifier = modifier
            .height(rowHeight)
            .clickable(onClick = RefreshAction(state, interactionListener))
            .applyContainerStyle(style?.containerStyle)
            .applyFrameStyle(style?.frameStyle)
    ) {
        // Uses the same expression as rowHeight, so a size of 120 gives a 120 by 120 dp image
        // slot.
        val imageWidth: Dp = style?.image?.size?.dp ?: defaultSize
        drawResponsiveLayout(
            imageModifier = Modifier.fillMaxHeight().width(imageWidth),
            // scale mode 2 stretches the image over its bounds
            contentScale = if ((style?.image?.scaleMode ?: 0) == 2) ContentScale.FillBounds else ContentScale.Fit,
            contentAlignment = Alignment.BottomStart,
            style = style,
            state = state
        )
        // weight(1f) gives the text column all the width left between the image and the badge.
        Column(modifier = Modifier.fillMaxHeight().weight(1f)) {
            ThemedText(text = state.title, style = style?.titleStyle, selectable = false)
            // Any PriceInfo other than Available hides both the price and the subtitle, because
            // the subtitle is nested inside this branch.
            val price = state.price as? PriceInfo.Available
            if (price != null) {
                ThemedText(text = price.text, style = style?.priceStyle?.textStyle, selectable = false)
                val subtitle = state.subtitle
                if (subtitle != null) {
                    // The subtitle takes at least one line and is cut off after two.
                    ThemedText(
                        text = subtitle,
                        style = style?.subtitleStyle,
                        maxLines = 2,
                        minLines = 1,
                        selectable = false
                    )
                }
            }
        }
        CardInteractionBadge(
            modifier = Modifier.fillMaxHeight(),
            viewState = state,
            options = options,
            callback = interactionListener,
            style = style,
            enabled = enabled
        )
    }
}
