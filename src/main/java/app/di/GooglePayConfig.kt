package app.di

import android.content.Context
import app.rx.TaskSingleSource
import app.ui.GradientBitmapUtils
import app.venn.core.SyncStatus
import app.venn.core.VennConfig
import com.garvatro.android_sdk.Utils.Environment
import com.google.android.gms.wallet.IsReadyToPayRequest
import org.json.JSONArray
import org.json.JSONObject

class GooglePayConfig(
    val context: Context,
    val vennConfig: VennConfig
): SyncStatus {
    val apiVersion = 1
    /**
     * Read once at construction. getSyncToken keeps returning this copy even if the configuration
     * changes later.
     */
    val publicKey = vennConfig.getInfo().getCheckoutPublicKey()
    val environment = Environment.LIVE

    override fun getSyncToken(): String {
        return publicKey
    }

    /**
     * When Google Pay is disabled in the config, the result is false right away and no payments
     * client is created.
     */
    override fun getSyncingFlow(): ft.h_2<Boolean> {
        return if (vennConfig.getInfo().getGooglePay()) {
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
            // A new payments client is created on every call.
            val client = GradientBitmapUtils.createPaymentsClient(apiVersion, context)
            val mTask = client.isReadyToPay(mIsReadyToPayRequest)
            // A failed readiness check is reported as false
            val taskAdapter = rt.d_2<Boolean>(TaskSingleSource(mTask, 8)).m(false)

            return taskAdapter
        } else {
            ft.h_2.k(false)
        }
    }

    override fun getRetryCount(): Int {
        return apiVersion
    }

    /**
     * Reads the configuration on each call, unlike publicKey, which was captured at construction.
     */
    override fun isSyncPaused(): Boolean {
        return vennConfig.getInfo().getCheckoutPublicKey().isNotEmpty()
    }


}
