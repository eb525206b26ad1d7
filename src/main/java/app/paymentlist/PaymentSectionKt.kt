/*
 * Draws the image area of a product card: the remote image sized from the card width, the
 * configured badges, and an overlay of the payment section, action button and meta-field tags. The
 * options flags decide which overlays appear, and isCompact chooses the layout. Compact mode puts
 * everything, tags included, into PaymentActionsRow at 40dp. The full layout uses a padded row and
 * places the tags directly in the box.
 */
package app.paymentlist

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cards.ui.CardInteractionListener
import app.components.LocalAppConfig
import app.components.RemoteImage
import app.components.TagChip
import app.layout.alignByPosition
import app.paymentlist.actions.PaymentActionButton
import app.paymentlist.PaymentSection
import app.paymentlist.actions.ProductBadge
import plp.ProductCellTheme
import app.product3.ProductState
import app.storeinfo.ProductCellOptions

@Composable
fun PaymentActionsRow(
    modifier: Modifier,
    state: ProductState,
    interactionListener: CardInteractionListener,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    isCompact: Boolean
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // When reached from PaymentSectionWithDefaults, this row only runs in compact mode, so
        // isEnabled is then always true.
        if (options.variationNameVisible) {
            PaymentSection(
                modifier = Modifier.size(40.dp),
                state = state,
                interactionListener = interactionListener,
                isEnabled = isCompact,
                theme = theme
            )
        }
        // The spacer pushes the action button and tags to the row's end, even when the payment
        // section is hidden.
        Spacer(Modifier.weight(1f))
        if (options.tagsEnabled) {
            PaymentActionButton(
                modifier = Modifier.size(40.dp),
                state = state,
                interactionListener = interactionListener,
                theme = theme
            )
        }
        for (tag in state.metaFields) {
            TagChip(text = tag.text, colour = tag.colour, uppercase = false)
        }
    }
}

@Composable
fun PaymentSectionWithDefaults(
    modifier: Modifier = Modifier,
    state: ProductState,
    interactionListener: CardInteractionListener,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    isCompact: Boolean = false
) {
    BoxWithConstraints(modifier = modifier) {
        // The image height follows the card width, scaled by the theme's aspect ratio.
        RemoteImage(
            modifier = Modifier.fillMaxWidth().height(maxWidth * (theme?.imageAspectRatio ?: 1.0f)),
            url = state.imageUrl,
            imageTheme = theme?.imageTheme
        )
        // Badges come from the app-wide config, not the theme; null entries are skipped and each
        // badge is aligned by its position.
        for (badge in LocalAppConfig.current.productCardConfig.badges.filterNotNull()) {
            ProductBadge(alignByPosition(badge.position), badge, state)
        }
        // Meta fields alone also enter this branch; in the full layout the row then holds only its
        // spacer, since the tags are drawn below.
        if (options.tagsEnabled || options.variationNameVisible || state.metaFields.isNotEmpty()) {
            if (isCompact) {
                PaymentActionsRow(
                    Modifier.fillMaxWidth().align(Alignment.TopEnd),
                    state,
                    interactionListener,
                    options,
                    theme,
                    isCompact
                )
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth().align(Alignment.TopEnd).padding(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (options.variationNameVisible) {
                        PaymentSection(state = state, interactionListener = interactionListener, theme = theme)
                    }
                    Spacer(Modifier.weight(1f))
                    if (options.tagsEnabled) {
                        PaymentActionButton(state = state, interactionListener = interactionListener, theme = theme)
                    }
                }
            }
        }
        // Full layout only: compact mode already drew the tags inside PaymentActionsRow, so this
        // avoids drawing them twice.
        if (!isCompact) for (tag in state.metaFields) {
            TagChip(
                modifier = Modifier.align(Alignment.TopEnd),
                text = tag.text,
                colour = tag.colour,
                uppercase = false
            )
        }
    }
}
