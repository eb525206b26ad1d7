/*
 * Logs a store location click, then has the host's router show the basket.
 */
package ui.account

import logging.Logger

class StoreLocationClickHandler(
    private val host: AccountFragmentV2
) : () -> Unit {
    override operator fun invoke() {
        Logger.log("Clicked store location")
        host.getRouter().showBasket()
    }
}
