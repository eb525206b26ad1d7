/*
 * Checks that WeChatActivity passes WeChat's authorization answer back to the waiting log in
 * through WeChatLogin.events. A code that the token exchange accepts gives the union id as
 * success; a used code or a cancelled authorization gives a failure. authorize() subscribes to the
 * events before the activity is built, calls onResp directly, pumps the main looper for up to five
 * seconds, then cancels its collector and returns the first result. The exchange is answered by a
 * local JDK HttpServer whose address goes into ApiHost.PROPERTY, which is cleared after each test.
 */
package com.dorravex.plugins.wechat

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.model.Credentials
import app.model.SSOTokenProvider
import app.network.ApiHost
import app.wechat.WeChatLogin
import com.sun.net.httpserver.HttpServer
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/** Job 36, WeChat: WeChat's answer to the authorization goes back to the WeChat log in that waits for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeChatActivityTest {

    @After
    fun clear() {
        System.clearProperty(ApiHost.PROPERTY)
    }

    /** Starts the WeChat log in's screen, hands it WeChat's [answer] and returns what the waiting log in gets. */
    private fun authorize(answer: BaseResp): Result<Credentials>? {
        val results = mutableListOf<Result<Credentials>>()
        // The collector is launched before the activity is built, so it is already subscribed when
        // onResp can emit; Unconfined starts collecting on the calling thread at once.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { WeChatLogin.events.collect { results += it } }
        val intent = Intent(ApplicationProvider.getApplicationContext(), WeChatActivity::class.java)
            .putExtra("data", WeChatActivity.WeChatData("wx-app", "wx-secret", listOf("snsapi_userinfo")))
        val activity = Robolectric.buildActivity(WeChatActivity::class.java, intent).setup().get()
        activity.onResp(answer)
        val deadline = System.currentTimeMillis() + 5_000
        // The loop stops as soon as one result arrives, or at the five second deadline.
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Cancelling ends the collection, so a later authorize() call's result never lands in this
        // call's list.
        collecting.cancel()
        // Null when nothing arrived before the deadline.
        return results.firstOrNull()
    }

    @Test
    fun theUnionIdForTheCodeReachesTheLogInAndAnErrorAnswerEndsItWithAFailure() {
        // WeChat's token exchange: a fresh code gives the user's union id, a used one an error code.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/sns/oauth2/access_token") { exchange ->
            val fresh = exchange.requestURI.query.split("&").contains("code=fresh-code")
            val bytes = (if (fresh) """{"access_token":"at","openid":"oid","unionid":"union-7"}"""
                else """{"errcode":40163,"errmsg":"code been used"}""").toByteArray()
            // Both bodies go out with status 200, so the failure for the used code comes from the
            // errcode in the body, not the HTTP status.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Set only after start(), once the bound port is known.
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:${server.address.port}")
        try {
            val fresh = authorize(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "fresh-code" })
            assertEquals(Credentials("union-7", SSOTokenProvider.WeChat), fresh?.getOrNull())

            val used = authorize(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "used-code" })
            assertTrue(used?.isFailure == true)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aCancelledAuthorizationEndsTheWaitingLogInWithAFailure() {
        // No exchange server is started for this test; the cancelled answer alone must end the log
        // in with a failure.
        val result = authorize(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })

        assertTrue(result?.isFailure == true)
    }
}
