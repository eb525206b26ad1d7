/*
 * Answers the SyncStatus contract with a Google Pay readiness check. The token is the checkout
 * public key taken from VennConfig. The flow asks the Play Services payments client whether the
 * device can pay, but only when the config enables Google Pay. Otherwise, or if the check fails,
 * the flow emits false.
 */
package app.di

import android.content.Context
import app.rx.TaskSingleSource
import app.venn.core.SyncStatus
import app.venn.core.VennConfig
import com.dorravex.android.application.googlepay.PaymentsUtil
import com.garvatro.android_sdk.Utils.Environment
import com.google.android.gms.wallet.IsReadyToPayRequest
import io.reactivex.Single
import org.json.JSONArray
import org.json.JSONObject

class GooglePayConfig(
    val context: Context,
    val vennConfig: VennConfig
): SyncStatus {
    /**
     * This one value serves as the payments-client argument and as the retry count.
     */
    val apiVersion = 1
    val publicKey = vennConfig.info.checkoutPublicKey
    val environment = Environment.LIVE

    override fun getSyncToken(): String {
        return publicKey
    }

    override fun getSyncingFlow(): Single<Boolean> {
        // When the config disables Google Pay, the client is never created and false is emitted at
        // once.
        return if (vennConfig.info.googlePay) {
            // The request JSON lists the card authentication methods and card networks that
            // IsReadyToPayRequest.fromJson checks the device against.
            val isReadyToPayRequestJson = JSONObject()
                .put("allowedAuthMethods",
                    JSONArray()
                        .put("PAN_ONLY")
                        .put("CRYPTOGRAM_3DS")
                )
                .put("allowedCardNetworks",
                    JSONArray()
                        .put("AMEX")
                        .put("DISCOVER")
                        .put("JCB")
                        .put("MASTERCARD")
                        .put("VISA")
                ).toString()

            val mIsReadyToPayRequest = IsReadyToPayRequest.fromJson(isReadyToPayRequestJson)
            val client = PaymentsUtil.createPaymentsClient(context, apiVersion)
            // isReadyToPay returns a Play Services Task, and TaskSingleSource adapts it into a
            // Single of its result.
            val mTask = client.isReadyToPay(mIsReadyToPayRequest)
            // A failed readiness check is reported as false
            val taskAdapter = Single.create(TaskSingleSource(mTask)).onErrorReturnItem(false)

            return taskAdapter
        } else {
            Single.just(false)
        }
    }

    override fun getRetryCount(): Int {
        return apiVersion
    }

    override fun getIsSyncPaused(): Boolean {
        return vennConfig.info.checkoutPublicKey.isNotEmpty()
    }


}
