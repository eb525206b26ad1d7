/*
 * Maps an index to itemContent applied to that item; out-of-range indexes throw.
 */
package app.discover2

class IndexedItemMapper2(items: List<Any?>, itemContent: NullLambda) : Function1<Int, Any?> {
    val itemContent: (Any?) -> Any? = itemContent
    val items: List<Any?> = items

    override fun invoke(index: Int): Any? {
        return itemContent(items[index])
    }
}
