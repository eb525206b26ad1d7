/*
 * Packages a presenter dismissal of one fixed key as a no-argument callback.
 */
package app.discover2

import app.crypto.ShopView

internal class ShopCardDismissAction(private val presenter: ShopView, private val key: String) :
    Function0<Unit> {
    override fun invoke() {
        presenter.dismiss(key)
    }
}
