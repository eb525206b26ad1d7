/*
 * Passes a remembered ShowAndHideFlagsAction and DialogComposables.acceptButton to q0.s_2.a, so
 * invoking that action clears firstFlag and then sets secondFlag.
 */
package app.basket.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class DismissButtonContent(
    @JvmField val firstFlag: MutableState<Boolean>,
    @JvmField val secondFlag: MutableState<Boolean>,
    changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xB) != 2 || !composer.skipping) {
            val firstFlag = firstFlag
            val secondFlag = secondFlag
            composer.startReplaceableGroup(511388516)
            // The action is rebuilt only when composer.changed reports a new object for either
            // flag, or nothing is stored yet. Otherwise the same instance is passed again.
            val cond = composer.changed(firstFlag) or composer.changed(secondFlag)
            var expression = composer.rememberedValue()
            if (cond || expression == Composer.Empty) {
                // Argument order decides the effect: firstFlag is cleared and secondFlag is set,
                // so values (true, false) become (false, true).
                expression = ShowAndHideFlagsAction(firstFlag, secondFlag)
                composer.updateRememberedValue(expression)
            }
            composer.endReplaceableGroup()
            q0.s_2.a(
                expression as Function0<Unit>, null, false, null, null, null,
                null, null, null, DialogComposables.acceptButton, composer, 805306368, 510
            )
        } else composer.skipToGroupEnd()
    }
}
