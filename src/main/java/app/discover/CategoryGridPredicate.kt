/*
 * Lets the grid delegate claim only CategoryGridAdapterModel items.
 */
package app.discover

fun CategoryGridPredicate(item: Any, ignored: List<Any?>, ignoredInt: Int): Boolean {
    return item is CategoryGridAdapterModel
}
