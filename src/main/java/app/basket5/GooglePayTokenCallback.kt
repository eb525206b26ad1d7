package app.basket5

import com.garvatro.android_sdk.CheckoutAPIClient
import com.garvatro.android_sdk.Response.GooglePayTokenisationFail
import com.garvatro.android_sdk.Response.GooglePayTokenisationResponse
import com.garvatro.android_sdk.network.NetworkError
import com.dorravex.android.ui.basket.GooglePayCheckoutActivity
import app.checkout2.TokenCheckoutFunction
import app.callbacks2.LambdaAdapter
import app.dispatch2.ValueHolder
import app.rx.applySchedulers
import disposables.addTo
import logging.Logger

class GooglePayTokenCallback(private val activity: GooglePayCheckoutActivity) : CheckoutAPIClient.OnGooglePayTokenGenerated {
    override fun onTokenGenerated(response: GooglePayTokenisationResponse) {
        Logger.e("Checkout token generated successfully, sending to server")
        val token = response.token
        val primer = activity.checkoutService
        val flowData = activity.flowData
        val shippingAddress = flowData.shippingAddress
        val billingFirstName = flowData.firstName
        val billingLastName = flowData.lastName
        val billingEmail = flowData.email
        val basketTotal = activity.totalCost
        // firstOrError takes one basket snapshot and errors if the stream completes empty; the
        // subscription is disposed with the activity's disposables.
        primer.basketService.observeBasketItems()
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
                LambdaAdapter(activity, 20),
                ValueHolder(24),
            )
            .addTo(activity.disposables)
    }

    override fun onError(error: GooglePayTokenisationFail) {
        // The error codes, type and request id go into the message so the dialog shows them.
        val exception = RuntimeException(
            "GooglePayTokenisationFail - codes: ${error.errorCodes}, type: ${error.errorType}, request id: ${error.requestId}",
        )
        activity.showErrorDialog(exception)
    }

    override fun onNetworkError(networkError: NetworkError) {
        // Network failures reach the same dialog as tokenisation failures, unwrapped.
        activity.showErrorDialog(networkError)
    }
}
