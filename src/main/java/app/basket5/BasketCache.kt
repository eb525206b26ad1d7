package app.basket5

/**
 * Cache of basket line items.
 */
class BasketCache {
    /**
     * Iteration follows insertion order; keys are the checkout flow ids.
     */
    @JvmField internal var entries = LinkedHashMap<String, CheckoutData>()
    @JvmField internal var updates = com.jakewharton.rxrelay2.BehaviorRelay.create<String>()

    /** The details of each checkout flow as it completes, for the checkout form to keep. */
    fun getLatestCheckoutData(): io.reactivex.Observable<CheckoutData> = updates.map { entries.getValue(it) }
}
