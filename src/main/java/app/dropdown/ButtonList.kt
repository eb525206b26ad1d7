/*
 * Renders an empty-state block from an optional theme: nothing appears when the theme is null,
 * otherwise a vertically centered column shows an optional image, the message text and a row of
 * link buttons. Each button's click hands the given BasketStore and that button's link to the
 * store's default dispatch. Padding comes from the label themes, and a lone button's padding,
 * minus left and right, is also applied to the whole row.
 */
package app.dropdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.venn.core.BasketStore
import app.theme.TextStyles
import theme.EmptyStateTheme

@Composable
fun ButtonList(modifier: Modifier = Modifier, theme: EmptyStateTheme? = null, message: String = "", buttonLinker: BasketStore) {
    // A null theme renders nothing at all, including the message.
    theme?.let { option ->
        Column(modifier = modifier, verticalArrangement = Arrangement.Center) {
            // Skipped when the theme has no image or no URL; the image fills the width, its height
            // is capped at 200dp, and Fit keeps the whole picture visible.
            option.image?.url?.let { imageUrl ->
                ShopifyImages.ConstrainedImage(
                    modifier = Modifier.requiredHeightIn(min = 0.dp, max = 200.dp).fillMaxWidth(),
                    imageUrl = imageUrl,
                    theme = option.image,
                    contentScale = ContentScale.Fit
                )
            }
            // Falls back to the centered title style when the theme sets no message style.
            TextComposables.labeledText(text = message, labelTheme = option.message ?: TextStyles.centeredTitleStyle)
            option.buttons.let {
                // A single button lends its label padding to the row
                var rowPadding: Modifier = Modifier
                if (it.size == 1) {
                    // Zeroes only left and right of the button's own padding and keeps its other
                    // sides, so the row gets that spacing while the button still applies its full
                    // padding itself.
                    val edge = it.firstOrNull()?.label?.padding?.copy(left = 0, right = 0)
                    rowPadding = Modifier.applyPadding(edge)
                }
                Row(
                    modifier = Modifier.fillMaxWidth().then(rowPadding),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Buttons sit 4dp apart in list order; a missing label text shows as an empty
                    // string.
                    it.forEach { button ->
                        val buttonModifier = Modifier.applyPadding(button.label.padding)
                        TextComposables.labeledText(
                            text = button.label.text ?: "",
                            labelTheme = button.label,
                            onClick = { BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, button.link) },
                            modifier = buttonModifier
                        )
                    }
                }
            }

        }
    }
}
