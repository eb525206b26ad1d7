/*
 * Holds the current FilterSettings in a BehaviorSubject that starts at defaults, replays the
 * latest value to new subscribers, and returns to defaults on reset.
 */
package app.filter

import app.venn.core.Resettable
import products.FilterSettings
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

class FilterState @Inject constructor() : Resettable {
    private val stateSubject = BehaviorSubject.createDefault(FilterSettings())

    /**
     * Exposes the subject itself, so holders can also push values.
     */
    val state = stateSubject

    fun setFilter(settings: FilterSettings) = stateSubject.onNext(settings)

    override fun reset() =
        stateSubject.onNext(FilterSettings())
}
