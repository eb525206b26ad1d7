/*
 * Callback that clears the router's loading state whenever invoked.
 */
package app.discover2

import app.crypto.ShopView

class RouterHideAction(private val router: ShopView) : () -> Unit {
    override fun invoke() {
        router.setLoading(false)
    }
}
