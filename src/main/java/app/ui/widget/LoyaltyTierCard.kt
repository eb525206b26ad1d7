/*
 * Draws a loyalty tier in a Compose ConstraintLayout, with the tier image as the base layer and a
 * labeled button laid over it. Tapping the button sends the tier's link, if any, through
 * BasketStore's default dispatch with the given buttonLinker.
 */
package app.ui.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorravex.model.config.LoyaltyTier
import com.dorravex.model.config.VLoyaltyTierImageLinks
import app.venn.core.BasketStore
import app.dropdown.ShopifyImages
import app.dropdown.TextComposables
import app.dropdown.applyPadding

object LoyaltyTierCard {

    @Composable
    fun render(
        modifier: Modifier,
        attributes: VLoyaltyTierImageLinks,
        loyaltyTier: LoyaltyTier,
        buttonLinker: BasketStore
    ) {
        ConstraintLayout {
            // There are two references: the image box, and the button, which is placed relative to
            // that box.
            val (links, badge) = createRefs()

            Box(
                modifier = Modifier
                    .constrainAs(links) {
                        // Linking all four edges to the parent centres the image box in the
                        // layout.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
            ) {
                // A tier without an image still renders the image composable, with an empty URL.
                ShopifyImages.ConstrainedImage(
                    imageUrl = loyaltyTier.image?.url ?: "",
                    theme = loyaltyTier.image
                )
            }

            // The button sits on the bottom-start corner of the image.
            TextComposables.labeledText(
                modifier = Modifier
                    .constrainAs(badge) {
                        start.linkTo(links.start)
                        bottom.linkTo(links.bottom)
                    }
                    .applyPadding(loyaltyTier.buttonPadding)
                    .clickable {
                        // A null link makes the tap do nothing.
                        loyaltyTier.link?.let { BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, it) }
                    },
                text = loyaltyTier.button?.text.orEmpty(),
                style = loyaltyTier.button
            )
        }
    }
}
