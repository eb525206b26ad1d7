/*
 * Gives persistent lists shared behaviour built on a few operations that subclasses supply:
 * membership goes through indexOf, removal through removeAt or removeWhere, bulk adds through a
 * builder, and iteration through listIterator(index) starting at position 0. Sublists are views
 * over this list.
 */
package app.collections

import basecollections.AbstractImmutableCollection
import persistent.PersistentList
import persistent.PersistentLists

internal abstract class ImmutableList<E> : AbstractImmutableCollection<E>(), PersistentList<E> {
    final override fun listIterator(): ListIterator<E> {
        return listIterator(0)
    }

    final override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        return PersistentLists.PersistentSubList(this, fromIndex, toIndex)
    }

    override fun addAll(elements: Collection<E>): PersistentList<E> {
        return builder().apply { addAll(elements) }.build()
    }

    final override fun remove(element: E): PersistentList<E> {
        val index = indexOf(element)
        // An element that is absent returns this list unchanged, and only the first match is
        // removed.
        return if (index != -1) removeAt(index) else this
    }

    final override fun removeAll(elements: Collection<E>): PersistentList<E> {
        return removeWhere { it in elements }
    }

    final override fun contains(element: E): Boolean {
        return indexOf(element) != -1
    }

    final override fun containsAll(elements: Collection<E>): Boolean {
        // An empty collection of elements gives true.
        return elements.all { contains(it) }
    }

    final override fun iterator(): Iterator<E> {
        return listIterator(0)
    }
}
