package app.product2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.cards.ui.CardInteractionListener
import app.checkout.ui.BadgeSection
import app.checkout.ui.ActionButtonRow
import app.checkout.ui.ToggleSwitchRow
import app.dropdown.LocalStoreConfig
import app.dropdown.TextComposables
import app.layout.positionModifier
import plp.ProductCellTheme
import app.product3.ProductState
import app.storeinfo.ProductCellOptions
import app.dropdown.ShopifyImages

/**
 * Renders an image on the collection card.
 * @param modifier The modifier to apply to the layout.
 * @param theme The ProductCellTheme to be applied - the image is only rendered when it has an image theme.
 * @param state The ProductState for this card.
 * @param interactionListener We notify consumers about card interaction.
 * @param options The configuration options for a card.
 * @param imageUrl The URL of the image to render.
 * @param isPdp Forwarded to the action button row.
 * @param contentScale The ContentScale to apply to the image.
 * @param rowAlignment Optional - The alignment of the tags Row within the card.
 * @param columnAlignment Optional - The alignment of the action button row within the card.
 */
@Composable
fun ProductImage(
    modifier: Modifier = Modifier,
    theme: ProductCellTheme?,
    state: ProductState,
    interactionListener: CardInteractionListener,
    options: ProductCellOptions,
    imageUrl: String,
    isPdp: Boolean,
    contentScale: ContentScale = ContentScale.FillWidth,
    rowAlignment: Alignment = Alignment.TopEnd,
    columnAlignment: Alignment = Alignment.TopStart
) {
    // Box stacks its children in call order, so the image is drawn underneath and the badges,
    // buttons and tags are layered over it.
    Box(modifier = modifier) {
        // A broken-image indicator is requested only when the theme has no placeholder image, so a
        // placeholder and the broken marker are never both asked for.
        if (theme?.image != null) {
            ShopifyImages(
                modifier = Modifier.fillMaxSize(),
                imageUrl = imageUrl,
                cellTheme = theme.image,
                contentScale = contentScale,
                displayBrokenImage = theme.placeholderImage == null)
        }
        // Badges come from the store-wide config, not from options, so every card shows the same
        // set. Null entries are skipped, and each badge places itself by its own position.
        for (badge in LocalStoreConfig.current.productCell.badges.filterNotNull()) {
            BadgeSection(positionModifier(badge.position), badge, state)
        }
        // The action button row follows columnAlignment, while the toggle row below is always
        // pinned to BottomEnd whatever alignments are passed.
        if(options.quantityPickerEnabled) {
            ActionButtonRow(
                modifier = Modifier.padding(vertical = 12.dp).align(columnAlignment),
                state = state,
                interactionListener = interactionListener,
                isPdp = isPdp,
                theme = theme
            )
        }
        if(options.addToBasketEnabled) {
            ToggleSwitchRow(
                modifier = Modifier.padding(vertical = 12.dp).align(Alignment.BottomEnd),
                state = state,
                interactionListener = interactionListener,
                theme = theme
            )
        }
        // softWrap is off, so long tags are not wrapped across lines inside the single Row.
        if(options.tagsEnabled) {
            Row(modifier = Modifier.align(rowAlignment),
                verticalAlignment = Alignment.CenterVertically
            ) {
                for (tag in state.imageOverlayTags) {
                    TextComposables(
                        textValue = tag.label,
                        textTheme = tag.theme,
                        softWrap = false
                    )
                }
            }
        }
    }
}
