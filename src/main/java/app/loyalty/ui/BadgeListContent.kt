/*
 * Composes the loyalty item's children against references taken from listState: an image, details,
 * optional badge text, a button, an optional quantity selector and one row per loyalty badge. Each
 * child's constraint block is remembered and rebuilt only when a reference or barrier it captures
 * reports a change, so unchanged blocks keep their identity. The value listState.b_3 is read
 * before listState.i() and compared once every child is composed. A difference triggers
 * onSelected, which BadgeBoxLambda supplies from a4.e2_2.I0.
 */
package app.loyalty.ui

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import app.cards.ui.CardInteractionListener
import app.compose.endRowLayout
import app.compose.startLayoutContent
import app.layout.setViewConfiguration
import app.loyalty.details.BadgeDetails
import app.loyalty.image.BadgeImage
import app.model.TextWeight
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import app.product3.ProductState
import app.shared.StyledText
import kotlin.jvm.internal.Lambda

class BadgeListContent(
    private val listState: z2.s_2,
    private val onSelected: () -> Unit,
    private val loyalty: ProductState,
    private val colors: CardInteractionListener,
    private val config: ProductCellOptions,
    private val item: ProductCellTheme?,
    private val flags: Int,
    private val parentComposer: Composer
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // The check (i and 11) xor 2 == 0 equals (i and 11) == 2: the first slot reports unchanged
        // and the force bit is clear. For example, i = 2 can skip, but i = 3 cannot.
        if (i and 11 xor 2 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This snapshot is taken before listState.i() so the final comparison can tell whether
            // composing the children altered b_3.
            val old = listState.b_3
            listState.i()
            val refs = listState.h()
            val imageRef = refs.a()
            val detailsRef = refs.b()
            val badgesRef = refs.c()
            // Three successive g() calls supply the badge text, button and quantity references, in
            // that order.
            val badgeTextRef = listState.g()
            val buttonRef = listState.g()
            val quantityRef = listState.g()
            // All three barriers take imageRef as their only input, and the constraint blocks
            // below capture them.
            val detailsBarrier = z2.j_2.d(listState, arrayOf(imageRef))
            val buttonBarrier = z2.j_2.a(listState, arrayOf(imageRef))
            val imageHorizontalBarrier = z2.j_2.b(listState, arrayOf(imageRef))
            val imageModifier = i0.t1_2.g(z2.s_2.f(Modifier, imageRef, ImageConstrainBlock.INSTANCE), 0.3f)
            // Keeps bits 0x380 of flags and sets 0x9040. BadgeDetails below uses the same mask.
            BadgeImage(flags and 0x380 or 0x9040, 0, composer, imageModifier, config, item, loyalty, colors)

            composer.startReplaceableGroup(1618982084)
            // Uses or rather than || so every changed() call runs and records its value on each
            // pass. Short-circuiting would skip recording and shift later slots.
            val detailsInvalid = composer.changed(detailsBarrier) or composer.changed(badgesRef) or
                    composer.changed(imageHorizontalBarrier)
            var detailsConstraints = composer.rememberedValue()
            // The block is rebuilt on first composition or when any captured value changed.
            // Otherwise the stored block is reused.
            if (detailsInvalid || detailsConstraints == Composer.Empty) {
                detailsConstraints = DetailsConstrainBlock(detailsBarrier, badgesRef, imageHorizontalBarrier)
                composer.updateRememberedValue(detailsConstraints)
            }
            composer.endReplaceableGroup()
            val detailsModifier = z2.s_2.f(Modifier, detailsRef, detailsConstraints as (Any?) -> Unit)
            BadgeDetails(flags and 0x380 or 0x9040, 0, composer, detailsModifier, config, item, loyalty, colors)

            val badgeText = loyalty.badgeText
            composer.startReplaceableGroup(1070565074)
            // Badge text is composed only when it is non-null. The enclosing group keeps later
            // slots aligned when the text appears or disappears.
            if (badgeText != null) {
                val textStyle = item?.badgeTextStyle
                composer.startReplaceableGroup(511388516)
                val badgeTextInvalid = composer.changed(detailsRef) or composer.changed(imageHorizontalBarrier)
                var badgeTextConstraints = composer.rememberedValue()
                if (badgeTextInvalid || badgeTextConstraints == Composer.Empty) {
                    badgeTextConstraints = BadgeTextConstrainBlock(detailsRef, imageHorizontalBarrier)
                    composer.updateRememberedValue(badgeTextConstraints)
                }
                composer.endReplaceableGroup()
                StyledText(
                    z2.s_2.f(Modifier, badgeTextRef, badgeTextConstraints as (Any?) -> Unit),
                    null, 2, 1, badgeText, textStyle, null, null, null, null, false, 0, null,
                    composer, 265600, 6, 7106
                )
            }
            composer.endReplaceableGroup()

            // Button constraints depend on buttonBarrier and imageHorizontalBarrier. The button is
            // composed on every pass.
            composer.startReplaceableGroup(511388516)
            val buttonInvalid = composer.changed(buttonBarrier) or composer.changed(imageHorizontalBarrier)
            var buttonConstraints = composer.rememberedValue()
            if (buttonInvalid || buttonConstraints == Composer.Empty) {
                buttonConstraints = ButtonConstrainBlock(buttonBarrier, imageHorizontalBarrier)
                composer.updateRememberedValue(buttonConstraints)
            }
            composer.endReplaceableGroup()
            LoyaltyButton(
                z2.s_2.f(Modifier, buttonRef, buttonConstraints as (Any?) -> Unit),
                loyalty, item, composer, 576, 0
            )

            composer.startReplaceableGroup(1070565868)
            // The quantity selector appears only when the picker is enabled, and its block
            // captures just buttonBarrier.
            if (config.quantityPickerEnabled) {
                composer.startReplaceableGroup(1157296644)
                val quantityInvalid = composer.changed(buttonBarrier)
                var quantityConstraints = composer.rememberedValue()
                if (quantityInvalid || quantityConstraints == Composer.Empty) {
                    quantityConstraints = QuantityConstrainBlock(buttonBarrier)
                    composer.updateRememberedValue(quantityConstraints)
                }
                composer.endReplaceableGroup()
                QuantitySelector(
                    z2.s_2.f(Modifier, quantityRef, quantityConstraints as (Any?) -> Unit),
                    loyalty, colors, item, composer, flags and 0x380 or 0x1040, 0
                )
            }
            composer.endReplaceableGroup()

            // This group is opened and closed on parentComposer, while the rows inside use
            // composer. The start and end calls must stay on the same composer.
            parentComposer.startReplaceableGroup(1260930014)
            // Every badge row shares badgesRef and a constraint block remembered from
            // detailsBarrier.
            for (badge in loyalty.loyaltyBadges) {
                composer.startReplaceableGroup(1157296644)
                val rowInvalid = composer.changed(detailsBarrier)
                var rowConstraints = composer.rememberedValue()
                if (rowInvalid || rowConstraints == Composer.Empty) {
                    rowConstraints = BadgeRowConstrainBlock(detailsBarrier)
                    composer.updateRememberedValue(rowConstraints)
                }
                composer.endReplaceableGroup()
                val rowModifier = z2.s_2.f(Modifier, badgesRef, rowConstraints as (Any?) -> Unit)

                // Row layout node for a single badge
                composer.startReplaceableGroup(693286680)
                val measurePolicy = i0.l1_2.a(i0.e_2.a, g1.a_2.a_3.j, composer)
                composer.startReplaceableGroup(-1323940314)
                val density = composer.consume(LocalDensity)
                val layoutDirection = composer.consume(LocalLayoutDirection)
                val viewConfiguration = composer.consume(LocalViewConfiguration)
                val constructor = ComposeUiNode.Constructor
                val materialized = z1.r_2.b(rowModifier)
                if (composer.applier !is Applier<*>) {
                    sg.t_2.u()
                }
                composer.startReusableNode()
                // A new node is created while inserting. On recomposition the existing node at
                // this slot is reused.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                // Measure policy, density, layout direction and view configuration are handed to
                // the node before its content is composed.
                ca.e_2.s(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                ca.e_2.s(composer, density, ComposeUiNode.SetDensity)
                ca.e_2.s(composer, layoutDirection, ComposeUiNode.SetLayoutDirection)
                startLayoutContent(
                    0,
                    materialized,
                    setViewConfiguration(composer, viewConfiguration, ComposeUiNode.SetViewConfiguration, composer),
                    composer,
                    2058660585,
                    -678309503
                )
                val content = badge.content
                // A badge without content still gets a row, with empty text and a null style,
                // because the safe-call skips copy.
                val text = content?.text ?: ""
                val styledContent = badge.content
                // Bold is forced onto the badge's own style. The other fields of content are
                // copied unchanged.
                val badgeStyle = styledContent?.copy(weight = TextWeight.BOLD)
                StyledText(
                    null, null, 0, 0, text, badgeStyle, null, null, null, null, false, 0, null,
                    composer, 262144, 6, 7119
                )
                // Closes the row started for this badge before the next iteration.
                endRowLayout(composer)
            }
            parentComposer.endReplaceableGroup()

            // Helpers changed during composition: request a new measure pass
            if (listState.b_3 != old) {
                onSelected()
            }
        }
    }
}
