package com.dorravex.ui.storepickup

import android.net.Uri
import androidx.lifecycle.Observer
import app.checkout.CheckoutAction
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.common.widget.showOkDialog

/**
 * The pickup screen's handler of the basket's checkout events: the pickup checkout's page opens with
 * the stored "key~value" parameters appended, and a failed checkout shows the checkout error.
 */
class BasketStateObserver(private val fragment: StorePickupFragment) : Observer<CheckoutAction> {
    override fun onChanged(value: CheckoutAction) {
        when (value) {
            is CheckoutAction.ToWebCheckout -> {
                val builder = Uri.parse(value.url).buildUpon()
                // Only entries of exactly two parts are appended, as on the basket screen.
                fragment.pageLinker.pendingIds.map { it.split("~") }.filter { it.size == 2 }
                    .forEach { builder.appendQueryParameter(it[0], it[1]) }
                fragment.router.openStore(builder.toString())
            }
            is CheckoutAction.ToProduct -> fragment.router.showOption(value.productId, false)
            CheckoutAction.Load -> fragment.showOkDialog(R.string.checkout_error_title, R.string.basket_checkout_error_occurred)
            CheckoutAction.Pay -> fragment.showOkDialog(R.string.checkout_error_title, R.string.checkout_error_occurred)
            else -> Unit
        }
    }
}
