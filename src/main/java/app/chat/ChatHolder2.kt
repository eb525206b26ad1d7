package app.chat

import android.annotation.SuppressLint
import chat.ChatSession
import com.livechatinc.inappchat.ChatWindowView

/**
 * Process-wide holder; both fields keep their values until set back to null.
 */
object ChatHolder2 {
    var chatSession: ChatSession? = null
    @SuppressLint("StaticFieldLeak")
    var chatWindow: ChatWindowView? = null
}
