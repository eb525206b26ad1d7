package app.filter

import app.venn.core.Resettable
import cu.a_2
import products.FilterSettings
import javax.inject.Inject

class FilterState @Inject constructor() : Resettable {
    private val stateSubject = a_2.v(FilterSettings())

    val state = stateSubject

    /**
     * Emits fresh FilterSettings on the same instance instead of replacing it.
     */
    override fun reset() =
        stateSubject.onNext(FilterSettings())
}
