/*
 * Wraps a row of DiscoverMoreItem values as a function taking an index.
 */
package app.discover2

class RowItemAccessor(discoverRow: List<DiscoverMoreItem>) : (Int) -> Any? {
    val item = discoverRow

    override fun invoke(rowIndex: Int): Any? {
        val rowItem = item.get(rowIndex)
        return null
    }
}
