/*
 * Pairs a subscription with its product state, which may be null.
 */
package app.hilt.base

import app.product3.ProductState
import app.subscription.Subscription2

data class PackedSubscription(
    val subscription: Subscription2,
    val product: ProductState?,
)
