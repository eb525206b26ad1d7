/*
 * Defers a callback, handing it the same captured variation state on every invocation.
 */
package app.modular.product

import app.product3.ProductVariationState
import kotlin.jvm.internal.Lambda

class ValueActionRunner(private val callback: Function1<ProductVariationState, Unit>, private val value: ProductVariationState) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        callback.invoke(value)
    }
}
