package app.basket5

import io.reactivex.subjects.PublishSubject

/**
 * Cache of the checkout summaries on their way to the review screen.
 */
class BasketCache {
    /**
     * Iteration follows insertion order; each summary is kept under its flow id.
     */
    internal var entries = LinkedHashMap<String, CheckoutData>()
    internal var updates = PublishSubject.create<String>()
}
