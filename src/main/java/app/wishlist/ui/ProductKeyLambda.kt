package app.wishlist.ui

import app.product3.ProductState

object ProductKeyLambda : Function1<ProductState, String> {

	override fun invoke(it: ProductState): String {
		// A product's key is its id, so distinct products never share a key.
		return it.id
	}
}
