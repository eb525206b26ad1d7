/*
 * Lays out a product cell inside a BoxWithConstraints: a remote image sized from the available
 * width, the app-wide badges, a row of the state's labels, and optional extra content. All
 * children share contentAlignment, and later children draw over earlier ones. The theme sets the
 * image aspect ratio and image style. With no theme, the image is square.
 */
package app.cart.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.badges.ProductBadgeView
import app.dropdown.LocalAppConfig
import app.dropdown.RemoteImage
import app.dropdown.ThemedText
import app.layout.positionedAt
import app.product3.ProductState
import plp.ProductCellTheme

@Composable
fun drawResponsiveLayout(
    modifier: Modifier = Modifier,
    labelsModifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    contentAlignment: Alignment = Alignment.TopStart,
    style: ProductCellTheme?,
    state: ProductState,
    content: @Composable () -> Unit = {}
) {
    BoxWithConstraints(modifier = modifier, contentAlignment = contentAlignment) {
        // the image takes the full available width, its height follows the aspect ratio
        val aspectRatio: Float = style?.imageAspectRatio ?: 1.0f
        // With a maxWidth of 200 dp and a ratio of 1.5, the image is 200 by 300 dp. Size modifiers
        // the caller puts in imageModifier come earlier in the chain, so they constrain these.
        RemoteImage(
            modifier = imageModifier.width(maxWidth).height(maxWidth * aspectRatio),
            url = state.imageUrl,
            style = style?.image,
            contentScale = contentScale
        )
        // Badges come from the app config read through LocalAppConfig, not from the state, so
        // every cell iterates the same list. Each badge is placed by its own position.
        for (badge in LocalAppConfig.current.settings.badges.toList()) {
            ProductBadgeView(
                modifier = positionedAt(badge.position),
                badge = badge,
                state = state
            )
        }
        // Labels keep the state's order. An empty label list leaves an empty row.
        Row(modifier = labelsModifier) {
            for (label in state.labels) {
                ThemedText(text = label.text, style = label.style, selectable = false)
            }
        }
        // Caller content comes last, so it is drawn above the image, badges and labels.
        content()
    }
}
