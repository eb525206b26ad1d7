/*
 * Turns the basket's total into a Google Pay request and the wallet's answer into a flow entry for
 * the order screen. onCreate creates the wallet client before it subscribes to the total, so
 * requestPayment always finds paymentsClient set. The request is built as Google Pay API v2 JSON,
 * and the answer is read back as JSON in onPaymentData. Both the total's stream and the wallet's
 * task send their failures to handleError.
 */
package com.dorravex.android.ui.basket

import android.content.Intent
import android.os.Bundle
import app.basket.actions.BasketActions
import app.basket4.BasketService
import app.basket5.GooglePayActivityBase
import app.basket5.GooglePayFlowData
import app.calendar.AppNavigator
import app.model.Address
import app.venn.core.SyncStatus
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.application.googlepay.PaymentsUtil
import com.dorravex.android.ui.common.widget.showOkDialog
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.WalletConstants
import io.reactivex.rxkotlin.addTo
import logging.Logger2
import org.json.JSONArray
import org.json.JSONObject
import rx.toSingle
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject

/**
 * Google Pay, opened by the basket's Google Pay button: asks the wallet for the customer's payment
 * data for the basket's total in the store's currency, tokenised for the checkout gateway. The
 * wallet's answer is kept under a new flow id for GooglePayCheckoutActivity, which places the
 * order. Any failure shows the checkout error, and OK closes the screen.
 */
class GooglePayActivity : GooglePayActivityBase() {
    @Inject lateinit var priceProvider: BasketService

    @Inject lateinit var typefaceLoader: AppNavigator

    @Inject lateinit var deepLinkProvider: SyncStatus

    @Inject lateinit var vennConfig: VennConfig

    @Inject lateinit var analyticsSinkProvider: GooglePayFlowDataService

    @Inject lateinit var pushTokenProvider: BasketActions

    lateinit var paymentsClient: PaymentsClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pushTokenProvider.clear()
        // The production environment makes the wallet return real payment credentials, not test
        // ones.
        paymentsClient = PaymentsUtil.createPaymentsClient(this, WalletConstants.ENVIRONMENT_PRODUCTION)
        // The total is taken as one value, and the subscription is held in the base's
        // createDestroyDisposable.
        priceProvider.observeTotalCost()
            .toSingle()
            .subscribe(::requestPayment, ::handleError)
            .addTo(createDestroyDisposable)
    }

    private fun requestPayment(amount: BigDecimal) {
        val currencyCode = vennConfig.info.currencyCode
        // The wallet is asked only when the checkout gateway's key is set.
        if (!deepLinkProvider.getIsSyncPaused()) {
            return handleError(RuntimeException("Failed to create payment data request"))
        }
        Logger2.debug("Creating checkout payment request for: $amount $currencyCode")
        // The card method allows Visa, Mastercard and Amex, both plain card numbers and 3DS
        // cryptograms, and prepaid cards. It also asks for a full billing address, which
        // onPaymentData reads. The gateway is "checkoutltd", and getSyncToken supplies its
        // merchant id.
        val card = JSONObject()
            .put("type", "CARD")
            .put("parameters", JSONObject()
                .put("allowedAuthMethods", JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                .put("allowedCardNetworks", JSONArray().put("VISA").put("MASTERCARD").put("AMEX"))
                .put("allowPrepaidCards", true)
                .put("billingAddressRequired", true)
                .put("billingAddressParameters", JSONObject().put("format", "FULL")))
            .put("tokenizationSpecification", JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", JSONObject()
                    .put("gateway", "checkoutltd")
                    .put("gatewayMerchantId", deepLinkProvider.getSyncToken())))
        // For example, a total of 12.50 is sent as "12.50". The email, shipping address and phone
        // asked for here are the fields onPaymentData reads, and getJSONObject("shippingAddress")
        // throws when that object is absent.
        val request = JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)
            .put("allowedPaymentMethods", JSONArray().put(card))
            .put("transactionInfo", JSONObject()
                .put("totalPriceStatus", "NOT_CURRENTLY_KNOWN")
                .put("totalPrice", amount.toString())
                .put("currencyCode", currencyCode))
            .put("emailRequired", true)
            .put("shippingAddressRequired", true)
            .put("shippingAddressParameters", JSONObject().put("phoneNumberRequired", true))
        // A successful wallet answer goes to onPaymentData. A failed or cancelled one goes to
        // handleError.
        paymentsClient.loadPaymentData(PaymentDataRequest.fromJson(request.toString()))
            .addOnSuccessListener(::onPaymentData)
            .addOnFailureListener { handleError(it) }
    }

    /** Keeps the wallet's names, addresses, card and token for the order screen, opens it and closes. */
    private fun onPaymentData(paymentData: PaymentData) {
        val json = JSONObject(paymentData.toJson())
        val method = json.getJSONObject("paymentMethodData")
        val billingAddress = method.getJSONObject("info").getJSONObject("billingAddress")
        // With limit 2, "Ana Maria Lopez" splits into "Ana" and "Maria Lopez". A single word gives
        // an empty last name, and an empty name gives two empty strings.
        val names = billingAddress.optString("name").split(" ", limit = 2)
        // A new random id gives each payment its own entry in the shared map.
        val flowId = UUID.randomUUID().toString()
        analyticsSinkProvider.map[flowId] = GooglePayFlowData(names[0], names.getOrElse(1) { "" }, json.optString("email"),
            address(billingAddress), address(json.getJSONObject("shippingAddress")),
            method.optString("description"), method.getJSONObject("tokenizationData").getString("token"))
        startActivity(Intent(this, GooglePayCheckoutActivity::class.java).putExtra("GOOGLE_PAY_FLOW_ID", flowId))
        finish()
    }

    /**
     * optString returns an empty string for a missing key, so absent address fields become empty.
     */
    private fun address(json: JSONObject) = Address(json.optString("address1"), json.optString("address2"),
        json.optString("locality"), json.optString("administrativeArea"), json.optString("postalCode"),
        json.optString("countryCode"), json.optString("phoneNumber"))

    /**
     * Both failure paths land here. The dialog's OK closes the screen, so the customer returns to
     * the basket.
     */
    fun handleError(throwable: Throwable) {
        Logger2.error(throwable)
        showOkDialog(R.string.checkout_error_title, R.string.checkout_error_occurred) { finish() }
    }

    override fun getScreenName(): String = "google_pay"
}
