/*
 * Immutable value holding an optional color string, a title and a click callback; equality
 * compares the callback by reference.
 */
package app.discover2

data class DiscoverMoreItem(
    val color: String?,
    val title: String,
    val onClick: () -> Unit
)
