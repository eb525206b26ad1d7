/*
 * Indexes items at the position, throwing when out of range, then returns null.
 */
package app.pdp.ui

class StoryItemKeyLambda(private val items: List<Any>) : (index: Int) -> Any? {
    override fun invoke(position: Int): Any? {
        items[position]
        return null
    }
}
