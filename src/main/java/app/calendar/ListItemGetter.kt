package app.calendar

/**
 * index must be within items, or get throws IndexOutOfBoundsException. Always returns null.
 */
class ListItemGetter(val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Resolves the item at the index; no value is derived from it
        items.get(index)
        return null
    }
}
