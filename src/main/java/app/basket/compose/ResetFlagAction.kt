/*
 * Zero-argument action that sets the captured Boolean state to false; calling it again leaves it
 * false.
 */
package app.basket.compose

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ResetFlagAction(
    @JvmField val flag: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        flag.value = false
    }

}
