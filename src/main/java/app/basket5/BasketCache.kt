package app.basket5

/**
 * Cache of basket line items.
 */
class BasketCache {
    /**
     * Iteration follows insertion order; keys pair a String with an optional String.
     */
    internal var entries = LinkedHashMap<Pair<String, String?>, BasketLineItem>()
    internal var updates = dk.b<String>()
}
