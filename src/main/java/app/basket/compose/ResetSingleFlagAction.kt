/*
 * Same effect as ResetFlagAction; SingleFlagContent remembers this one and passes it with the
 * decline content.
 */
package app.basket.compose

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ResetSingleFlagAction(
    @JvmField val flag: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        flag.value = false
    }
}
