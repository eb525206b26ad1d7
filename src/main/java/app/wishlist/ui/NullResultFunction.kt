/*
 * Returns null for any input, giving every upsell item one shared content type.
 */
package app.wishlist.ui

object NullResultFunction : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
