/*
 * Declares one callback that receives a BasketStore value as an event.
 */
package app.pdp.ui

import app.venn.core.BasketStore

interface PdpEventListener {
    fun onEvent(event: BasketStore)
}
