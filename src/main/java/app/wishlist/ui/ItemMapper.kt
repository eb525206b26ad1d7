/*
 * Maps an index, given as any Number, to the transform of that list element.
 */
package app.wishlist.ui

class ItemMapper(
    private val transform: Function1<Any?, Any?>,
    private val items: List<*>,
) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        val intValue = (index as Number).toInt()
        return transform.invoke(items[intValue])
    }
}
