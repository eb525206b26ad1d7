/*
 * Draws a product card body in a box: the remote image sized from the box width, then a badge for
 * each corner tag in the store config. It then adds either a notify-me label, a row with a single
 * quick action, or nothing, and finally an optional label column at the bottom start. The
 * BoxWithConstraintsScope p1 supplies the width and alignment. The Composer p2 receives every
 * group and node call in matched pairs. State supplies the product data, and listener receives
 * taps.
 */
package app.product.card4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.cards.ui.CardInteractionListener
import app.product3.ProductState
import app.storeinfo.CornerTag
import app.storeinfo.ProductCellOptions
import cardparts.CardQuickAction
import cardparts.renderCornerBadge
import co.tapcart.app.storefront.R
import components.LocalStoreConfig
import components.RemoteImage
import components.StyledText
import node.setNodeValue
import outline.endColumnContent
import outline.startLayoutContent
import placement.cornerAlignment
import plp.ProductCellTheme
import section.resolveString
import spacing.LayoutSpacer
import spacing.failInvalidApplier
import store.StoreConfig
import update.applyViewConfiguration

/** Product image with corner badges, a notify-me button or a quick action, and bottom labels. */
@OptIn(InternalComposeApi::class)
public class SectionFooterContent(
    private val style: Int,
    private val options: ProductCellOptions,
    private val theme: ProductCellTheme?,
    private val state: ProductState,
    private val listener: CardInteractionListener,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    /**
     * dirty folds this call's check of p1 into the caller's flags in p3 before the skip decision.
     */
    public override fun invoke(p1: BoxWithConstraintsScope, p2: Composer, p3: Int) {
        var dirty = p3
        // Only when bits 0xe of p3 are zero does the composer compare p1, adding 4 for a change
        // and 2 otherwise.
        if ((p3 and 0xe) == 0) {
            dirty = dirty or if (p2.changed(p1)) 4 else 2
        }
        // Skips only if dirty masked by 0x5b is exactly 18 and the composer is skipping; with p3 =
        // 0 the result is 2 or 4, so the body runs.
        if ((dirty and 0x5b) == 18 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // With heightMultiplier 0.75, a 200.dp-wide box gives a 200 by 150 dp image; with a
            // null theme the image is square.
            val imageModifier = Modifier
                .width(p1.maxWidth)
                .height(p1.maxWidth * (theme?.heightMultiplier ?: 1.0f))
            // scale falls back to 0 when theme or its image is null, and only the value 2 picks
            // Crop.
            val scale = theme?.image?.scale ?: 0
            RemoteImage(
                imageModifier,
                state.imageUrl,
                false,
                if (scale == 2) ContentScale.Crop else ContentScale.Fit,
                null,
                p2,
                24576,
                4,
            )

            // One badge per configured corner tag
            p2.startReplaceableGroup(737827006)
            // Tags come from the StoreConfig composition local and pass through fu.x_2.q2; the
            // cast to Iterable<CornerTag> throws if the result is not an Iterable.
            val cornerTags = fu.x_2.q2(
                (p2.consume(LocalStoreConfig) as StoreConfig).productCell().cornerTags
            ) as Iterable<CornerTag>
            for (tag in cornerTags) {
                // No BoxWithConstraints wraps each badge here; renderCornerBadge receives the
                // cornerAlignment modifier directly.
                renderCornerBadge(cornerAlignment(p1, tag.position), tag, state, p2, 576)
            }
            // Keeping the loop in one group stops a changing badge count from shifting the groups
            // composed after it.
            p2.endReplaceableGroup()

            // An out-of-stock product gets only the notify-me label; the quick-action branch and
            // the empty branch are then skipped.
            if (state.isOutOfStock) {
                p2.startReplaceableGroup(737827156)
                val buttonModifier = with(p1) { Modifier.fillMaxWidth(1.0f).align(Alignment.Center) }
                val label = resolveString(R.string.notify_me, p2)
                // Tapping the label runs RefreshSectionAction, which passes the state to
                // listener.onCardDismissed.
                StyledText(
                    buttonModifier, null, 0, 0, label, theme?.notifyButton?.textStyle, null, null,
                    RefreshSectionAction(state, listener), null, false, 0, null, p2, 262144, 6, 6862,
                )
                p2.endReplaceableGroup()
            } else if (options.showQuickAction) {
                // Reached only for in-stock products when options.showQuickAction is true.
                p2.startReplaceableGroup(737827610)
                val rowModifier = with(p1) { Modifier.fillMaxWidth(1.0f).align(Alignment.TopEnd) }
                // Inlined Row layout
                p2.startReplaceableGroup(693286680)
                val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, p2)
                p2.startReplaceableGroup(-1323940314)
                val density = p2.consume(LocalDensity) as Density
                val layoutDirection = p2.consume(LocalLayoutDirection) as LayoutDirection
                val viewConfiguration = p2.consume(LocalViewConfiguration) as ViewConfiguration
                val factory = ComposeUiNode.Constructor
                val materializer = materializerOf(rowModifier)
                if (p2.applier !is Applier<*>) {
                    failInvalidApplier()
                }
                // startReusableNode opens the node slot; whether the node is created or reused
                // below depends on whether the composer is inserting.
                p2.startReusableNode()
                if (p2.inserting) {
                    p2.createNode(factory)
                } else {
                    p2.useNode()
                }
                // Reusing is turned off right after the node is chosen and before its values are
                // set.
                p2.disableReusing()
                setNodeValue(p2, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                setNodeValue(p2, density, ComposeUiNode.SetDensity)
                setNodeValue(p2, layoutDirection, ComposeUiNode.SetLayoutDirection)
                startLayoutContent(
                    0,
                    materializer,
                    applyViewConfiguration(p2, viewConfiguration, ComposeUiNode.SetViewConfiguration, p2),
                    p2,
                    2058660585,
                    -678309503,
                )
                // The weighted spacer fills the free width, so the single quick action ends up at
                // the end of the row.
                LayoutSpacer(with(RowScopeInstance) { Modifier.weight(1.0f, true) }, p2, 0)
                // Keeps only style's bits in 0x380 and ors in 0x8c40; for example, style 0x80
                // gives 0x8cc0.
                CardQuickAction(null, state, listener, 28, theme, p2, style and 0x380 or 0x8c40, 1)
                p2.endReplaceableGroup()
                p2.endReplaceableGroup()
                // endNode sits after two group closes and before three, the reverse of the order
                // in which those groups and the node were opened.
                p2.endNode()
                p2.endReplaceableGroup()
                p2.endReplaceableGroup()
                p2.endReplaceableGroup()
            } else {
                // The product is neither out of stock nor showing a quick action: an empty group
                // with its own key marks this branch.
                p2.startReplaceableGroup(737828059)
                p2.endReplaceableGroup()
            }

            // The label column is drawn whenever showLabels is set, whichever branch ran above.
            if (options.showLabels) {
                // Aligned to the bottom start with no padding, so the labels sit along the box's
                // lower edge.
                val columnModifier = with(p1) { Modifier.fillMaxWidth(1.0f).align(Alignment.BottomStart) }
                // Inlined Column layout
                p2.startReplaceableGroup(-483455358)
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, p2)
                p2.startReplaceableGroup(-1323940314)
                val density = p2.consume(LocalDensity) as Density
                val layoutDirection = p2.consume(LocalLayoutDirection) as LayoutDirection
                val viewConfiguration = p2.consume(LocalViewConfiguration) as ViewConfiguration
                val factory = ComposeUiNode.Constructor
                val materializer = materializerOf(columnModifier)
                if (p2.applier !is Applier<*>) {
                    failInvalidApplier()
                }
                p2.startReusableNode()
                if (p2.inserting) {
                    p2.createNode(factory)
                } else {
                    p2.useNode()
                }
                p2.disableReusing()
                setNodeValue(p2, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                setNodeValue(p2, density, ComposeUiNode.SetDensity)
                setNodeValue(p2, layoutDirection, ComposeUiNode.SetLayoutDirection)
                startLayoutContent(
                    0,
                    materializer,
                    applyViewConfiguration(p2, viewConfiguration, ComposeUiNode.SetViewConfiguration, p2),
                    p2,
                    2058660585,
                    -1163856341,
                )
                // One StyledText per label, using the label's text and style; no click action is
                // passed, so labels only display.
                for (label in state.labels) {
                    StyledText(
                        null, null, 0, 0, label.text, label.style, null, null, null, null, false, 0, null,
                        p2, 262144, 0, 8143,
                    )
                }
                // Closes the label column after the last label; with showLabels off, the column is
                // never built.
                endColumnContent(p2)
            }
        }
    }
}
