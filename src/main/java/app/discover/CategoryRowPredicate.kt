/*
 * Lets the row delegate claim only CategoryAdapterModel items.
 */
package app.discover

fun CategoryRowPredicate(item: Any, ignored: List<Any>, ignored2: Int): Boolean = item is CategoryAdapterModel
