/*
 * Suspend callable that emits its stored login result into WeChatLogin.events, resuming the
 * waiting login.
 */
package app.wechat

import app.model.Credentials
import kotlinx.coroutines.CoroutineScope

internal class WeChatActivitySendResultLambda(
    private val result: Result<Credentials>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WeChatLogin.events.emit(result)
    }
}
