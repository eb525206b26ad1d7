/*
 * Composes a badge cell inside a box scope. After the dirty check it builds a modifier, remembers
 * three objects and passes them to a4.e2_2.I0. That call returns a pair: the first element
 * measures the layout emitted by z1.r_2.a, and the second is the callback that BadgeListContent
 * runs when its helpers change. The content gets the same remembered scope instance, so layout and
 * content share it across recompositions. A q0.n0_2.a call follows the layout in the same box
 * scope.
 */
package app.loyalty.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.cards.ui.CardInteractionListener
import app.storeinfo.ProductCellOptions
import plp.ProductCellTheme
import app.product3.ProductState
import kotlin.jvm.internal.Lambda

class BadgeBoxLambda(
    private val modifier: Modifier,
    private val loyalty: ProductState,
    private val colors: CardInteractionListener,
    private val config: ProductCellOptions,
    private val item: ProductCellTheme?,
    private val flags: Int
) : Lambda<Unit>(3), Function3<i0.q_2, Composer, Int, Unit> {

    override fun invoke(boxScope: i0.q_2, composer: Composer, i: Int) {
        // Bits 1–3 hold the state of boxScope. If the caller left them empty, 4 marks it changed
        // and 2 unchanged. For example, i = 16 with boxScope unchanged gives dirty = 18.
        val dirty = if (i and 14 == 0) i or (if (composer.changed(boxScope)) 4 else 2) else i
        // Mask 91 keeps the force bit and the changed bits of the first two slots. Only 18 (both
        // unchanged, no force) allows a skip, so dirty = 18 can skip while dirty = 2 still
        // recomposes.
        if (dirty and 91 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val boxModifier = je.a_2.V(
                i0.t1_2.i(boxScope.d(i0.t1_2.p(modifier, boxScope.a()), g1.a_2.a_3.f), 150f),
                0f,
                8,
                1
            )
            composer.startReplaceableGroup(-270267587)
            composer.startReplaceableGroup(-3687241)
            // Composer.Empty means this slot is being filled for the first time, so each object is
            // created once and the stored instance is reused afterwards. The three groups must
            // keep this order for their slots to line up.
            var rememberedMeasurer = composer.rememberedValue()
            val empty = Composer.Empty
            if (rememberedMeasurer == empty) {
                rememberedMeasurer = z2.d0_2()
                composer.updateRememberedValue(rememberedMeasurer)
            }
            composer.endReplaceableGroup()
            val measurer = rememberedMeasurer as z2.d0_2
            composer.startReplaceableGroup(-3687241)
            var rememberedScope = composer.rememberedValue()
            if (rememberedScope == empty) {
                rememberedScope = z2.s_2()
                composer.updateRememberedValue(rememberedScope)
            }
            composer.endReplaceableGroup()
            val constraintScope = rememberedScope as z2.s_2
            composer.startReplaceableGroup(-3687241)
            var rememberedRemeasure = composer.rememberedValue()
            if (rememberedRemeasure == empty) {
                rememberedRemeasure = v6.t_2.C(false)
                composer.updateRememberedValue(rememberedRemeasure)
            }
            composer.endReplaceableGroup()
            val measurePolicyAndUpdate = a4.e2_2.I0(
                constraintScope,
                rememberedRemeasure as MutableState<Boolean>,
                measurer,
                composer
            )
            val measurePolicy = measurePolicyAndUpdate.first
            val onHelpersChanged = measurePolicyAndUpdate.second
            z1.r_2.a(
                v6.t_2.K(boxModifier, false, MeasurerSemanticsBlock(measurer)),
                a9.b.y(
                    composer,
                    -819894182,
                    BadgeListContent(constraintScope, onHelpersChanged, loyalty, colors, config, item, flags, composer)
                ),
                measurePolicy,
                composer,
                48,
                0
            )
            composer.endReplaceableGroup()
            q0.n0_2.a(
                boxScope.d(i0.t1_2.g(Modifier, 1.0f), g1.a_2.a_3.b),
                l1.t_2.b,
                0f,
                0f,
                composer,
                48,
                12
            )
        }
    }
}
