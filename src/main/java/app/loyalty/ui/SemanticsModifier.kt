/*
 * Semantics lambda that passes the receiver together with the state object given at construction
 * to f0_2.a whenever Compose builds semantics.
 */
package app.loyalty.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda
import z2.d0_2
import z2.f0_2

class SemanticsModifier(private val modifierState: d0_2) : Lambda<Unit>(1),
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        f0_2.a(semantics, modifierState)
    }
}
