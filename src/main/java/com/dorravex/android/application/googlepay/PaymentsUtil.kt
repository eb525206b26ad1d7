/*
 * Builds Google Pay objects: a readiness request listing the accepted card auth methods and
 * networks, and a payments client tied to a chosen wallet environment.
 */
package com.dorravex.android.application.googlepay

import android.app.Activity
import android.content.Context
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import org.json.JSONArray
import org.json.JSONObject

/**
 * The `PaymentsUtil` class contains methods for building JSON API requests to be used when
 * performing a payment request with Google Pay.
 */
class PaymentsUtil {

    companion object {

        fun createIsReadyToPayRequest(): IsReadyToPayRequest {
            // Builds the JSON with both auth methods and five card networks, turns it into a
            // string, and parses that with IsReadyToPayRequest.fromJson.
            return IsReadyToPayRequest.fromJson(
                JSONObject()
                    .put("allowedAuthMethods", JSONArray()
                        .put("PAN_ONLY")
                        .put("CRYPTOGRAM_3DS"))
                    .put("allowedCardNetworks",
                        JSONArray()
                            .put("AMEX")
                            .put("DISCOVER")
                            .put("JCB")
                            .put("MASTERCARD")
                            .put("VISA"))
                    .toString())
        }

        /**
         * Any Context is accepted despite the parameter name; googlePayEnvironment goes straight
         * to WalletOptions, so it should be a WalletConstants environment value such as test or
         * production.
         */
        fun createPaymentsClient(activity: Context, googlePayEnvironment: Int): PaymentsClient {
            val walletOptions = Wallet.WalletOptions.Builder()
                .setEnvironment(googlePayEnvironment)
                .build()
            return Wallet.getPaymentsClient(activity, walletOptions)
        }
    }
}
