/*
 * Keeps the cursor state for list iterators: index is the next position and size bounds forward
 * movement, while subclasses move index.
 */
package app.collections

internal abstract class ReadOnlyListIterator<out E>(@JvmField var index: Int, @JvmField var size: Int) : ListIterator<E> {
    final override fun hasNext(): Boolean = index < size

    final override fun hasPrevious(): Boolean = index > 0

    final override fun nextIndex(): Int = index

    final override fun previousIndex(): Int = index - 1
}
