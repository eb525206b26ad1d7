/*
 * Effects of the filters screen; Dismissed is the only one declared.
 */
package app.filters6

internal sealed class FiltersScreenEffect {
    object Dismissed : FiltersScreenEffect()
}
