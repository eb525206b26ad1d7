/*
 * Looks up the item at an index and returns it after passing it through the mapper. An index out
 * of range throws.
 */
package app.ui.widget

class ListItemMapper(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
