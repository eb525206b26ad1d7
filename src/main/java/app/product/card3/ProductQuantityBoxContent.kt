/*
 * Lays out a product cell inside a box whose width constraint is known: first the image, then the
 * corner badges and a tag row drawn over it, and last an optional bottom row of basket and
 * wishlist actions. Children drawn later sit on top of earlier ones, so the order of these calls
 * sets how they overlap. The flags decide which actions appear, and the theme, when present, sizes
 * the image and styles the actions.
 */
package app.product.card3

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import boxlayout.alignedModifier
import app.cards.ui.CardInteractionListener
import cellactions.renderActionButtonRow
import cellactions.renderCornerBadge
import cellactions.renderToggleSwitchRow
import app.storeinfo.ProductCellOptions
import components.ConstrainedImage
import components.LocalAppConfig
import components.labeledText
import plp.ProductCellTheme
import app.product3.ProductState

// Content of the product cell box: image, corner badges, tags and the basket/wishlist row.
@Composable
internal fun BoxWithConstraintsScope.ProductQuantityBoxContent(
    state: ProductState,
    item: ProductCellTheme?,
    flags: ProductCellOptions,
    listener: CardInteractionListener,
) {
    val imageUrl = state.imageUrl
    val imageTheme = item?.image
    val imageModifier = Modifier.fillMaxWidth()
    // The image is as tall as the box is wide, times the theme's multiplier: a 160dp box with
    // multiplier 1.5 gives 240dp, and with no theme the image is square.
    val imageHeight = maxWidth
    val heightMultiplier = item?.heightMultiplier ?: 1.0f
    ConstrainedImage(
        modifier = imageModifier.height(imageHeight * heightMultiplier),
        url = imageUrl,
        theme = imageTheme,
    )
    val analytics = LocalAppConfig.current.analytics
    val badges = fu.x_2.q2(analytics.badges)
    for (tag in badges) {
        // Each badge is placed by passing this box scope and the badge's own position to
        // alignedModifier.
        renderCornerBadge(alignedModifier(this, tag.position), tag, state)
    }
    Row(modifier = Modifier.fillMaxWidth()) {
        val tags = state.additionalTags
        val iterator = tags.iterator()
        while (iterator.hasNext()) {
            val tag = iterator.next()
            labeledText(text = tag.label, style = tag.theme)
        }
    }
    val showBasket = flags.addToBasketEnabled
    // When both flags are false, the bottom row is not composed at all.
    if (showBasket || flags.addToWishlistEnabled) {
        val bottomModifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(2.dp)
        Row(modifier = bottomModifier) {
            val localFlags = flags
            val basketEnabled = localFlags.addToBasketEnabled
            if (basketEnabled) {
                renderActionButtonRow(state = state, listener = listener, theme = item)
            }
            // The weighted spacer takes the leftover width, so the wishlist toggle stays at the
            // right edge even when the basket button is absent.
            Spacer(modifier = Modifier.weight(1f))
            val wishlistEnabled = localFlags.addToWishlistEnabled
            if (wishlistEnabled) {
                renderToggleSwitchRow(state = state, listener = listener, size = 42, theme = item)
            }
        }
    }
}
