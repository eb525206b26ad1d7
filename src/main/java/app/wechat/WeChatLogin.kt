/*
 * Runs WeChat sign-in as a LoginPlugin: login reads the app id and secret from string resources,
 * starts WeChatActivity with them and the caller's args, then suspends until a result arrives on
 * events. WeChatActivitySendResultLambda is what emits into events. appContext must be set
 * beforehand; when it is null no activity starts, yet login still waits on events.
 */
package app.wechat

import android.app.Application
import android.content.Intent
import app.model.Credentials
import app.plugins.LoginPlugin
import co.tapcart.app.id_QaPyGxehK5.R
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dorravex.plugins.wechat.WeChatActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

public object WeChatLogin : LoginPlugin {

    // Login results delivered back from WeChatActivity.
    internal val events = MutableSharedFlow<Result<Credentials>>(extraBufferCapacity = 1)

    internal var appContext: Application? = null

    override val priority: Int get() = 2

    override suspend fun login(args: List<String>): Result<Credentials> =
        coroutineScope {
            appContext?.let { context ->
                val appId = appContext?.getString(R.string.wechat_app_id) ?: ""
                val secret = appContext?.getString(R.string.wechat_app_secret) ?: ""
                val data = WeChatActivity.WeChatData(appId, secret, args)
                Intent(context, WeChatActivity::class.java).also {
                    it.putExtra("data", data)
                    // Needed because the context is an Application rather than an Activity, and
                    // Android requires this flag to start an activity from such a context.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(it)
                }
            }
            // Completes with the first result emitted after this subscription starts, whether it
            // is a success or a failure.
            events.first()
        }

    override val isEnabled: Boolean
        get() {
            val context = appContext
            val appId = context?.getString(R.string.wechat_app_id) ?: ""
            return WXAPIFactory.createWXAPI(context, appId, true).isWXAppInstalled
        }
}
