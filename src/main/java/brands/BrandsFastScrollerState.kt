/*
 * Carries the list of letter strings used by a fast scroller.
 */
package brands

data class BrandsFastScrollerState(val letters: List<String>)
