/*
 * Stacks a product's image, its configured overlay badges and caller content in one Box, in that
 * drawing order. Later children draw on top, so the content sits above the badges and the badges
 * above the image. The alignment applies to every child, and the default content is the empty
 * pickerContent.
 */
package currency.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui.ImageShopify
import app.ui.LocalVennConfig
import app.ui.OverlayBadge
import app.ui.OverlayPositions
import app.storeinfo.ProductCellOptions
import app.product3.ProductState

@Composable
fun  scaffold(
    modifier: Modifier = Modifier,
    state: ProductState,
    option: ProductCellOptions?,
    contentAlignment: Alignment = Alignment.Center,
    content: @Composable BoxScope.() -> Unit = PickerComposables.pickerContent
) {
    Box(modifier = modifier, contentAlignment = contentAlignment) {
        // With a null option, the image gets null imageOptions. ContentScale.Inside only shrinks
        // the image to fit and never enlarges it.
        ImageShopify(
            imageUrl = state.imageUrl,
            imageOptions = option?.imageOptions,
            contentScale = ContentScale.Inside
        )
        // Configured overlays are drawn above the product image
        for (overlay in fu.x_2.q2(LocalVennConfig.current.analytics.imageOverlays)) {
            // Each overlay's position value is turned into a placement by OverlayPositions.resolve
            // before its badge is drawn.
            OverlayBadge(OverlayPositions.resolve(overlay.position), overlay, state)
        }
        // Drawn last so it appears above the image and every badge.
        content()
    }
}
