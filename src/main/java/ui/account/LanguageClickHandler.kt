/*
 * Logs a language click, then has the host's router show the basket.
 */
package ui.account

import logging.Logger

class LanguageClickHandler(
    private val host: AccountFragmentV2
) : () -> Unit {
    override operator fun invoke() {
        Logger.log("Clicked language")
        host.getRouter().showBasket()
    }
}
