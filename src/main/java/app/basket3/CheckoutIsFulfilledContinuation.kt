package app.basket3

import com.dorravex.presentation.basket.BasketViewModel
import kotlin.coroutines.Continuation

/**
 * Stores the state for a suspended checkoutIsFulfilled call that is resumed later through resume.
 */
class CheckoutIsFulfilledContinuation(
    val viewModel: BasketViewModel,
    val completion: Continuation<*>
) {
    var resultModel: BasketViewModel? = null
    var originModel: BasketViewModel? = null

    var result: Any? = null
    var flags: Int = 0

    // Stores the resumed value, marks the continuation as resumed and re-enters checkoutIsFulfilled.
    fun resume(result: Any?): Any? {
        this.result = result
        // Int.MIN_VALUE sets only the top bit, so any lower flag bits are kept.
        this.flags = this.flags or Int.MIN_VALUE
        return this.viewModel.checkoutIsFulfilled(null, this)
    }
}
