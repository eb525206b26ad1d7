/*
 * Matches only DiscoverMoreAdapterModel items; the list and position arguments are ignored.
 */
package app.discover

val CategoryGridItemMatcher: (Any?, List<Any?>, Int) -> Boolean = { item, _, _ ->
    item is DiscoverMoreAdapterModel
}
