/*
 * Passes a remembered ResetSingleFlagAction over flag, together with
 * DialogComposables.declineButton, to q0.s_2.a, so invoking that action sets flag to false.
 */
package app.basket.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class SingleFlagContent(changedFlags: Int, @JvmField val flag: MutableState<Boolean>) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xB) != 2 || !composer.skipping) {
            val flag = flag
            composer.startReplaceableGroup(1157296644)
            // The action is recreated only when composer.changed reports a new flag object or
            // nothing is remembered yet. A change in the flag's value keeps the same object, so it
            // does not rebuild the action.
            val cond = composer.changed(flag)
            var expression = composer.rememberedValue()
            if (cond || expression == Composer.Empty) {
                expression = ResetSingleFlagAction(flag = flag)
                composer.updateRememberedValue(expression)
            }
            composer.endReplaceableGroup()
            q0.s_2.a(
                expression as Function0<Unit>, null, false, null, null,
                null, null, null, null, DialogComposables.declineButton, composer,
                805306368, 510
            )
        } else composer.skipToGroupEnd()
    }
}
