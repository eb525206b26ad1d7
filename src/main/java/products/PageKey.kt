/*
 * Identifies a page either by its number or by a string cursor.
 */
package products

sealed class PageKey {
    data class NumberPageKey(val value: Int) : PageKey()
    data class CursorPageKey (var value: String) : PageKey()
}
