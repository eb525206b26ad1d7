/*
 * Runs a WeChat sign-in inside its own activity. onCreate reads WeChatData from the "data" extra,
 * registers the app with the SDK and sends an authorization request. WeChat answers through
 * onNewIntent, which routes the intent to onReq or onResp. On success, onResp trades the returned
 * code for an access token over Retrofit and builds Credentials from the union id. Every outcome
 * goes through sendResult before the activity finishes, and all coroutines belong to a job that
 * onDestroy cancels.
 */
package com.dorravex.plugins.wechat

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import app.network.ApiHost
import app.model.Credentials
import app.model.SSOTokenProvider
import app.shared.image.JsonSettings
import app.wechat.WeChatActivitySendResultLambda
import app.wechat.WeChatApi
import co.tapcart.app.id_QaPyGxehK5.R
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import kotlin.coroutines.CoroutineContext

class WeChatActivity : AppCompatActivity(), CoroutineScope, IWXAPIEventHandler {

    /**
     * Set in onCreate only when the "data" extra is present; onNewIntent relies on it.
     */
    lateinit var weChatApi: IWXAPI
    private lateinit var data: WeChatData

    /**
     * Parent of every coroutine launched here, so cancelling it in onDestroy stops any pending
     * work.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    companion object {
        const val requestCode = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wechat)

        // Without a "data" extra, nothing is registered and no request is sent.
        intent.extras?.getParcelable<WeChatData>("data")?.let {
            data = it
            val api =
                WXAPIFactory.createWXAPI(application, it.applicationId, true).apply {
                    registerApp(it.applicationId)
                }.also {
                    weChatApi = it
                }

            val req =
                SendAuth.Req().apply {
                    // joinToString uses its default ", " separator, so ["a", "b"] becomes "a, b".
                    this.scope = it.scopes.joinToString()
                }
            api.sendReq(req)
        }
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    /**
     * Back presses are ignored, so the activity ends only through finish in onReq or onResp.
     */
    override fun onBackPressed() {}

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        weChatApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        val errCode = resp?.errCode
        // A null response fails the same way as any code other than ERR_OK.
        if (errCode == null || errCode != BaseResp.ErrCode.ERR_OK) {
            sendResult(Result.failure(IllegalStateException("Log in ended with error code $errCode")))
            finish()
        } else {
            // A successful response is cast to SendAuth.Resp to read its authorization code.
            val authMessage = resp as SendAuth.Resp
            val authCode = authMessage.code

            val retrofit =
                Retrofit.Builder().apply {
                    baseUrl(ApiHost.resolve("https://api.weixin.qq.com/"))
                    addConverterFactory(JsonSettings.json.asConverterFactory("application/json".toMediaType()))
                }.build()
            val wechatApi = retrofit.create(WeChatApi::class.java)

            launch {
                // The token request runs on the IO dispatcher, and finish in the finally block
                // runs on every path.
                withContext(Dispatchers.IO) {
                    try {
                        val authResponse = wechatApi.getAccessToken(data.applicationId, data.secret, authCode)
                        authResponse.unionId?.let {
                            val credentials = Credentials(it, SSOTokenProvider.WeChat)
                            sendResult(Result.success(credentials))
                        } ?: sendResult(Result.failure(IllegalStateException("Missing union id")))
                    } catch (throwable: Exception) {
                        sendResult(Result.failure(throwable))
                    } finally {
                        finish()
                    }
                }
            }
        }
    }

    private fun sendResult(result: Result<Credentials>) {
        launch {
            // Launched in the activity's scope on the main dispatcher, whichever thread called
            // sendResult.
            WeChatActivitySendResultLambda(result).invoke(this)
        }
    }

    @Parcelize
    data class WeChatData(
        val applicationId: String,
        val secret: String,
        val scopes: List<String>,
    ) : Parcelable
}
