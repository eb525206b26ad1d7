/*
 * Combines message, update and analytics listener contracts with basket operations: update a
 * total, clear, show a message or dialog, refresh.
 */
package app.basket.actions

import app.basket4.BasketMessageListener
import app.checkout2.BasketUpdateListener
import analytics.AnalyticsTracker
import java.math.BigDecimal
import java.util.HashMap

interface BasketActions : BasketMessageListener, BasketUpdateListener, AnalyticsTracker {
    fun updateTotal(id: String, total: BigDecimal)
    fun clear()
    fun showMessage(productId: String?, productHandle: String?)
    fun showDialog(id: String, context: HashMap<String, *>)
    fun refresh()
}

/**
 * Each call passes a new empty context map.
 */
fun BasketActions.showDialog(id: String) = showDialog(id, HashMap<String, Any>())
