/*
 * Handles the payment SDK's Google Pay tokenisation results for the checkout activity. On success
 * it takes the current basket items once and hands them, together with the token, shipping
 * address, billing name, email and basket total, to TokenCheckoutFunction. When that checkout
 * completes, it logs the purchase, clears the basket and shows a success dialog. Tokenisation
 * failures, network errors and checkout errors each end in the activity's error dialog. The
 * checkout subscription is added to the activity's createDestroyDisposable.
 */
package app.basket5

import com.garvatro.android_sdk.CheckoutAPIClient
import com.garvatro.android_sdk.Response.GooglePayTokenisationFail
import com.garvatro.android_sdk.Response.GooglePayTokenisationResponse
import com.garvatro.android_sdk.network.NetworkError
import com.dorravex.android.ui.basket.GooglePayCheckoutActivity
import androidx.appcompat.app.AlertDialog
import app.checkout2.TokenCheckoutFunction
import app.rx.applySchedulers
import co.tapcart.app.id_QaPyGxehK5.R
import io.reactivex.Observable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxkotlin.addTo
import logging.Logger

class GooglePayTokenCallback(private val activity: GooglePayCheckoutActivity) : CheckoutAPIClient.OnGooglePayTokenGenerated {
    override fun onTokenGenerated(response: GooglePayTokenisationResponse) {
        Logger.e("Checkout token generated successfully, sending to server")
        val token = response.token
        // Values are read from the activity when the token arrives and captured for the checkout
        // chain.
        val primer = activity.checkoutService
        val flowData = activity.flowData
        val shippingAddress = flowData.shippingAddress
        val billingFirstName = flowData.firstName
        val billingLastName = flowData.lastName
        val billingEmail = flowData.email
        val basketTotal = activity.basketTotal
        // firstOrError keeps only the first basket-items emission and signals an error if the
        // stream completes without one.
        Observable.fromPublisher(primer.basketService.observeBasketItems().toFlowable(BackpressureStrategy.LATEST))
            .firstOrError()
            .flatMap(
                TokenCheckoutFunction(
                    primer,
                    shippingAddress,
                    billingFirstName,
                    billingLastName,
                    billingEmail,
                    token,
                    basketTotal,
                ),
            )
            .applySchedulers()
            .subscribe(
                {
                    // The purchase is logged before the basket is cleared, as the log reads the
                    // basket's lines.
                    activity.cardSelectionCallback.logPurchase(activity.addressFormatter.getBasketItems(), basketTotal,
                        activity.shippingHelper.info.currencyCode)
                    activity.addressFormatter.clearBasket()
                    // The message shows the same basketTotal that was sent to checkout, formatted
                    // as a price.
                    AlertDialog.Builder(activity)
                        .setTitle(R.string.google_pay_success_dialog_title)
                        .setMessage(activity.getString(R.string.google_pay_success_dialog_message, activity.priceFormatter.formatPrice(basketTotal)))
                        .setPositiveButton(android.R.string.ok) { dialog, _ ->
                            dialog.dismiss()
                            // The activity closes only after the user taps OK.
                            activity.finish()
                        }
                        .show()
                },
                {
                    Logger.error(it)
                    // Throwables that aren't Exceptions are wrapped in a RuntimeException before
                    // they reach the error dialog.
                    activity.showErrorDialog(it as? Exception ?: RuntimeException(it))
                },
            )
            .addTo(activity.createDestroyDisposable)
    }

    override fun onError(error: GooglePayTokenisationFail) {
        // Packs the SDK's error codes, error type and request id into the message.
        val exception = RuntimeException(
            "GooglePayTokenisationFail - codes: ${error.errorCodes}, type: ${error.errorType}, request id: ${error.requestId}",
        )
        activity.showErrorDialog(exception)
    }

    override fun onNetworkError(networkError: NetworkError) {
        activity.showErrorDialog(networkError)
    }
}
