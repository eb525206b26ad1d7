/*
 * Walks a fixed array in both directions as a read-only list iterator: next reads and then
 * advances index, previous steps back and then reads.
 */
package app.collections

import java.util.NoSuchElementException

internal class ArrayIterator<T>(@JvmField val array: Array<T>, index: Int, size: Int)
    : ReadOnlyListIterator<T>(index, size) {
    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        return array[index++]
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        return array[--index]
    }
}
