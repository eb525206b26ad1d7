/*
 * Fills a box with a remote product image, overlays derived from the app config's badgeOverlays,
 * an optional add-to-basket button and one styled text per option of the loyalty state. It uses
 * the same dirty check as BadgeBoxLambda. When it does not skip, it composes these parts in a
 * fixed order inside the given scope.
 */
package app.loyalty.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.badges.AddToBasketButton
import app.badges.BadgeOverlay
import app.boxes.alignBy
import app.cards.ui.CardInteractionListener
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import app.product3.ProductState
import app.shared.LocalAppConfig
import app.shared.RemoteImage
import app.shared.StyledText
import kotlin.jvm.internal.Lambda

class BadgeDetailsContent(
    private val changed: Int,
    private val config: ProductCellOptions,
    private val item: ProductCellTheme?,
    private val loyalty: ProductState,
    private val colors: CardInteractionListener
) : Lambda<Unit>(3), Function3<i0.q_2, Composer, Int, Unit> {

    override fun invoke(boxScope: i0.q_2, composer: Composer, i: Int) {
        // With boxScope unchanged and i = 16, dirty becomes 18, and the body is skipped if the
        // composer is skipping.
        val dirty = if (i and 14 == 0) i or (if (composer.changed(boxScope)) 4 else 2) else i
        if (dirty and 91 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val imageUrl = loyalty.imageUrl
            val imageStyle = item?.imageStyle
            // The height factor defaults to 1.0 when item is null or sets no fraction. With a
            // fraction of 0.6, the image height is maxSize × 0.6.
            var heightFraction = 1.0f
            val fullWidth = i0.t1_2.g(Modifier, 1.0f)
            val maxSize = boxScope.a()
            val fraction = item?.imageHeightFraction
            if (fraction != null) {
                heightFraction = fraction
            }
            RemoteImage(
                i0.t1_2.i(fullWidth, maxSize * heightFraction),
                imageUrl, imageStyle, false, null, false, null, null,
                composer, 512, 248
            )

            // The overlay loop and the basket conditional sit in their own keyed groups. This
            // keeps the slot table aligned when the overlay count or the basket flag changes
            // between passes.
            composer.startReplaceableGroup(-1567704811)
            val overlays = fu.x_2.q2(composer.consume(LocalAppConfig).config.badgeOverlays)
            for (overlay in overlays) {
                BadgeOverlay(alignBy(boxScope, overlay.alignment), overlay, loyalty, composer, 576)
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(-1567704684)
            if (config.addToBasketEnabled) {
                // Composed only when config enables add to basket. The mask keeps bits 0x380 of
                // changed and sets 0x46040.
                AddToBasketButton(
                    boxScope.d(Modifier, g1.a_2.a_3.a),
                    loyalty, colors, false, 42, item,
                    composer, changed and 0x380 or 0x46040, 8
                )
            }
            composer.endReplaceableGroup()

            // Each option yields one text using its own label and theme, all placed at the same
            // box alignment.
            for (tag in loyalty.options) {
                StyledText(
                    boxScope.d(Modifier, g1.a_2.a_3.c),
                    null, 0, 0, tag.label, tag.theme, null, null, null, null, false, 0, null,
                    composer, 262144, 6, 7118
                )
            }
        }
    }
}
