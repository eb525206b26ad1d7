/*
 * Holds free gift items keyed by string, iterated in insertion order.
 */
package app.basket5

class LinkedItemMap {
    val items = LinkedHashMap<String, FreeGiftItem>()
}
