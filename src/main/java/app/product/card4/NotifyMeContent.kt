/*
 * Builds the body of a product card inside a box. It draws the remote product image at a size
 * taken from the box's maximum width and adds one badge box for each corner tag in the store
 * config. It then adds at most one of two things: a centered notify-me label for out-of-stock
 * products, or a top-end row of quick actions. An optional label column at the top start comes
 * last. The BoxWithConstraintsScope p1 gives the width and the align modifiers, and every group
 * and node call goes through the Composer p2 in matched start and end pairs.
 */
package app.product.card4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.dp
import app.cards.ui.CardInteractionListener
import app.product3.ProductState
import app.storeinfo.CornerTag
import app.storeinfo.ProductCellOptions
import cardparts.CardQuickActions
import co.tapcart.app.storefront.R
import components.LocalStoreConfig
import components.RemoteImage
import components.StyledText
import lambda.trackedLambda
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

/** Product image with corner badges, a notify-me button or quick actions, and labels. */
@OptIn(InternalComposeApi::class)
public class NotifyMeContent(
    private val style: Int,
    private val options: ProductCellOptions,
    private val theme: ProductCellTheme?,
    private val state: ProductState,
    private val listener: CardInteractionListener,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    /**
     * p3 holds the caller's change flags; dirty adds this call's own check of p1 to them before
     * deciding whether the body can be skipped.
     */
    public override fun invoke(p1: BoxWithConstraintsScope, p2: Composer, p3: Int) {
        var dirty = p3
        // When the caller left the p1 bits (mask 0xe) empty, the composer compares p1 itself and
        // adds 4 if it changed or 2 if not.
        if ((p3 and 0xe) == 0) {
            dirty = dirty or if (p2.changed(p1)) 4 else 2
        }
        // Skipping needs the masked bits to equal exactly 18 while the composer is skipping. With
        // p3 = 16 and p1 unchanged, dirty = 18 and the body is skipped. With p3 = 0, dirty = 2 and
        // the body always runs.
        if ((dirty and 0x5b) == 18 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Height scales with width: a 160.dp box with heightMultiplier 1.25 gives a 160 by 200
            // dp image, and a null theme gives a square.
            val imageModifier = Modifier
                .width(p1.maxWidth)
                .height(p1.maxWidth * (theme?.heightMultiplier ?: 1.0f))
            // Only a scale of 2 selects Crop; any other value selects Fit, including the 0 used
            // when theme or its image is null.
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

            // One badge box per configured corner tag
            p2.startReplaceableGroup(-2014911270)
            // Corner tags come from the StoreConfig composition local and pass through fu.x_2.q2.
            // The result is cast to Iterable<CornerTag>, so a result that is not an Iterable
            // throws ClassCastException.
            val cornerTags = fu.x_2.q2(
                (p2.consume(LocalStoreConfig) as StoreConfig).productCell().cornerTags
            ) as Iterable<CornerTag>
            for (tag in cornerTags) {
                // Each tag gets its own BoxWithConstraints, placed by cornerAlignment from the
                // tag's position, with SectionItemLambda drawing the badge inside it. An empty tag
                // list leaves the group empty.
                BoxWithConstraints(
                    cornerAlignment(p1, tag.position),
                    null,
                    false,
                    trackedLambda(p2, 960752967, SectionItemLambda(tag, state)),
                    p2,
                    3072,
                    6,
                )
            }
            // Closing the group after the loop keeps a changing number of badge boxes inside one
            // group, so the groups composed after it keep stable positions.
            p2.endReplaceableGroup()

            // Out of stock takes priority over quick actions. The three branches exclude each
            // other, and each opens a group under its own key, so switching branches replaces the
            // old content.
            if (state.isOutOfStock) {
                p2.startReplaceableGroup(-2014911048)
                // align is a member of the BoxWithConstraintsScope, which is why this modifier is
                // built inside with(p1).
                val buttonModifier = with(p1) { Modifier.fillMaxWidth(1.0f).align(Alignment.Center) }
                val label = resolveString(R.string.notify_me, p2)
                // Tapping runs OpenSectionAction, which reports the state to
                // listener.onCardDismissed. The theme's notify-button text style is used when
                // present; otherwise null is passed.
                StyledText(
                    buttonModifier, null, 0, 0, label, theme?.notifyButton?.textStyle, null, null,
                    OpenSectionAction(state, listener), null, false, 0, null, p2, 262144, 6, 6862,
                )
                p2.endReplaceableGroup()
            } else if (options.showQuickActions) {
                // Reached only for in-stock products when showQuickActions is set; the row spans
                // the full width at the box's top end.
                p2.startReplaceableGroup(-2014910592)
                val rowModifier = with(p1) { Modifier.fillMaxWidth(1.0f).align(Alignment.TopEnd) }
                // Inlined Row layout
                p2.startReplaceableGroup(693286680)
                // Children are laid out from the start and aligned to the top, so the weighted
                // spacer below pushes the quick actions to the end of the row.
                val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, p2)
                p2.startReplaceableGroup(-1323940314)
                // Density, layout direction and view configuration are read before the node is
                // started, then written into it below.
                val density = p2.consume(LocalDensity) as Density
                val layoutDirection = p2.consume(LocalLayoutDirection) as LayoutDirection
                val viewConfiguration = p2.consume(LocalViewConfiguration) as ViewConfiguration
                val factory = ComposeUiNode.Constructor
                val materializer = materializerOf(rowModifier)
                // The applier check runs before startReusableNode, so no node is begun when the
                // applier is not an Applier.
                if (p2.applier !is Applier<*>) {
                    failInvalidApplier()
                }
                p2.startReusableNode()
                // On a first composition the node is created with ComposeUiNode.Constructor; on
                // recomposition the existing node is used.
                if (p2.inserting) {
                    p2.createNode(factory)
                } else {
                    p2.useNode()
                }
                p2.disableReusing()
                // The measure policy, density and layout direction are set in this order on every
                // pass, for new nodes and reused ones alike.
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
                // Weight 1 with fill set to true makes the spacer take all the width the quick
                // actions leave free.
                LayoutSpacer(with(RowScopeInstance) { Modifier.weight(1.0f, true) }, p2, 0)
                // Only style's bits in 0x380 are forwarded, combined with the fixed flags 0x40040;
                // for example, style 0x3FF gives 0x403C0.
                CardQuickActions(null, state, listener, false, 0, theme, p2, style and 0x380 or 0x40040, 25)
                // The two closes before endNode end the groups opened after startReusableNode. The
                // three closes after it end the row groups and the branch group, mirroring the
                // opens above in reverse order.
                p2.endReplaceableGroup()
                p2.endReplaceableGroup()
                p2.endNode()
                p2.endReplaceableGroup()
                p2.endReplaceableGroup()
                p2.endReplaceableGroup()
            } else {
                // The empty branch still opens and closes a group under its own key, so each
                // branch has a distinct group.
                p2.startReplaceableGroup(-2014910175)
                p2.endReplaceableGroup()
            }

            // Labels do not depend on the branch above; they are drawn whenever showLabels is set,
            // even for products that are out of stock.
            if (options.showLabels) {
                // padding is applied after align, so the 8.dp top offset falls inside the aligned,
                // full-width column.
                val columnModifier = with(p1) {
                    Modifier.fillMaxWidth(1.0f).align(Alignment.TopStart)
                }.padding(top = 8.dp)
                // Inlined Column layout
                p2.startReplaceableGroup(-483455358)
                // Labels stack from the top of the column and are aligned to its start.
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
                // Each label becomes one StyledText with its own text and style, in list order; an
                // empty list leaves the column empty.
                for (label in state.labels) {
                    StyledText(
                        null, null, 0, 0, label.text, label.style, null, null, null, null, false, 0, null,
                        p2, 262144, 6, 7119,
                    )
                }
                // Called after the last label so that every label is emitted inside the column
                // node; with showLabels off, no column node exists at all.
                endColumnContent(p2)
            }
        }
    }
}
