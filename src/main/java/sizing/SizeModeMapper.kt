package sizing

/**
 * The cell width modes of the blog list. Directions are numbered from 1 (1 wraps the content, 2
 * matches the list's width); the index picks the cell layout in that order.
 */
object SizeModeMapper {
    fun indexOf(direction: Int): Int = direction - 1
}
