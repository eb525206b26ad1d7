package products

/**
 * A page is keyed by either a page number or a cursor string.
 */
sealed class PageKey {
    data class Number(val value: Int) : PageKey()
    data class Cursor (var value: String) : PageKey()
}
