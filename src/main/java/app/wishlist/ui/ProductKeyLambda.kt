package app.wishlist.ui

import app.product3.ProductState

object ProductKeyLambda : Function1<ProductState, Int> {

	override fun invoke(it: ProductState): Int {
		// Equal hash codes give equal keys, so distinct products can also share a key.
		return it.hashCode()
	}
}
