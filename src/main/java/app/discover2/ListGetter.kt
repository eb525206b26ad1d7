/*
 * Maps an index to null after reading that list entry.
 */
package app.discover2

class ListGetter(val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
