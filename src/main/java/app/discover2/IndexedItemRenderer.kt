/*
 * Function object that binds a list, so calling it with an index returns renderer(index,
 * items[index]).
 */
package app.discover2

class IndexedItemRenderer(
    private val  renderer: (Int, Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    /**
     * An index outside 0 until items.size throws from the list lookup before the renderer runs.
     */
    override operator fun invoke(i: Int): Any = renderer(i, items[i])
}
