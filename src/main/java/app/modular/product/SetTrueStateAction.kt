/*
 * Zero-argument action setting a Compose boolean state to true; repeat calls leave it true.
 */
package app.modular.product

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class SetTrueStateAction(
    private val stateHolder: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        stateHolder.value = true
    }
}
