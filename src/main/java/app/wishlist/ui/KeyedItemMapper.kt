/*
 * Maps an Int index to the transform of that list element, used for row keys.
 */
package app.wishlist.ui

class KeyedItemMapper(
    private val transform: Function1<Any?, Any>,
    private val items: List<*>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return transform.invoke(items[index])
    }
}
