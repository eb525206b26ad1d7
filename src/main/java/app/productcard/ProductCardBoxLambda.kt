/*
 * Draws the image area of a product card as layers inside a BoxWithConstraints scope, where later
 * children paint over earlier ones. The image is sized from the available width. App-wide image
 * badges, an optional top row with basket and wishlist controls, and the product's overlay tags
 * are then placed on top of it by alignment. ProductCellOptions decides which controls appear, and
 * an optional ProductCellTheme supplies the styling.
 */
package app.productcard

import app.cards.ui.CardInteractionListener
import app.checkout.ui.BadgeSection
import app.checkout.ui.StateActionRow
import app.checkout.ui.ToggleSwitchRow
import app.core.CachedImage
import app.core.LocalAppConfig
import app.core.Separator
import app.product3.ProductState
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import app.ui.layout.alignBadge
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.Function3

internal class ProductCardBoxLambda(
    private val productState: ProductState,
    private val displayConfig: ProductCellTheme?,
    private val options: ProductCellOptions,
    private val interactionListener: CardInteractionListener,
    private val flags: Int,
) :
    Function3<BoxWithConstraintsScope, Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        boxWithConstraintsScope: BoxWithConstraintsScope,
        composer: Composer?,
        it: Int,
    ) {
        // Runs the body with the scope as receiver, which gives the children below access to
        // maxWidth and align.
        with(boxWithConstraintsScope) {
            // Image height follows the available width, scaled by the configured ratio
            CachedImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(maxWidth * (displayConfig?.imageHeightRatio ?: 1.0f)),
                imageUrl = productState.imageUrl,
                theme = displayConfig?.image,
            )

            // Badges come from the app config read through a composition local, not from the
            // product itself. Null entries are dropped, and each remaining badge is positioned by
            // its own alignment value.
            LocalAppConfig.current.getModules().imageBadges.filterNotNull().forEach { badge ->
                BadgeSection(
                    modifier = alignBadge(badge.alignment),
                    badge = badge,
                    productState = productState,
                )
            }

            // The row is added only when at least one of the two actions is enabled. It is pinned
            // to the top center and padded by 2dp.
            if (options.addToBasketEnabled || options.addToWishlistEnabled) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                        .padding(2.dp),
                ) {
                    if (options.addToBasketEnabled) {
                        StateActionRow(
                            productState = productState,
                            interactionListener = interactionListener,
                            displayConfig = displayConfig,
                        )
                    }
                    // The weighted spacer takes all the remaining width, which keeps the wishlist
                    // toggle at the right edge even when the basket control is absent.
                    Spacer(Modifier.weight(1.0f, true))
                    if (options.addToWishlistEnabled) {
                        ToggleSwitchRow(
                            productState = productState,
                            interactionListener = interactionListener,
                            iconSize = 42,
                            displayConfig = displayConfig,
                        )
                    }
                }
            }

            // Every tag is aligned to the top-end corner, so several tags draw over one another at
            // the same spot, with the last one on top.
            productState.imageOverlayTags.forEach {
                Separator(
                    modifier = Modifier.align(Alignment.TopEnd),
                    text = it.label,
                    style = it.theme,
                    singleLine = false,
                )
            }
        }
    }
}
