package app.modular.product

import app.modifier.ModifierState
import app.modifier.SemanticsModifiers
import app.semantics.SemanticsScope

/**
 * Semantics block that applies [state] to its receiver.
 */
class ModifierSemanticsLambda(
    private val state: ModifierState
) : Function1<SemanticsScope, Unit> {

    /**
     * As a Function1, this object can be passed wherever a SemanticsScope block is expected.
     */
    override fun invoke(semantics: SemanticsScope) {
        SemanticsModifiers.applyState(semantics, state)
    }
}
